/*
 * Edits the catalog of a running BackendServer from a test. Both methods lock on server.accounts,
 * the same monitor ServerData takes, so an edit does not interleave with other locked access.
 */
package backendstub;

import com.google.gson.JsonObject;

/** Lets a test put an entry into the running stand-in's catalog (e.g. a newer APK version) or take a resource off it. */
public class CatalogEdit {
    public static void add(BackendServer server, String list, JsonObject entry) {
        synchronized (server.accounts) {
            server.catalog.data.getAsJsonArray(list).add(entry);
        }
    }

    /** Takes a resource off the server: lists leave it out, its info and play URL answer "资源不存在". */
    public static void remove(BackendServer server, String code) {
        synchronized (server.accounts) {
            server.catalog.resources.remove(code);
        }
    }
}
