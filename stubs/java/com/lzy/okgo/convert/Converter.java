// Stand-in for com.lzy.okgo.convert.Converter (OkGo, not served).
package com.lzy.okgo.convert;

public interface Converter<T> {

    /** Turns the HTTP response into the result; runs on a worker thread. */
    T convertResponse(okhttp3.Response response) throws Throwable;
}
