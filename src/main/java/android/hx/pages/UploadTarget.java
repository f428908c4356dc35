/*
 * Implemented by screens that use APicSelectBase to supply where and what to upload and to react
 * to the result.
 */
package android.hx.pages;

import android.hx.json.JsonRecord;
import android.widget.ImageView;

import com.loopj.android.http.RequestParams;

public interface UploadTarget {

    /**
     * 获取UploadTarget中的ImageView，可以为null
     * @return UploadTarget中的ImageView
     */
    ImageView getImageView();

    /**
     * Returning true finishes the activity once the retryUpload success dialog is dismissed.
     */
    boolean onUploadFinished(JsonRecord json);

    /**
     * 获取上传的链接
     * @return 上传的链接
     */
    String getUrl();

    /**
     * 获取上传的参数
     * @return 上传的参数
     */
    RequestParams getParams();

    /**
     * Returning true makes every successful pick start retryUpload at once.
     */
    boolean shouldRetry();

}
