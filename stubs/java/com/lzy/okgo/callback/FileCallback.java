// Stand-in for com.lzy.okgo.callback.FileCallback (OkGo, not served): saves the body to a file and
// reports download progress on the main thread.
package com.lzy.okgo.callback;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Progress;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;

import okhttp3.ResponseBody;

public abstract class FileCallback extends AbsCallback<File> {

    private final String destFileDir;

    private final String destFileName;

    public FileCallback(String destFileDir, String destFileName) {
        this.destFileDir = destFileDir;
        this.destFileName = destFileName;
    }

    @Override
    public File convertResponse(okhttp3.Response response) throws Throwable {
        ResponseBody body = response.body();
        if (body == null) {
            return null;
        }
        File dir = new File(destFileDir);
        dir.mkdirs();
        // Both names are used as given here; OkGo falls back to a default folder, and to a name
        // taken from the response, when they are empty.
        File file = new File(dir, destFileName);
        long total = body.contentLength();
        long done = 0;
        int lastPercent = -1;
        byte[] buffer = new byte[8192];
        try (InputStream in = body.byteStream(); OutputStream out = new FileOutputStream(file)) {
            int read;
            while ((read = in.read(buffer)) != -1) {
                out.write(buffer, 0, read);
                done += read;
                if (total > 0) {
                    int percent = (int) (done * 100 / total);
                    // One report per whole percent keeps the main thread from flooding.
                    if (percent != lastPercent) {
                        lastPercent = percent;
                        postProgress(done / (float) total);
                    }
                }
            }
        }
        return file;
    }

    private void postProgress(float fraction) {
        final Progress progress = new Progress();
        // Only fraction is filled here; OkGo's Progress also carries sizes and speed.
        progress.fraction = fraction;
        OkGo.getInstance().getDelivery().post(() -> downloadProgress(progress));
    }
}
