/*
 * Checks that Base64Decoder turns Base64 back into the UTF-8 text of a reply, quotes included, and
 * that null gives an empty string rather than an exception.
 */
package app.util;

import static org.junit.Assert.assertEquals;

import java.nio.charset.StandardCharsets;
import java.util.Base64;
import org.junit.Test;

/** The publish screen's replies come Base64-encoded; LoadingJsonCallback decodes them with Base64Decoder. */
public class Base64DecoderTest {
    @Test
    public void decodesTheJsonTextOfAReply() {
        String json = "\"http://api.example/files/u1.png\"";
        String encoded = Base64.getEncoder().encodeToString(json.getBytes(StandardCharsets.UTF_8));
        assertEquals(json, Base64Decoder.decodeToString(encoded));
        assertEquals("", Base64Decoder.decodeToString(null));
    }
}
