/*
 * Describes a layout-picture upload for ADecorPublish: the image view to show it in, the upload
 * endpoint, and a form carrying projectId. Uploads are not retried, and every finished result is
 * accepted as it comes.
 */
package raldano.decorationowner;

import android.hx.json.JsonRecord;
import android.hx.pages.UploadTarget;
import android.widget.ImageView;

class PublishPicUploadSource implements UploadTarget {
	
	final ADecorPublish publish;
	
	PublishPicUploadSource(ADecorPublish publish){
		this.publish = publish;
	}
	
	@Override
	public ImageView getImageView() {
		return publish.ivAddPic;
	}

	@Override
	public boolean onUploadFinished(JsonRecord result) {
		// Always reports the result as handled, without reading it.
		return true;
	}

	@Override
	public String getUrl() {
		return "http://203.0.113.10/dp_api/api/v0.1/publish_requirement/layout_pic_upload";
	}

	@Override
	public com.loopj.android.http.RequestParams getParams() {
		com.loopj.android.http.RequestParams params = new com.loopj.android.http.RequestParams();
		// projectId is read when the request is built, so it picks up the id stored by
		// PublishProjectCallback.
		params.put("projectId", publish.projectId);
		return params;
	}

	@Override
	public boolean shouldRetry() {
		return false;
	}
	

}
