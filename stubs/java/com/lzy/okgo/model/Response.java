// Stand-in for com.lzy.okgo.model.Response (OkGo, not served): the outcome handed to a callback.
package com.lzy.okgo.model;

import okhttp3.Call;

public final class Response<T> {

    private final T body;

    private final Call rawCall;

    private final Throwable exception;

    private Response(T body, Call rawCall, Throwable exception) {
        this.body = body;
        this.rawCall = rawCall;
        this.exception = exception;
    }

    public static <T> Response<T> success(T body, Call rawCall) {
        return new Response<>(body, rawCall, null);
    }

    public static <T> Response<T> error(Call rawCall, Throwable exception) {
        return new Response<>(null, rawCall, exception);
    }

    public T body() {
        return body;
    }

    public Call getRawCall() {
        return rawCall;
    }

    public Throwable getException() {
        return exception;
    }

    public boolean isSuccessful() {
        return exception == null;
    }
}
