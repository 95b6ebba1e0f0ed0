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
                    d.e.c.e_2 eBuilder = new d.e.c.e_2();
                    eBuilder.c();
                    eBuilder.d("yyyy-MM-dd HH:mm:ss");
                    gson = eBuilder.b();
                }
            }
        }
        return gson;
    }
}
