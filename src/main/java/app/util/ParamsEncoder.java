/*
 * Serialises request parameters to JSON through the shared Gson instance.
 */
package app.util;

import java.util.HashMap;
import java.util.Map;

/**
 * Builds the JSON request bodies given to upJson.
 */
public class ParamsEncoder {

    public static String toJson(Map<String, Object> params) {
        return GsonProvider.getGson().toJson(params);
    }

    /**
     * The body of a paged list request: page number (from 1) and the page size of 10.
     */
    public static String encodePage(int page) {
        Map<String, Object> params = new HashMap<>();
        params.put("pageNum", page);
        // Page 2 gives {"pageNum":2,"pageSize":10}, though because it is a HashMap the keys may
        // come out in either order.
        params.put("pageSize", 10);
        return toJson(params);
    }
}
