/*
 * Lazily builds one shared Gson that writes null fields and formats dates as yyyy-MM-dd HH:mm:ss.
 * getGson checks twice and locks on Gson.class, so concurrent first calls build only one instance.
 */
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
                    com.google.gson.GsonBuilder builder = new com.google.gson.GsonBuilder();
                    builder.serializeNulls();
                    builder.setDateFormat("yyyy-MM-dd HH:mm:ss");
                    gson = builder.create();
                }
            }
        }
        return gson;
    }
}
