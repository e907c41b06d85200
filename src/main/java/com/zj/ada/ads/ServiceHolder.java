/*
 * Single static slot for the process-wide OaidManager, null until assigned.
 */
package com.zj.ada.ads;

public final class ServiceHolder {

    public static OaidManager service;
}
