/*
 * Lazily creates one PayDelegate, initialised with the OperaApplication instance, on the first
 * synchronized getInstance call, and returns it afterwards.
 */
package pay;

import com.cj.sg.opera.app.OperaApplication;

public class PayManager {

    public static payapi.PayHandler instance;


    public static synchronized payapi.PayHandler getInstance() {
        if (instance == null) {
            createInstance();
        }
        return instance;
    }

    public static void createInstance() {
        instance = new PayDelegate();
        instance.init(OperaApplication.getInstance());
    }


}
