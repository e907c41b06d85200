/*
 * Declares only the nested StoreProvider factory interface; the final class itself has no members.
 */
package download;

import app.download.store.DownloadStore;

/**
 * The download engine's hook for where task records and their segments are kept: a StoreProvider
 * gives the store (MemoryDownloadStore.createFactory() keeps them in memory).
 */
public final class DownloadEngine {

    public interface StoreProvider {
        DownloadStore create();
    }
}
