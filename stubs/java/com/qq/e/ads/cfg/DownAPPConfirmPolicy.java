package com.qq.e.ads.cfg;

/** Stand-in for the GDT SDK enum com.qq.e.ads.cfg.DownAPPConfirmPolicy. */
public enum DownAPPConfirmPolicy {
    /**
     * Only NOConfirm is declared here, while the GDT SDK enum also has Default.
     */
    NOConfirm
}
