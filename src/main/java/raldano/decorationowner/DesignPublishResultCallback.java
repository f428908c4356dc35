package raldano.decorationowner;

import android.hx.json.JsonRecord;
import android.hx.net.request.RequestCallback;
import android.view.View;

class DesignPublishResultCallback implements RequestCallback {
	final ADesignPublish publish;
	DesignPublishResultCallback(ADesignPublish publish) {
		this.publish = publish;
	}
	@Override
	public void onResult(int requestType, JsonRecord response, String errorMessage) {
		// Only request type 7 is handled: it stores the new projectId and moves from page 0 to
		// page 1. errorMessage is not read.
		if (requestType == 7) {
			publish.projectId = response.getString("projectId");
			publish.page0View.setVisibility(View.GONE);
			publish.page1View.setVisibility(View.VISIBLE);
		}
	}
}
