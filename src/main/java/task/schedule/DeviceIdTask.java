/*
 * Polls until a device id is available, then stores it and stops. Each run checks the store first
 * and otherwise reads the id from the common params.
 */
package task.schedule;

import android.os.Handler;
import android.text.TextUtils;

import core.AppContext;

import com.apm.insight.o.q_2;

public class DeviceIdTask extends DelayedTask
{

    public DeviceIdTask(Handler h, long initialDelay, long interval)
    {
        super(h, initialDelay, interval);
    }

    @Override
    public void run() {
        if (AppContext.getDeviceIdStore().hasDeviceId()){
            q_2.a("[DeviceIdTask] did is done, stop check.");
        }else {
            String did = AppContext.getCommonParams().getDeviceId();
            // An empty id or "0" means not yet assigned, so another check is posted after the
            // interval.
            if (TextUtils.isEmpty(did) || "0".equals(did)) {
                scheduleAfter(getInterval());
                q_2.a("[DeviceIdTask] did is null, continue check.");
            } else {
                AppContext.getDeviceIdStore().saveDeviceId(did);
                q_2.a("[DeviceIdTask] did is " + did);
            }
        }
    }
}
