/*
 * Receives the update-check result, cancellation notices and an is-updating query.
 */
package app.update;

public interface UpdateCallback {
    void onUpdateResult(boolean updated);

    void onUpdateCancelled(boolean mandatoryUpdate);

    /**
     * @return 是否正在更新
     */
    boolean isUpdating();
}
