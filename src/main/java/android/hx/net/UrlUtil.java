package android.hx.net;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

public class UrlUtil {

    /**
     * The form a password is sent to the server in: the lowercase hex MD5 of its UTF-8 bytes, so
     * "123456" gives "e10adc3949ba59abbe56e057f20f883e".
     */
    public static String encrypt(String text) {
        try {
            StringBuilder hex = new StringBuilder();
            for (byte b : MessageDigest.getInstance("MD5").digest(text.getBytes(StandardCharsets.UTF_8))) {
                hex.append(String.format("%02x", b & 0xff));
            }
            return hex.toString();
        } catch (NoSuchAlgorithmException e) {
            // Every Java platform provides MD5.
            throw new IllegalStateException(e);
        }
    }

    /**
     * Turns a stored relative picture path into the URL path that follows "http://host/": letters,
     * digits, '/' and "-._~" stay, every other UTF-8 byte becomes %XX. "img/客厅 1.jpg" gives
     * "img/%E5%AE%A2%E5%8E%85%201.jpg"; null gives "".
     */
    public static String encodePath(String path) {
        if (path == null)
            return "";
        StringBuilder url = new StringBuilder();
        for (byte b : path.getBytes(StandardCharsets.UTF_8)) {
            char c = (char) (b & 0xff);
            if ((c >= 'a' && c <= 'z') || (c >= 'A' && c <= 'Z') || (c >= '0' && c <= '9') || "/-._~".indexOf(c) >= 0)
                url.append(c);
            else
                url.append(String.format("%%%02X", b & 0xff));
        }
        return url.toString();
    }
}
