package backendstub;

import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;

/** Test access to the stand-in's data: catalog pages (read on each page/get) and the device session log. */
public class ServerData {

    /** The catalog's page under this code, as page/get serves it; changes show in the next request. */
    public static JsonObject page(BackendServer server, String code) {
        return server.catalog.data.getAsJsonObject("pages").getAsJsonObject(code);
    }

    /** The userLog/add records in order (each with loginTime, and logoutTime after userLog/edit). */
    public static List<JsonObject> userLogs(BackendServer server) {
        return new ArrayList<>(server.accounts.userLogs.values());
    }

    /** Credits the member's gold account (as a finished task would). */
    public static void addGold(BackendServer server, String memberId, int amount) {
        synchronized (server.accounts) {
            server.accounts.addGold(server.accounts.user(memberId), amount, 1, "看视频领金币");
        }
    }
}
