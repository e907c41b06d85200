/*
 * Binder interface whose Stub.asInterface returns the same-process implementation registered under
 * the descriptor, or else a Proxy that only holds the remote binder and returns it from asBinder.
 */
package ids.binder;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;

public interface IdSupplierService extends IInterface
{
    abstract class Stub extends Binder implements IdSupplierService
    {
        public static IdSupplierService asInterface(IBinder iBinder)
        {
            if (iBinder == null) {
                return null;
            }
            IInterface queryLocalInterface = iBinder.queryLocalInterface("com.bun.lib.MsaIdInterface");
            // A local object that does not implement this interface also gets a Proxy.
            return (queryLocalInterface == null || !(queryLocalInterface instanceof IdSupplierService)) ? new Proxy(iBinder) : (IdSupplierService) queryLocalInterface;
        }

        public static class Proxy implements IdSupplierService
        {
            public IBinder remote;

            public Proxy(IBinder binder) {
                this.remote = binder;
            }

            @Override
            public IBinder asBinder() {
                return this.remote;
            }
        }
    }
}
