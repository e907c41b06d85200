/*
 * Holds a key, a float ratio and an int count, with plain getters and setters. The constructor
 * sets only key and count, so ratio stays 0 until setRatio is called.
 */
package download2;

public class DownloadProgress {
    public String key;
    public float ratio;
    public int count;

    public DownloadProgress(String key, int count) {
        this.key = key;
        this.count = count;
    }

    public String getKey() {
        return key;
    }

    public float getRatio() {
        return ratio;
    }

    public int getCount() {
        return count;
    }

    public void setKey(String key) {
        this.key = key;
    }

    public void setRatio(float ratio) {
        this.ratio = ratio;
    }

    public void setCount(int count) {
        this.count = count;
    }
}
