/*
 * Exercises JsonCallback's envelope handling end to end. Each case posts through OkGo to one of
 * two targets: a path the shared server replacement answers, or a throwaway loopback HttpServer
 * that serves a fixed body. It then records which of the two callbacks fired and with what
 * message. call reads the outcome only after settle. serve lazily starts one server per test and
 * adds a fresh context per body, and stopEndpoint shuts the server down after each test.
 */
package app.base;

import static org.junit.Assert.assertEquals;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.obvario.xiangzhi.JobTest;
import com.sun.net.httpserver.HttpServer;

import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;

import org.junit.After;
import org.junit.Test;

/** The envelope rules every screen's requests rest on, through OkGo against the server replacement or a local endpoint. */
public class JsonCallbackTest extends JobTest {
    /**
     * Created by the first serve call and shared by every body in that test. It stays null when a
     * test only uses the server replacement.
     */
    private HttpServer endpoint;

    @Test
    public void dataOfASuccessIsParsedIntoTheType() {
        // Gson reads the JSON string "abc" as the String body. A JSON null data still counts as a
        // success, with a null body that prints as "ok:null".
        assertEquals("ok:abc", call(serve("{\"success\":true,\"message\":\"收到\",\"data\":\"abc\"}")));
        assertEquals("ok:null", call(serve("{\"success\":true,\"message\":\"收到\",\"data\":null}")));
    }

    @Test
    public void failuresReachHandleErrorWithTheServersMessageOrNetworkError() {
        // success:false from the server replacement: not logged in
        assertEquals("error:请先登录", call("http://api.example/user/comment/comment"));
        // HTTP 404 (an unknown path) takes the network-error path
        assertEquals("error:网络异常", call("http://api.example/no/such/path"));
        // a missing data key fails the parse; the message read before it is reported
        assertEquals("error:已读", call(serve("{\"success\":true,\"message\":\"已读\"}")));
        // a missing message key leaves nothing to report but 网络异常
        assertEquals("error:网络异常", call(serve("{\"success\":false,\"data\":null}")));
        // a data string Gson can't read as a whole String fails too
        assertEquals("error:好", call(serve("{\"success\":true,\"message\":\"好\",\"data\":\"a b\"}")));
    }

    @After
    public void stopEndpoint() {
        // The guard covers tests that never called serve. Stopping with a delay of 0 frees the
        // port at once.
        if (endpoint != null) {
            endpoint.stop(0);
        }
    }

    /** Posts to url with a JsonCallback<String>; gives "ok:" + the parsed body or "error:" + the message. */
    private static String call(String url) {
        // A one-element array lets the anonymous callback set the value this method returns. It
        // stays null if neither callback ran before settle returned.
        String[] outcome = new String[1];
        OkGo.<String>post(url).execute(new JsonCallback<String>(String.class) {
            @Override
            public void handleSuccess(String message, Response<String> response) {
                outcome[0] = "ok:" + response.body();
            }

            @Override
            public void handleError(String message, Response<String> response) {
                outcome[0] = "error:" + message;
            }
        });
        // The callback arrives asynchronously, so the outcome is read only after settle.
        settle();
        return outcome[0];
    }

    /** A local endpoint answering every request with this body; its URL. */
    private String serve(String body) {
        try {
            if (endpoint == null) {
                // Port 0 lets the system pick a free port, and the loopback address keeps the
                // endpoint local. A backlog of 0 means the system default.
                endpoint = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
                endpoint.start();
            }
            // nanoTime gives each body its own path. Several serve calls in one test therefore
            // never register the same context twice, which createContext would refuse.
            String path = "/r" + System.nanoTime();
            endpoint.createContext(path, exchange -> {
                byte[] bytes = body.getBytes(StandardCharsets.UTF_8);
                // The header gets the UTF-8 byte length, not the character count, since each
                // Chinese character in these messages takes three bytes.
                exchange.sendResponseHeaders(200, bytes.length);
                exchange.getResponseBody().write(bytes);
                exchange.close();
            });
            // The actual port is read back from the started server, because port 0 was requested.
            return "http://127.0.0.1:" + endpoint.getAddress().getPort() + path;
        } catch (java.io.IOException e) {
            // Wrapped unchecked so that serve can be used inline inside assertions.
            throw new IllegalStateException(e);
        }
    }
}
