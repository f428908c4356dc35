package raldano.decorationowner;

import android.hx.json.JsonRecord;
import android.hx.net.request.RequestCallback;
import android.view.View;
import android.widget.Toast;

class DesignPublishResultCallback implements RequestCallback {
	final ADesignPublish publish;
	DesignPublishResultCallback(ADesignPublish publish) {
		this.publish = publish;
	}
	@Override
	public void onResult(int flag, JsonRecord response, String errorMessage) {
		// Success stores the new projectId and moves from page 0 to page 1; a failure shows
		// errorMessage and stays on page 0.
		if (flag == RESULT_SUCCESSFUL) {
			publish.projectId = response.getString("projectId");
			publish.page0View.setVisibility(View.GONE);
			publish.page1View.setVisibility(View.VISIBLE);
		} else
			Toast.makeText(publish.getApplicationContext(), errorMessage, Toast.LENGTH_SHORT).show();
	}
}
