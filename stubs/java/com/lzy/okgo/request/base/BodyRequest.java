// Stand-in for com.lzy.okgo.request.base.BodyRequest (OkGo, not served): a request with a body,
// sent as JSON when upJson was called, as multipart/form-data when it has files, else as a form.
package com.lzy.okgo.request.base;

import java.io.File;
import java.net.URLConnection;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import okhttp3.FormBody;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import org.json.JSONObject;

public abstract class BodyRequest<T, R extends BodyRequest> extends Request<T, R> {

    private static final MediaType MEDIA_TYPE_JSON = MediaType.parse("application/json;charset=utf-8");

    private static final MediaType MEDIA_TYPE_STREAM = MediaType.parse("application/octet-stream");

    private final Map<String, List<File>> fileParams = new LinkedHashMap<>();

    private String json;

    public BodyRequest(String url) {
        super(url);
    }

    /** Sets the file sent under this name, replacing earlier ones. */
    @SuppressWarnings("unchecked")
    public R params(String key, File file) {
        List<File> files = new ArrayList<>();
        files.add(file);
        fileParams.put(key, files);
        return (R) this;
    }

    /** Adds files sent under this name. */
    @SuppressWarnings("unchecked")
    public R addFileParams(String key, List<File> files) {
        List<File> current = fileParams.get(key);
        if (current == null) {
            current = new ArrayList<>();
            fileParams.put(key, current);
        }
        current.addAll(files);
        return (R) this;
    }

    @SuppressWarnings("unchecked")
    public R upJson(String json) {
        this.json = json;
        return (R) this;
    }

    public R upJson(JSONObject jsonObject) {
        return upJson(jsonObject.toString());
    }

    protected RequestBody generateRequestBody() {
        if (json != null) {
            return RequestBody.create(MEDIA_TYPE_JSON, json);
        }
        if (!fileParams.isEmpty()) {
            MultipartBody.Builder multipart = new MultipartBody.Builder().setType(MultipartBody.FORM);
            for (Map.Entry<String, List<String>> param : urlParams.entrySet()) {
                for (String value : param.getValue()) {
                    multipart.addFormDataPart(param.getKey(), value);
                }
            }
            for (Map.Entry<String, List<File>> param : fileParams.entrySet()) {
                for (File file : param.getValue()) {
                    multipart.addFormDataPart(param.getKey(), file.getName(),
                            RequestBody.create(guessMediaType(file.getName()), file));
                }
            }
            return multipart.build();
        }
        FormBody.Builder form = new FormBody.Builder();
        for (Map.Entry<String, List<String>> param : urlParams.entrySet()) {
            for (String value : param.getValue()) {
                form.add(param.getKey(), value);
            }
        }
        return form.build();
    }

    private static MediaType guessMediaType(String fileName) {
        // OkGo removes every '#' from the file name before this lookup, but this stub looks the
        // name up exactly as given.
        String type = URLConnection.getFileNameMap().getContentTypeFor(fileName);
        return type == null ? MEDIA_TYPE_STREAM : MediaType.parse(type);
    }
}
