/*
 * A class with no fields and only a no-argument constructor.
 */
package com.zj.ada.ads;

public class EmptyHolder {

    public EmptyHolder() {
    }
}
