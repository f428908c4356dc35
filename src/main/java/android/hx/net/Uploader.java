package android.hx.net;

import com.b.a.a.a;
import com.b.a.a.ad;
import com.b.a.a.af;

import java.io.File;
import java.io.FileNotFoundException;

public class Uploader {

    static a client;
    static ad handle;

    /**
     * Case-insensitive; ".jpg" and ".jpeg" both give "jpeg", and any other extension gives null,
     * which is sent as "image/null".
     */
    private static String getImageFormat(String name) {
        String str = name.toLowerCase();
        return str.endsWith(".jpg")?"jpeg":
                str.endsWith(".jpeg")?"jpeg":
                        str.endsWith(".png")?"png":
                                str.endsWith(".bmp")?"bmp":
                                        str.endsWith(".gif")?"gif":null;
    }

    public static void cancelUpload() {
        if (!handle.a())
            handle.a(true);
    }

    public static void upload(String url, af params, String path, UploadCallback callback) {
        try {
            params.a("pic" ,new File(path), "image/" + getImageFormat(path)
                    , getFileName(path));
            // One client is created on first use and reused for every later upload.
            if (client == null)
                client = new a();
            // Only the latest upload is kept, so cancelUpload can reach no earlier one.
            handle = client.a(url, params, new UploadResponseHandler(callback));
        } catch (FileNotFoundException e) {
            if (callback != null)
                callback.onResult(1, e.getMessage());
            e.printStackTrace();
        }

    }

    private static String getFileName(String path) {
        int i = path.lastIndexOf('/');
        if (i != -1) {
            return path.substring(i);
        }
        return path;
    }
}
