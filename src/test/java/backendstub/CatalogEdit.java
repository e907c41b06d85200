package backendstub;

import com.google.gson.JsonObject;

/** Lets a test put an entry into the running stand-in's catalog (e.g. a newer APK version). */
public class CatalogEdit {
    public static void add(BackendServer server, String list, JsonObject entry) {
        synchronized (server.accounts) {
            server.catalog.data.getAsJsonArray(list).add(entry);
        }
    }
}
