package com.qq.e.comm.compliance;

/** Stand-in for the GDT SDK interface com.qq.e.comm.compliance.DownloadConfirmListener (asks the user before an app download; used as a type only). */
public interface DownloadConfirmListener {
}
