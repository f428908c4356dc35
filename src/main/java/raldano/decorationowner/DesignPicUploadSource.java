/*
 * Describes one layout-picture upload for ADesignPublish: the image view to use, the endpoint, the
 * projectId parameter, and no retry.
 */
package raldano.decorationowner;

import android.hx.json.JsonRecord;
import android.hx.pages.UploadTarget;
import android.widget.ImageView;

import com.loopj.android.http.RequestParams;

class DesignPicUploadSource implements UploadTarget {
	final ADesignPublish publish;
	
	DesignPicUploadSource(ADesignPublish publish){
		this.publish = publish;
	}
	
	@Override
	public ImageView getImageView() {
		return publish.addPicView;
	}

	@Override
	public boolean onUploadFinished(JsonRecord result) {
		// Returns true for every result without reading it.
		return true;
	}

	@Override
	public String getUrl() {
		return "http://203.0.113.10/dp_api/api/v0.1/publish_requirement/layout_pic_upload";
	}

	@Override
	public RequestParams getParams() {
		// Reads the screen's projectId at the moment the params are requested.
		RequestParams param = new RequestParams();
		param.put("projectId", publish.projectId);
		return param;
	}

	@Override
	public boolean shouldRetry() {
		// A failed upload is not tried again.
		return false;
	}

}
