/*
 * Gives tests direct access to a BackendServer's catalog and accounts. Catalog reads hand back the
 * server's own objects, so a change shows in the next request. Account reads and writes mostly
 * lock on server.accounts. history and favourites hand back copies, so the caller cannot change
 * server state through them.
 */
package backendstub;

import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;

/** Test access to the stand-in's data: catalog pages (read on each page/get), the device session log and a user's favourites. */
public class ServerData {

    /** The catalog's page under this code, as page/get serves it; changes show in the next request. */
    public static JsonObject page(BackendServer server, String code) {
        return server.catalog.data.getAsJsonObject("pages").getAsJsonObject(code);
    }

    /** The userLog/add records in order (each with loginTime, and logoutTime after userLog/edit). */
    public static List<JsonObject> userLogs(BackendServer server) {
        // Copies the map's values into a new list in the map's own iteration order.
        return new ArrayList<>(server.accounts.userLogs.values());
    }

    /** Credits the member's gold account (as a finished task would). */
    public static void addGold(BackendServer server, String memberId, int amount) {
        synchronized (server.accounts) {
            // The credit is recorded with type 1 and the given description, as the method's
            // comment says a finished task would record it.
            server.accounts.addGold(server.accounts.user(memberId), amount, 1, "看视频领金币");
        }
    }

    /** The catalog's gold section (tasks, sign-in, lottery, box slots), read on each gold request. */
    public static JsonObject gold(BackendServer server) {
        return server.catalog.gold();
    }

    /** Stores a redis value as the UBP redis/add does, kept for a day. */
    public static void redis(BackendServer server, String key, String value) {
        // The last argument is the lifetime, which the method's comment gives as a day.
        server.accounts.redisAdd(key, value, 1);
    }

    /** The member's play history entry of this resource (playhisId, playTime, allTime, useTime), or null. */
    public static JsonObject history(BackendServer server, String memberId, String code) {
        synchronized (server.accounts) {
            JsonObject entry = server.accounts.library(memberId).history.get(code);
            // A deep copy is returned so the test cannot change the server's entry; null when
            // there is no history for the code.
            return entry == null ? null : entry.deepCopy();
        }
    }

    /** The member id of this phone's account, as open/login answers it. */
    public static String memberId(BackendServer server, String phone) {
        return server.accounts.byMobile(phone).memberId;
    }

    /** The codes this app user id (or the member it is linked to) keeps as favourites. */
    public static List<String> favourites(BackendServer server, String userId) {
        synchronized (server.accounts) {
            // resolve maps the app user id to its linked member first; the key set is copied while
            // the lock is held.
            return new ArrayList<>(server.accounts.library(server.accounts.resolve(userId)).favourites.keySet());
        }
    }
}
