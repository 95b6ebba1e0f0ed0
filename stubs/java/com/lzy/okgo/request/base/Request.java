// Stand-in for com.lzy.okgo.request.base.Request (OkGo, not served): collects url, params, headers
// and tag, then runs the call on the shared OkHttpClient and hands the outcome to a Callback on the
// main thread.
package com.lzy.okgo.request.base;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.Callback;
import com.lzy.okgo.model.HttpHeaders;
import com.lzy.okgo.model.Response;

import java.io.IOException;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;

public abstract class Request<T, R extends Request> {

    protected final String url;

    /** Plain parameters, each name with its values in the order given. */
    protected final Map<String, List<String>> urlParams = new LinkedHashMap<>();

    private final HttpHeaders headers = new HttpHeaders();

    private Object tag;

    public Request(String url) {
        this.url = url;
        // Only OkGo's common headers are copied here; the library's Request also copies OkGo's
        // common params.
        headers.put(OkGo.getInstance().getCommonHeaders());
    }

    /** Adds a parameter; it replaces earlier values of that name unless isReplace is false. */
    @SuppressWarnings("unchecked")
    public R params(String key, String value, boolean... isReplace) {
        List<String> values = urlParams.get(key);
        if (values == null || isReplace.length == 0 || isReplace[0]) {
            values = new ArrayList<>();
            urlParams.put(key, values);
        }
        values.add(value);
        return (R) this;
    }

    public R params(String key, int value, boolean... isReplace) {
        return params(key, String.valueOf(value), isReplace);
    }

    @SuppressWarnings("unchecked")
    public R headers(String key, String value) {
        headers.put(key, value);
        return (R) this;
    }

    @SuppressWarnings("unchecked")
    public R tag(Object tag) {
        this.tag = tag;
        return (R) this;
    }

    /** A builder holding the method, url and body of this request. */
    protected abstract okhttp3.Request.Builder generateRequest();

    /**
     * Sends the request without blocking. onStart runs first, on the calling thread; the converter
     * runs on an OkHttp thread; onSuccess or onError, then onFinish, run on the main thread. HTTP 404
     * and 5xx count as errors.
     */
    public void execute(final Callback<T> callback) {
        // onStart runs on the calling thread here; the library posts it to the main thread.
        callback.onStart(this);
        final Call call;
        try {
            okhttp3.Request.Builder builder = generateRequest();
            for (String name : headers.getNames()) {
                builder.header(name, headers.get(name));
            }
            call = OkGo.getInstance().getOkHttpClient().newCall(builder.tag(tag).build());
        } catch (Throwable e) {
            deliver(callback, Response.<T>error(null, e));
            return;
        }
        call.enqueue(new okhttp3.Callback() {
            @Override
            public void onFailure(Call rawCall, IOException e) {
                // A failure is delivered at once with no retry; the library retries a timed-out
                // call up to the request's retry count.
                deliver(callback, Response.<T>error(rawCall, e));
            }

            @Override
            public void onResponse(Call rawCall, okhttp3.Response rawResponse) {
                Response<T> result;
                try {
                    int code = rawResponse.code();
                    if (code == 404 || code >= 500) {
                        // A plain IOException here; the library reports these codes with its own
                        // HttpException.
                        result = Response.error(rawCall, new IOException("HTTP " + code + " " + rawResponse.message()));
                    } else {
                        result = Response.success(callback.convertResponse(rawResponse), rawCall);
                    }
                } catch (Throwable e) {
                    result = Response.error(rawCall, e);
                } finally {
                    rawResponse.close();
                }
                deliver(callback, result);
            }
        });
    }

    private void deliver(final Callback<T> callback, final Response<T> response) {
        OkGo.getInstance().getDelivery().post(() -> {
            if (response.isSuccessful()) {
                callback.onSuccess(response);
            } else {
                callback.onError(response);
            }
            callback.onFinish();
        });
    }
}
