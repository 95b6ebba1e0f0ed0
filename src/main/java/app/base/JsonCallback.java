/*
 * Turns an OkGo response of the form success, message, data into a typed result with Gson, parsing
 * data into either a Class or a Type. convertResponse stores success, message and data in fields.
 * onSuccess then reads the stored success flag and either calls handleSuccess or falls through to
 * onError, which passes on the stored message. Subclasses implement handleSuccess and may override
 * handleError.
 */
package app.base;

import android.text.TextUtils;
import android.util.Log;

import com.google.gson.Gson;

import app.util.GsonProvider;
import app.util.LogUtil;
import com.lzy.okgo.callback.AbsCallback;
import com.lzy.okgo.model.Response;

import okhttp3.ResponseBody;

import java.io.EOFException;
import java.io.InterruptedIOException;
import java.lang.reflect.Type;
import java.net.ProtocolException;

import org.json.JSONException;
import org.json.JSONObject;

public abstract class JsonCallback<T> extends AbsCallback<T> {
    /**
     * Only one of clazz and type is set, by whichever constructor ran; convertResponse uses clazz
     * whenever it is non-null.
     */
    public Class<T> clazz;
    public Type type;
    public boolean success;
    public String message;
    public String data;

    public JsonCallback(Class<T> clazz) {
        this.clazz = clazz;
    }

    public JsonCallback(Type type) {
        this.type = type;
    }

    @Override
    public void onError(Response<T> response) {
        super.onError(response);
        if (response.getRawCall().isCanceled()) {
            LogUtil.debug("fajfajo", "用户取消请求");
        }
        // Falls back to the fixed network-error text when no message was stored, for example when
        // the request failed before any body arrived.
        handleError(TextUtils.isEmpty(message)? "网络异常":message, response);
    }

    @Override
    public void onSuccess(Response<T> response) {
        if (success){
            handleSuccess(message, response);
        } else {
            onError(response);
        }
    }

    @Override
    public T convertResponse(okhttp3.Response response) throws Throwable {
        ResponseBody body = response.body();
        if (body == null) {
            return null;
        }
        JSONObject result = new JSONObject(body.string());
        Log.e("BaseCallback", "=====convertResponse"+result);

        success = result.getBoolean("success");
        message = result.getString("message");
        data = result.getString("data");

        Gson gson = GsonProvider.getGson();

        T t = null;
        if (success){
            t = (clazz == null) ? gson.fromJson(data, type) : gson.fromJson(data, clazz);
        } else {
            // A failed reply with empty data yields null; when data is present it is still parsed,
            // so handlers can inspect it.
            if(!TextUtils.isEmpty(data)){
                t = (clazz == null) ? gson.fromJson(data, type) : gson.fromJson(data, clazz) ;
            }
        }
        return t;
    }

    public abstract void handleSuccess(String message, Response<T> response);

    public void handleError(String message, Response<T> response) {
        LogUtil.debug("error", "error happened");
    }
}
