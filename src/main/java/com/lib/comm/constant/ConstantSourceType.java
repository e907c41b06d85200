/*
 * Two distinct integer source codes, SOURCE_RES (0) and SOURCE_MENU (100).
 */
package com.lib.comm.constant;

public interface ConstantSourceType {
    int SOURCE_RES = 0;
    int SOURCE_MENU = 100;
}
