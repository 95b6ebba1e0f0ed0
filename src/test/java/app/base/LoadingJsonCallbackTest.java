/*
 * Checks LoadingJsonCallback, which shows a loading dialog while a request runs and Base64-decodes
 * data before handing it to Gson. call attaches the callback to a Robolectric activity so the
 * dialog has a window. It asserts the dialog is up right after execute and gone after settle, then
 * returns the outcome. serve and stopEndpoint manage a loopback server per test. Unlike plain
 * JsonCallback, a broken envelope here reports 网络异常 rather than the message read before the
 * failure.
 */
package app.base;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.obvario.xiangzhi.JobTest;
import com.sun.net.httpserver.HttpServer;

import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.Base64;

import org.junit.After;
import org.junit.Test;
import org.robolectric.Robolectric;

/** The publish screen's callback: a spinner while it runs, data Base64-decoded before Gson. */
public class LoadingJsonCallbackTest extends JobTest {
    /**
     * Started by the first serve call in a test and stopped after it. It stays null when only the
     * server replacement is used.
     */
    private HttpServer endpoint;

    @Test
    public void base64DataIsDecodedWhileTheSpinnerShows() {
        // data carries the Base64 of a JSON string literal, quotes included. Once decoded, Gson
        // reads it as a String and the body is the bare URL.
        String url = Base64.getEncoder().encodeToString("\"http://api.example/files/a.png\"".getBytes(StandardCharsets.UTF_8));
        assertEquals("ok:http://api.example/files/a.png", call(serve("{\"success\":true,\"message\":\"上传成功\",\"data\":\"" + url + "\"}")));
    }

    @Test
    public void failuresReachHandleError() {
        // success:false from the server replacement: not logged in
        assertEquals("error:请先登录", call("http://service.example/dynamic/releaseDynamic"));
        // a success whose data decodes to nothing is an error with the server's message
        assertEquals("error:已收到", call(serve("{\"success\":true,\"message\":\"已收到\",\"data\":\"\"}")));
        // HTTP 404 and a broken envelope both say 网络异常, whatever message was read
        assertEquals("error:网络异常", call("http://service.example/no/such/path"));
        // JsonCallback reports this same body as error:已读. Here the missing data key gives 网络异常.
        assertEquals("error:网络异常", call(serve("{\"success\":true,\"message\":\"已读\"}")));
    }

    @After
    public void stopEndpoint() {
        if (endpoint != null) {
            endpoint.stop(0);
        }
    }

    /** Posts to url; gives "ok:" + the decoded body or "error:" + the message, checking the spinner on the way. */
    private static String call(String url) {
        String[] outcome = new String[1];
        // setupActivity produces a created, resumed activity, giving the loading dialog a window
        // to show in.
        LoadingJsonCallback<String> callback = new LoadingJsonCallback<String>(Robolectric.setupActivity(Activity.class), String.class) {
            @Override
            public void handleSuccess(String message, Response<String> response) {
                outcome[0] = "ok:" + response.body();
            }

            @Override
            public void handleError(String message, Response<String> response) {
                outcome[0] = "error:" + message;
            }
        };
        OkGo.<String>post(url).execute(callback);
        // Checked right after execute, before settle lets any response through, so the dialog must
        // open when the request starts.
        assertTrue(callback.loadingDialog.isShowing());
        settle();
        // Every case passes through this check, so the dialog must be dismissed after success and
        // error alike.
        assertFalse(callback.loadingDialog.isShowing());
        return outcome[0];
    }

    /** A local endpoint answering every request with this body; its URL. */
    private String serve(String body) {
        try {
            if (endpoint == null) {
                endpoint = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
                endpoint.start();
            }
            // A fresh path per body keeps createContext from being asked for a path that is
            // already registered.
            String path = "/r" + System.nanoTime();
            endpoint.createContext(path, exchange -> {
                byte[] bytes = body.getBytes(StandardCharsets.UTF_8);
                // The length in bytes matches the UTF-8 body exactly, as the multi-byte messages
                // require.
                exchange.sendResponseHeaders(200, bytes.length);
                exchange.getResponseBody().write(bytes);
                exchange.close();
            });
            return "http://127.0.0.1:" + endpoint.getAddress().getPort() + path;
        } catch (java.io.IOException e) {
            // Rethrown unchecked so that serve fits inside an assertion expression.
            throw new IllegalStateException(e);
        }
    }
}
