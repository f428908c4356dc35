/*
 * Finishes the first publish step. On success it stores the new projectId on ADecorPublish, which
 * PublishPicUploadSource later sends, and swaps pageZero for pageOne. On failure it only shows the
 * error message and stays on the first page.
 */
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
	public void onResult(int flag, JsonRecord result, String errorMessage) {
		if (flag == RESULT_SUCCESSFUL){
			publish.projectId = result.getString("projectId");
			publish.pageZero.setVisibility(View.GONE);
			publish.pageOne.setVisibility(View.VISIBLE);
		} else
			Toast.makeText(publish.getApplicationContext(), errorMessage, Toast.LENGTH_SHORT).show();
	}
	
}
