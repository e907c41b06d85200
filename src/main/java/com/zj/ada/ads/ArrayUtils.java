/*
 * Maps one-based numbers to zero-based indexes and copies leading entries of an eight-value table.
 */
package com.zj.ada.ads;

public final class ArrayUtils {
    public static final int[] values = {1, 2, 3, 4, 5, 6, 7, 8};

    // Zero is rejected with a NullPointerException.
    public static int toIndex(int i) {
        if (i == 0) {
            throw null;
        }
        return i - 1;
    }

    /**
     * A length above 8 or below 0 makes the copy throw.
     */
    public static int[] copyPrefix(int length) {
        int[] result = new int[length];
        System.arraycopy(values, 0, result, 0, length);
        return result;
    }

}
