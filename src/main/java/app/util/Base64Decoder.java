/*
 * Decodes standard Base64 text to bytes and skips every character outside the alphabet, which
 * includes '=' padding and line breaks. decodeTable maps each char code below 256 to its 6-bit
 * value, or to -1 for any other char. decodeToBytes counts the valid chars to size the output
 * exactly, packs each four sextets into three bytes, and handles the leftover sextets at the end.
 * decodeToString wraps decodeToBytes in a String built with the platform default charset.
 */
package app.util;

/**
 * <pre>
 *     desc   : base64 解析
 * </pre>
 */
public class
Base64Decoder {
  public final static byte[] decodeTable;
  static {
    "ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz0123456789+/="
        .toCharArray();
    // The 256 entries cover every char that passes the >255 check, so indexing never goes out of
    // bounds. '=' is never assigned, so it stays -1.
    decodeTable = new byte[256];
    // marks invalid chars
    for(int i = 0; i < decodeTable.length; i++) {
      decodeTable[i] = (byte)-1;
    }
    // character decodings
    for(int i = 'A'; i <= 'Z'; i++) {
      decodeTable[i] = (byte)(i - 'A');
    }
    int offset = 26;
    for(int i = 'a'; i <= 'z'; i++) {
      // For example, 'c' maps to 2 + 26 = 28.
      decodeTable[i] = (byte)((i + offset) - 'a');
    }
    offset += 26;
    for(int i = '0'; i <= '9'; i++) {
      // For example, '0' maps to 52 and '9' maps to 61.
      decodeTable[i] = (byte)((i + offset) - '0');
    }
    // other significant chars
    int c = '+';
    decodeTable[c] = (byte)62;
    c = '/';
    decodeTable[c] = (byte)63;
  }

  public static String decodeToString(String encoded) {
    if (encoded == null) {
      return "";
    }
    return new String(decodeToBytes(encoded.toCharArray()));
  }

  public static byte[] decodeToBytes(char[] encoded) {
    // compute lengths
    int inputLength = encoded.length;
    // remove bad chars
    for(char ch: encoded) {
      if ((int)ch > 255 || decodeTable[ch] < 0) {
        inputLength--;
      }
    }
    // Example: "TWE=" loses the '=', so inputLength is 3, chunks is 0, leftovers is 3 and
    // decodedLength is 2. A single leftover adds no byte.
    int chunks = inputLength / 4;
    int decodedLength = 3 * chunks;
    int leftovers = inputLength - chunks * 4;
    if (leftovers > 0) {
      decodedLength += leftovers - 1;
    }
    // output buffer
    int j = 0; // output positioner
    int x = 0; // temp decoding buffer
    int l = 0; // temp decoding length
    byte out[] = new byte[decodedLength];
    for(char ch: encoded) {
      byte v;
      if ((int)ch > 255) {
        v = (byte)-1;
      }
      else {
        v = decodeTable[ch];
      }
      if (v >= 0) {
        // x is never reset after a group, but the older bits move above bit 23 and the 0xFF masks
        // discard them.
        x = x << 6 | v;
        if (++l == 4) {
          out[j++] = (byte)((x >> 16) & 0xFF);
          out[j++] = (byte)((x >> 8) & 0xFF);
          out[j++] = (byte)(x & 0xFF);
          l = 0;
        }
      }
    }
    // Two leftover sextets hold 12 bits, and the top 8 form one byte. Three leftovers hold 18
    // bits, which give two bytes and drop the 2 low pad bits.
    if (leftovers == 2) {
      out[j++] = (byte)((x >> 4) & 0xFF);
    }
    else if (leftovers == 3) {
      out[j++] = (byte)((x >> 10) & 0xFF);
      out[j++] = (byte)((x >> 2) & 0xFF);
    }
    // validate output length
    if (j != out.length) {
      // This throws an Error, not an Exception, so catch (Exception) blocks will not intercept it.
      throw new Error("Miscalculated data length (wrote " + j + " instead of " + out.length + ")");
    }
    return out;
  }
}
