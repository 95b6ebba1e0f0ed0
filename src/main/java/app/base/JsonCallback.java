package app.base;

import android.text.TextUtils;
import android.util.Log;

import com.google.gson.Gson;

import app.util.GsonProvider;
import app.util.LogUtil;
import d.g.a.d.a_2;
import d.g.a.k.d_2;

import i.c0;
import i.d0;
import i.g0.i.o_2;

import java.io.EOFException;
import java.io.InterruptedIOException;
import java.lang.reflect.Type;
import java.net.ProtocolException;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * The body is a JSON envelope of success, message and data. data is parsed with Gson into clazz
 * when that was given, otherwise into type.
 */
public abstract class JsonCallback<T> extends a_2<T> {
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
    public void b(d_2<T> response) {
        super.b(response);
        if (response.d().F()) {
            LogUtil.debug("fajfajo", "用户取消请求");
        }
        // An empty message falls back to "网络异常". message holds whatever the last parsed response
        // set.
        handleError(TextUtils.isEmpty(message)? "网络异常":message, response);
    }

    @Override
    public void c(d_2<T> response) {
        // success comes from the parsed envelope. A failed envelope is routed to the error path
        // with the server's message.
        if (success){
            handleSuccess(message, response);
        } else {
            b(response);
        }
    }

    @Override
    public T g(c0 response) throws o_2, EOFException, InterruptedIOException, ProtocolException, JSONException {
        // A missing body yields null before success, message or data are updated.
        d0 body = response.c();
        if (body == null) {
            return null;
        }
        JSONObject result = new JSONObject(body.A());
        Log.e("BaseCallback", "=====convertResponse"+result);

        // A missing key throws JSONException. A non-string data value comes back as its JSON text
        // for Gson.
        success = result.getBoolean("success");
        message = result.getString("message");
        data = result.getString("data");

        Gson gson = GsonProvider.getGson();

        T t = null;
        if (success){
            t = (clazz == null) ? gson.fromJson(data, type) : gson.fromJson(data, clazz);
        } else {
            // Failure responses are parsed only when data is non-empty.
            if(!TextUtils.isEmpty(data)){
                t = (clazz == null) ? gson.fromJson(data, type) : gson.fromJson(data, clazz) ;
            }
        }
        return t;
    }

    public abstract void handleSuccess(String message, d_2<T> response);

    public void handleError(String message, d_2<T> response) {
        LogUtil.debug("error", "error happened");
    }
}
