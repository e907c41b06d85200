/*
 * Single-method callback that reports how much of a task is done.
 */
package callback;

/**
 * Progress of a task: taskId names it, progress is the done fraction (0..1).
 */
public interface ProgressListener {
    void onProgress(String taskId, float progress);
}
