package raldano.decorationowner;

import android.hx.json.JsonRecord;
import android.hx.net.request.RequestCallback;
import android.view.View;
import android.widget.Toast;

class PublishProjectCallback implements RequestCallback {
	
	final ADecorPublish publish;
	
	PublishProjectCallback(ADecorPublish publish){
		this.publish = publish;
	}
	
	@Override
	public void onResult(int state, JsonRecord result, String url) {
		if (state == 7){
			publish.projectId = result.getString("projectId");
			publish.pageZero.setVisibility(View.GONE);
			publish.pageOne.setVisibility(View.VISIBLE);
		} else
			Toast.makeText(publish.getApplicationContext(), url, 0).show();
	}
	
}
