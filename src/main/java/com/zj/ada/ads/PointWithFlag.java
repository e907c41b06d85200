/*
 * Pairs an Android Point with a boolean flag in mutable public fields.
 */
package com.zj.ada.ads;

import android.graphics.Point;

public class PointWithFlag {
    public Point point;
    public boolean flag;

    public PointWithFlag(Point point, boolean flag) {
        this.point = point;
        this.flag = flag;
    }
}
