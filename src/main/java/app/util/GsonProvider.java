package app.util;

import com.google.gson.Gson;

/**
 * <pre>
 *     desc   : gson 工厂单例
 * </pre>
 */
public class GsonProvider {
    public static Gson gson;

    public static Gson getGson() {
        if (gson == null) {
            synchronized (Gson.class) {
                if (gson == null) {
                    com.google.gson.GsonBuilder eBuilder = new com.google.gson.GsonBuilder();
                    eBuilder.serializeNulls();
                    eBuilder.setDateFormat("yyyy-MM-dd HH:mm:ss");
                    gson = eBuilder.create();
                }
            }
        }
        return gson;
    }
}
