package com.zj.ada.ads;

import java.util.ArrayList;
import java.util.List;

import org.jetbrains.annotations.NotNull;

public final class ListenerRegistry {

    @NotNull
    public final List<AdClickListener> listeners = new ArrayList<>();


    /**
     * Volatile so that a change written on one thread is seen by readers on other threads.
     */
    public volatile boolean disposed;

}
