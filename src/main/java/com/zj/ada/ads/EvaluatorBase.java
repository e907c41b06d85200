/*
 * Calls the subclass init() from its constructor, before the subclass field initializers run.
 */
package com.zj.ada.ads;

import android.animation.TypeEvaluator;

public abstract class EvaluatorBase implements TypeEvaluator<PointWithFlag> {
    public EvaluatorBase() {
        init();
    }
    public abstract void init();

}
