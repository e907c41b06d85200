/*
 * Takes a monitor url and a position in its constructor but stores neither.
 */
package com.zj.ada.ads;

public class SimpleKeyValue {
    public SimpleKeyValue(String monitorUrl, int position) {
    }

}
