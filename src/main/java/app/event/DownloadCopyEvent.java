/*
 * Immutable event carrying one video's copy state; all three values are fixed when it is built and
 * only read through getters.
 */
package app.event;

import com.cj.sg.opera.protocal.bean.model.ResVo;

/**
 * Posted while a downloaded video is copied: the resource, the copy progress (0..1, -1 when waiting
 * or failed) and whether the copy is done.
 */
public class DownloadCopyEvent {
    private final ResVo resVo;
    /**
     * A copy that is half done gives 0.5 with done false.
     */
    private final float progress;
    private final boolean done;

    public DownloadCopyEvent(ResVo resVo, float progress, boolean done) {
        this.resVo = resVo;
        this.progress = progress;
        this.done = done;
    }

    public ResVo getResVo() {
        return resVo;
    }

    public float getProgress() {
        return progress;
    }

    public boolean isDone() {
        return done;
    }
}
