package callback;

/**
 * Progress of a task, from 0 to 1.
 */
public interface ProgressListener {
    void onProgress(String taskId, float progress);
}
