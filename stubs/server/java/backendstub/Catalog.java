// Stand-in for the app's backend: the content catalog (sects, tags, artists, albums, play lists,
// resources, pages, popups, products, APK versions, gold rules) read from catalog.json, with the
// queries the endpoints need (by tag, artist, album, sect, keyword) and paging into PageBean form.
package backendstub;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.Reader;
import java.io.UncheckedIOException;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.function.Predicate;

class Catalog {

    final JsonObject data;
    final Map<String, JsonObject> resources = new LinkedHashMap<>();
    final Map<String, JsonObject> artists = new LinkedHashMap<>();
    final Map<String, JsonObject> albums = new LinkedHashMap<>();
    final Map<String, JsonObject> lists = new LinkedHashMap<>();
    final List<JsonObject> tags = new ArrayList<>();
    final List<JsonObject> sects = new ArrayList<>();

    Catalog(String baseUrl) {
        try (InputStream in = Catalog.class.getResourceAsStream("/backendstub/catalog.json");
             Reader reader = new InputStreamReader(in, StandardCharsets.UTF_8)) {
            data = absolute(JsonParser.parseReader(reader), baseUrl).getAsJsonObject();
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
        objects("sects").forEach(sects::add);
        objects("tags").forEach(tags::add);
        objects("artists").forEach(artist -> artists.put(str(artist, "code"), artist));
        objects("albums").forEach(album -> albums.put(str(album, "code"), album));
        objects("lists").forEach(list -> lists.put(str(list, "code"), list));
        for (JsonObject res : objects("resources")) {
            resources.put(str(res, "code"), res);
            JsonObject artist = artists.get(str(res, "artistCode"));
            JsonObject album = albums.get(str(res, "albumCode"));
            res.addProperty("artistName", artist == null ? "" : str(artist, "name"));
            res.addProperty("albumName", album == null ? "" : str(album, "name"));
            res.addProperty("img", str(res, "image"));
            res.addProperty("type", res.get("resType").getAsInt() == 2 ? "audio" : "video");
            if (artist != null) {
                artist.addProperty("count", artist.has("count") ? artist.get("count").getAsInt() + 1 : 1);
            }
        }
        for (JsonObject tag : tags) {
            JsonObject imgs = new JsonObject();
            for (String size : new String[]{"hd", "sd", "wh11", "wh169", "wh34"}) {
                imgs.addProperty(size, str(tag, "img"));
            }
            tag.add("imgs", imgs);
            tag.addProperty("imgstr", str(tag, "img"));
        }
        for (JsonObject album : albums.values()) {
            album.addProperty("imgs", str(album, "img"));
            album.addProperty("image", str(album, "img"));
        }
    }

    /** Catalog paths "files/..." become URLs on this server. */
    private static JsonElement absolute(JsonElement element, String baseUrl) {
        if (element.isJsonObject()) {
            for (Map.Entry<String, JsonElement> entry : element.getAsJsonObject().entrySet()) {
                entry.setValue(absolute(entry.getValue(), baseUrl));
            }
        } else if (element.isJsonArray()) {
            JsonArray array = element.getAsJsonArray();
            for (int i = 0; i < array.size(); i++) {
                array.set(i, absolute(array.get(i), baseUrl));
            }
        } else if (element.isJsonPrimitive() && element.getAsJsonPrimitive().isString()
                && element.getAsString().startsWith("files/")) {
            return new JsonPrimitive(baseUrl + element.getAsString());
        }
        return element;
    }

    List<JsonObject> objects(String name) {
        return objects(data.getAsJsonArray(name));
    }

    static List<JsonObject> objects(JsonArray array) {
        List<JsonObject> items = new ArrayList<>();
        if (array != null) {
            array.forEach(item -> items.add(item.getAsJsonObject()));
        }
        return items;
    }

    static String str(JsonObject object, String name) {
        JsonElement value = object.get(name);
        return value == null || value.isJsonNull() ? null : value.getAsString();
    }

    JsonObject gold() {
        return data.getAsJsonObject("gold");
    }

    /** Resources of one type (0 = any) that pass the filter, in catalog order. */
    List<JsonObject> resources(int resType, Predicate<JsonObject> filter) {
        List<JsonObject> found = new ArrayList<>();
        for (JsonObject res : resources.values()) {
            if ((resType <= 0 || res.get("resType").getAsInt() == resType) && filter.test(res)) {
                found.add(res);
            }
        }
        return found;
    }

    static boolean hasTag(JsonObject res, String tagId) {
        for (JsonElement tag : res.getAsJsonArray("tags")) {
            if (tag.getAsString().equals(tagId)) return true;
        }
        return false;
    }

    JsonObject tag(String tagId) {
        for (JsonObject tag : tags) {
            if (str(tag, "tagId").equals(tagId)) return tag;
        }
        return null;
    }

    List<JsonObject> tagsOfType(int typeId) {
        List<JsonObject> found = new ArrayList<>();
        for (JsonObject tag : tags) {
            if (tag.get("typeId").getAsInt() == typeId) found.add(tag);
        }
        return found;
    }

    /** A sect given by code or by name matches; an empty list matches every sect. */
    boolean inSects(String sect, List<String> wanted) {
        if (wanted.isEmpty()) {
            return true;
        }
        for (JsonObject known : sects) {
            if (str(known, "code").equals(sect) && (wanted.contains(sect) || wanted.contains(str(known, "name")))) {
                return true;
            }
        }
        return false;
    }

    /** Keyword search on name, artist, album and sect name, case-insensitive. */
    List<JsonObject> search(String keyword, int resType) {
        String word = keyword == null ? "" : keyword.trim().toLowerCase(Locale.ROOT);
        return resources(resType, res -> {
            String sectName = "";
            for (JsonObject sect : sects) {
                if (str(sect, "code").equals(str(res, "sect"))) sectName = str(sect, "name");
            }
            String text = (str(res, "name") + " " + str(res, "artistName") + " " + str(res, "albumName") + " "
                    + sectName + " " + str(res, "code")).toLowerCase(Locale.ROOT);
            return !word.isEmpty() && text.contains(word);
        });
    }

    /** Orders by "time" (newest online first), "hot"/"play" (most played first), else catalog sort. */
    static List<JsonObject> order(List<JsonObject> items, String orderBy) {
        String by = orderBy == null ? "" : orderBy.toLowerCase(Locale.ROOT);
        List<JsonObject> sorted = new ArrayList<>(items);
        if (by.contains("time") || by.contains("date") || by.contains("new")) {
            sorted.sort(Comparator.comparing((JsonObject res) -> str(res, "onlineDate")).reversed());
        } else if (by.contains("hot") || by.contains("play") || by.contains("click")) {
            sorted.sort(Comparator.comparingLong((JsonObject res) -> res.get("playCount").getAsLong()).reversed());
        }
        return sorted;
    }

    List<JsonObject> similar(JsonObject res) {
        String code = str(res, "code");
        List<JsonObject> found = resources(res.get("resType").getAsInt(), other -> !str(other, "code").equals(code)
                && (str(other, "sect").equals(str(res, "sect")) || str(other, "artistCode").equals(str(res, "artistCode"))));
        found.sort(Comparator.comparingInt((JsonObject other) -> str(other, "artistCode").equals(str(res, "artistCode")) ? 0 : 1));
        return found;
    }

    /** Artists of the wanted sects that have resources of resType (0 = any), matching the keyword. */
    List<JsonObject> artists(List<String> wanted, int resType, String keyword) {
        List<JsonObject> found = new ArrayList<>();
        for (JsonObject artist : artists.values()) {
            String code = str(artist, "code");
            boolean matches = keyword == null || str(artist, "name").contains(keyword);
            if (matches && inSects(str(artist, "sect"), wanted)
                    && !resources(resType, res -> code.equals(str(res, "artistCode"))).isEmpty()) {
                found.add(artist);
            }
        }
        found.sort(Comparator.comparingInt(artist -> artist.get("rank").getAsInt()));
        return found;
    }

    /** PageBean fields (cur from 1, pageSize, totalCount, totalPage, first/last/pre/next, dataList). */
    static JsonObject page(List<JsonObject> all, int cur, int pageSize) {
        int size = pageSize <= 0 ? 10 : pageSize;
        int total = all.size();
        int totalPage = Math.max(1, (total + size - 1) / size);
        int page = Math.max(1, cur);
        JsonObject bean = new JsonObject();
        bean.addProperty("cur", page);
        bean.addProperty("pageSize", size);
        bean.addProperty("totalCount", total);
        bean.addProperty("totalPage", totalPage);
        bean.addProperty("first", 1);
        bean.addProperty("last", totalPage);
        bean.addProperty("pre", Math.max(1, page - 1));
        bean.addProperty("next", Math.min(totalPage, page + 1));
        int from = Math.min(total, (page - 1) * size);
        bean.add("dataList", BackendServer.Call.array(all.subList(from, Math.min(total, from + size))));
        return bean;
    }
}
