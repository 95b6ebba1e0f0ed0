// Stand-in for com.lzy.okgo.model.HttpHeaders (OkGo, not served): ordered request headers.
package com.lzy.okgo.model;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;

public class HttpHeaders {

    private final Map<String, String> headersMap = new LinkedHashMap<>();

    public synchronized void put(String key, String value) {
        if (key != null && value != null) {
            headersMap.put(key, value);
        }
    }

    public void put(HttpHeaders headers) {
        if (headers != null) {
            Map<String, String> added = headers.copy();
            synchronized (this) {
                headersMap.putAll(added);
            }
        }
    }

    public synchronized String get(String key) {
        return headersMap.get(key);
    }

    public synchronized String remove(String key) {
        return headersMap.remove(key);
    }

    public synchronized void clear() {
        headersMap.clear();
    }

    public synchronized Set<String> getNames() {
        // A snapshot of the names, unlike OkGo, which returns the header map's live key set.
        return copy().keySet();
    }

    private synchronized Map<String, String> copy() {
        return new LinkedHashMap<>(headersMap);
    }
}
