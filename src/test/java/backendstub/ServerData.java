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
}
