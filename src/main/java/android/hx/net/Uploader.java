/*
 * Posts a local image file as a multipart form through one shared AsyncHttpClient. The client is
 * created on the first upload and reused, and handle always refers to the most recent request,
 * which is what cancelUpload acts on. Errors finding the file are reported to the callback with
 * code 1 instead of starting a request.
 */
package android.hx.net;

import com.loopj.android.http.AsyncHttpClient;
import com.loopj.android.http.RequestHandle;
import com.loopj.android.http.RequestParams;

import java.io.File;
import java.io.FileNotFoundException;

public class Uploader {

    static AsyncHttpClient client;
    static RequestHandle handle;

    /**
     * The match ignores case, so "A.PNG" gives "png" and ".jpg" maps to "jpeg"; other suffixes
     * give null.
     */
    private static String getImageFormat(String name) {
        String str = name.toLowerCase();
        return str.endsWith(".jpg")?"jpeg":
                str.endsWith(".jpeg")?"jpeg":
                        str.endsWith(".png")?"png":
                                str.endsWith(".bmp")?"bmp":
                                        str.endsWith(".gif")?"gif":null;
    }

    /**
     * Expects upload to have been called first, since it reads handle, and leaves finished
     * requests alone.
     */
    public static void cancelUpload() {
        if (!handle.isFinished())
            handle.cancel(true);
    }

    public static void upload(String url, RequestParams params, String path, UploadCallback callback) {
        try {
            // The file goes in the form field "pic", with an image/ content type and the last path
            // segment as its name.
            params.put("pic" ,new File(path), "image/" + getImageFormat(path)
                    , getFileName(path));
            if (client == null) {
                client = new AsyncHttpClient();
                // The JVM's proxy setting, which the client ignores by itself, reaches it here.
                if (System.getProperty("http.proxyHost") != null)
                    client.setProxy(System.getProperty("http.proxyHost"), Integer.parseInt(System.getProperty("http.proxyPort", "80")));
            }
            // Each call replaces handle, so an earlier upload can no longer be cancelled through
            // this class.
            handle = client.post(url, params, new UploadResponseHandler(callback));
        } catch (FileNotFoundException e) {
            if (callback != null)
                callback.onResult(1, e.getMessage());
            e.printStackTrace();
        }

    }

    /**
     * "/sdcard/a.jpg" gives "a.jpg"; a path with no slash is returned whole.
     */
    private static String getFileName(String path) {
        int i = path.lastIndexOf('/');
        if (i != -1) {
            return path.substring(i + 1);
        }
        return path;
    }
}
