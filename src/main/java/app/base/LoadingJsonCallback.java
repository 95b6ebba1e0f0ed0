/*
 * Shows a blocking spinner for the lifetime of a request whose reply has the form success,
 * message, data, where data is Base64-encoded JSON. onStart shows the dialog and onFinish
 * dismisses it. convertResponse stores success, message and data in fields and decodes data only
 * on success. onSuccess then reads those fields to choose between handleSuccess and handleError.
 */
package app.base;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.view.KeyEvent;
import android.view.Window;

import com.google.gson.Gson;

import app.util.Base64Decoder;
import app.util.GsonProvider;
import app.util.LogUtil;
import com.lzy.okgo.callback.AbsCallback;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.base.Request;

import okhttp3.ResponseBody;

import java.io.EOFException;
import java.io.InterruptedIOException;
import java.lang.reflect.Type;
import java.net.ProtocolException;

import org.json.JSONException;
import org.json.JSONObject;

public abstract class LoadingJsonCallback<T> extends AbsCallback<T> {
    /**
     * Built once in the constructor, so one callback object drives exactly one dialog.
     */
    public final ProgressDialog loadingDialog;
    public Class<T> clazz;
    public Type type;
    public boolean success;
    public String message;
    public String data;

    public LoadingJsonCallback(Activity activity, Class<T> clazz) {
        this.clazz = clazz;

        loadingDialog = new ProgressDialog(activity);
        loadingDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        loadingDialog.setCanceledOnTouchOutside(false);
        // Neither the back key nor outside touches close the dialog; in this class it is dismissed
        // only by onFinish.
        loadingDialog.setCancelable(false);
        loadingDialog.setOnKeyListener(new DialogInterface.OnKeyListener() {
            @Override
            public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
                switch (keyCode) {
                    // Consuming the search key keeps it from acting while the request runs.
                    case KeyEvent.KEYCODE_SEARCH:
                        //do none
                        return true;
                    default:
                        return false;
                }
            }
        });
        loadingDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
        loadingDialog.setMessage("请求网络中...");
    }

    @Override
    public void onError(Response<T> response) {
        super.onError(response);
        if (response.getRawCall().isCanceled()) {
            LogUtil.debug("fajfajo", "用户取消请求");
        }
        // Transport failures always report the fixed network-error text. A failed reply reaching
        // onSuccess passes the server message instead.
        handleError("网络异常", response);
    }

    @Override
    public void onSuccess(Response<T> response) {
        String msg = "未知 error";
        // success alone is not enough; response.body() must be non-null too. A null or empty message
        // becomes "未知 error".
        if (success && response.body() != null) {
            handleSuccess(message, response);
        } else {
            if ("".equals(message) || message == null) {
                msg = "未知 error";
            } else {
                msg = message;
            }
            handleError(msg, response);
        }
    }

    @Override
    public void onFinish() {
        super.onFinish();
        if (loadingDialog != null && loadingDialog.isShowing()) {
            loadingDialog.dismiss();
        }
    }

    @Override
    public void onStart(Request<T, ? extends Request> request) {
        super.onStart(request);
        // The isShowing checks keep show and dismiss from repeating if the callbacks fire more
        // than once.
        if (loadingDialog != null && !loadingDialog.isShowing()) {
            loadingDialog.show();
        }
    }

    @Override
    public T convertResponse(okhttp3.Response response) throws Throwable {
        ResponseBody body = response.body();
        if (body == null) {
            return null;
        }
        JSONObject result = new JSONObject(body.string());
        success = result.getBoolean("success");
        message = result.getString("message");
        data = result.getString("data");
        T t = null;
        // A failed reply yields null without decoding, so onSuccess sees a null body and routes to
        // handleError.
        if (!success) {
            return null;
        }
        Gson gson = GsonProvider.getGson();
        // data is Base64-decoded to a JSON string before Gson parses it into clazz or, when clazz
        // is null, into type.
        t = (clazz != null) ? gson.fromJson(Base64Decoder.decodeToString(data), clazz) : gson.fromJson(Base64Decoder.decodeToString(data), type);
        return t;
    }

    public abstract void handleSuccess(String message, Response<T> response);

    /**
     * Default does nothing; override it to show the message passed in.
     */
    public void handleError(String message, Response<T> response) {
    }
}
