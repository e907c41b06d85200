package com.zj.ada.ads;

/**
 * A abstract implements for {@link AdListener}
 */
public abstract class AbstractAdAdapter implements AdListener {
    /**
     * No-op, so subclasses override only the callbacks they need.
     */
    @Override
    public void onAdEvent() {
    }
}
