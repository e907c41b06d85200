/*
 * Callback told whether the network is connected after a change.
 */
package s5;

public interface NetworkChangeListener {

    void onNetworkChanged(boolean connected);
}
