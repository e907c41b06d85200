package app.download.store;

import com.liulishuo.filedownloader.model.ConnectionModel;
import com.liulishuo.filedownloader.model.FileDownloadModel;

import java.util.List;

/**
 * 下载存储层接口：
 *  - 管理下载任务 FileDownloadModel
 *  - 管理分片 ConnectionModel
 */
public interface DownloadStore {

    /**
     * 插入新的任务
     */
    void insert(FileDownloadModel model);

    /**
     * 更新model
     */
    void update(FileDownloadModel model);

    /**
     * 更新任务的status
     *
     * @param id     the downloadId。
     * @param status the new status。
     */
    void setStatus(final int id, final int status);


    /**
     * 获取任务列表
     *
     * @return 任务列表
     */
    ModelList openModelList();

    /**
     * 获取任务
     *
     * @param id 下载任务Id
     */
    FileDownloadModel getModel(final int id);

    /**
     * Removes the task record only; its segments are dropped separately by removeSegments.
     */
    boolean remove(final int id);

    /**
     * 新增分片
     */
    void addSegment(ConnectionModel segment);

    /**
     * 更新分片下载进度
     */
    void updateSegmentProgress(int id, int index, final long incrCurrentBytes);

    /**
     * 获取分片列表
     */
    List<ConnectionModel> getSegments(int id);
    /**
     * 删除分片
     */
    void removeSegments(int id);

    /**
     * Records what the connection reported: total length, etag and file name, in that argument
     * order.
     */
    void markConnected(int id, long totalLength, String etag, String filename);


    /**
     *  更新blockIndex
     *
     * @param id    the download id.
     * @param blockIndex    the blockIndex.
     */
    void updateBlock(final int id, final long blockIndex);

    /**
     *  更新任务下载进度
     *
     * @param id    the download id.
     * @param incrSoFarBytes    the incrSoFarBytes。
     */
    void onProgress(final int id, final long incrSoFarBytes);


    /**
     * @param id    the download id.
     */
    void onComplete(final int id);

    /**
     * @param id    the download id.
     * @param total the total bytes.
     */
    void finishTask(final int id, final long total);

    /**
     *  pause the task .
     *
     * @param id    the task id.
     */
    void pauseTask(int id);

    /**
     *  when error，invoke this.
     *
     * @param id        the task id(in entity).
     * @param throwable the error.
     */
    void onError(int id, final Throwable throwable);

    /**
     *  当任务发生异常时，调用此方法
     *
     * @param throwable the error.
     */
    void recordError(int id,final Throwable throwable,final long retryingTimes);

    /**
     * Writes url, total size, downloaded bytes and attempt count for one task in a single call.
     */
    void updateTask(int id, String url, long total, long downloaded, int attemptsMade);

    /**
     * Iterable view of stored tasks. release ends its use; add, addAt and delete change the view's
     * contents.
     */
    public interface ModelList extends Iterable<FileDownloadModel> {

        void add(final FileDownloadModel model);
        void addAt(final int index, final FileDownloadModel model);
        void delete(final FileDownloadModel model);
        void release();
    }

    /** 清空任务数据 */
    void clear();
}
