/*
 * Keeps download task models and their connection segments in two in-memory SparseArrays keyed by
 * download id. Tasks are written by insert and update and dropped by remove, finishTask and clear.
 * Segments are added per task by addSegment, read back as copies by getSegments and dropped only
 * by removeSegments. The status, progress, error and connection callbacks are no-ops, and
 * openModelList yields an iterator with no items, so only the two arrays carry state. StoreFactory
 * returns a new store on each create call.
 */
package app.download.store;

import android.util.SparseArray;

import com.liulishuo.filedownloader.model.ConnectionModel;
import com.liulishuo.filedownloader.model.FileDownloadModel;
import com.liulishuo.filedownloader.util.FileDownloadLog;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import download.DownloadEngine;

/**
 * 内存存储实现：
 *  - modelsById：任务主数据
 *  - segmentsById：taskId -> List<ConnectionModel> 分片集合
 */
public class MemoryDownloadStore implements DownloadStore {

    /**
     * Maps a task id to its model, and a later model with the same id replaces the earlier one.
     */
    public final SparseArray<FileDownloadModel> modelsById = new SparseArray<>();
    /**
     * Maps a task id to its segments in the order they were added. Each list is created on the
     * first addSegment for that id, and remove and clear leave it in place.
     */
    public final SparseArray<List<ConnectionModel>> segmentsById = new SparseArray<>();

    // ------------------ Task(FileDownloadModel) 基本 CRUD ------------------

    @Override
    public void insert(FileDownloadModel model) {
        modelsById.put(model.getId(), model);
    }

    @Override
    public void update(FileDownloadModel model) {
        if (model == null) {
            FileDownloadLog.d(this, "update but model == null!");
            return;
        }

        // An existing id is replaced through remove then put, and an unseen id is inserted, so
        // update also works as an upsert.
        FileDownloadModel existedModel = getModel(model.getId());
        if (existedModel != null) {
            modelsById.remove(model.getId());
            modelsById.put(model.getId(), model);
        } else {
            insert(model);
        }
    }

    @Override
    public void updateTask(int id, String url, long total, long downloaded, int attemptsMade) {

    }

    @Override
    public void setStatus(int id, int status) {

    }

    @Override
    public ModelList openModelList() {
        // Returns a new empty list on each call, so callers that iterate it see no tasks even
        // while modelsById holds some.
        return new EmptyModelList();
    }

    @Override
    public FileDownloadModel getModel(int id) {
        return modelsById.get(id);
    }

    @Override
    public boolean remove(int id) {
        modelsById.remove(id);
        // 分片由 removeSegments 负责清理
        return true;
    }

    @Override
    public void updateBlock(int id, long blockIndex) {

    }

    @Override
    public void onProgress(int id, long incrSoFarBytes) {

    }

    @Override
    public void onComplete(int id) {

    }

    @Override
    public void finishTask(int id, long total) {
        // Drops only the model, and the task's segments stay until removeSegments is called for
        // the same id.
        remove(id);
    }

    @Override
    public void pauseTask(int id) {

    }

    @Override
    public void onError(int id, Throwable throwable) {

    }

    @Override
    public void recordError(int id, Throwable throwable, long retryingTimes) {

    }

    @Override
    public void clear() {
        modelsById.clear();
    }

    // ------------------ Segment CRUD & 进度更新 ------------------

    @Override
    public void addSegment(ConnectionModel segment) {
        final int id = segment.getId();
        // All segments of one task share one list keyed by segment.getId(), and the same segment
        // added twice appears twice.
        List<ConnectionModel> oneList = segmentsById.get(id);
        if (oneList == null) {
            oneList = new ArrayList<>();
            segmentsById.put(id, oneList);
        }
        oneList.add(segment);
    }

    @Override
    public void updateSegmentProgress(int downloadId, int index, long incrCurrentBytes) {
        List<ConnectionModel> oneList = segmentsById.get(downloadId);

        if (oneList == null) {
            return;
        }

        // Only the first segment with a matching index changes, and the passed value is stored as
        // its current offset as given, so passing 500 sets the offset to 500. An unknown id or
        // index changes nothing.
        for (ConnectionModel segment : oneList) {
            if (segment.getIndex() == index) {
                segment.setCurrentOffset(incrCurrentBytes);
                break;
            }
        }
    }

    @Override
    public List<ConnectionModel> getSegments(int id) {
        // Callers get a new list, so adding or removing entries does not touch the store, but the
        // ConnectionModel objects are the stored ones.
        List<ConnectionModel> list = new ArrayList<>();
        List<ConnectionModel> oneList = segmentsById.get(id);
        if (oneList != null) {
            list.addAll(oneList);
        }
        return list;
    }

    @Override
    public void markConnected(int id, long totalLength, String filename, String etag) {

    }

    @Override
    public void removeSegments(int id) {
        segmentsById.remove(id);
    }

    // ------------------ 空实现的 ModelList ------------------

    public class EmptyModelList implements ModelList {

        @Override
        public void add(final FileDownloadModel model) {
        }

        @Override
        public void addAt(final int index, final FileDownloadModel model) {
        }

        @Override
        public void delete(final FileDownloadModel model) {
        }

        @Override
        public void release() {

        }

        @Override
        public Iterator<FileDownloadModel> iterator() {
            return new EmptyModelIterator();
        }
    }

    public class EmptyModelIterator implements Iterator<FileDownloadModel> {

        @Override
        public boolean hasNext() {
            return false;
        }

        @Override
        public FileDownloadModel next() {
            return null;
        }

        @Override
        public void remove() {
        }
    }

    // ------------------ Provider ------------------

    public static class StoreFactory implements DownloadEngine.StoreProvider {
        @Override
        public DownloadStore create() {
            return new MemoryDownloadStore();
        }
    }

    public static StoreFactory createFactory() {
        return new StoreFactory();
    }
}
