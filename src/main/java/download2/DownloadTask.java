/*
 * Holds one download's request data and outcome. group and md5 are fixed at construction, while
 * url, file name, file, progress, size and status can be changed later through setters.
 */
package download2;

import java.io.File;

public class DownloadTask {
    public final String group;
    public final String md5;
    public String url;
    public String fileName;
    /**
     * FileDownloader sets this only when a download succeeds while a listener is registered.
     */
    public File file;
    /**
     * Whole percent. FileDownloader derives it from a fraction, so 0.327 becomes 32.
     */
    public int progress;
    public long totalSize;
    public int status = 0;

    public DownloadTask(String url, String fileName, String group, final String md5) {
        this.url = url;
        this.fileName = fileName;
        this.group = group;
        this.md5 = md5;
    }

    /**
     * 返回url
     */
    public String getUrl() {
        return url;
    }

    /**
     * 返回group
     */
    public String getGroup() {
        return group;
    }

    public String getMd5() {
        return md5;
    }

    public File getFile() {
        return file;
    }

    public int getProgress() {
        return progress;
    }

    /**
     * Returns totalSize, which is written through setSize.
     */
    public long getSize() {
        return totalSize;
    }

    public int getStatus() {
        return status;
    }

    public String getFileName() {
        return fileName;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public void setFile(File file) {
        this.file = file;
    }

    public void setProgress(int progress) {
        this.progress = progress;
    }

    public void setSize(long size) {
        this.totalSize = size;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public void setFileName(String fileName) {
        this.fileName = fileName;
    }
}
