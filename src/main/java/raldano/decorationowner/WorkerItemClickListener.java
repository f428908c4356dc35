/*
 * Opens ATheyDetail for a tapped worker row.
 */
package raldano.decorationowner;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

class WorkerItemClickListener implements AdapterView.OnItemClickListener {

	final TheyFragment owner;

	WorkerItemClickListener(TheyFragment owner) {
		this.owner = owner;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {
		Intent intent = new Intent(owner.getActivity(), ATheyDetail.class);
		// The record is read by position from workerData at click time, so it matches the adapter,
		// and it is passed on as a JSON string.
		intent.putExtra("data", owner.workerData.getRecord(position).toString());
		intent.putExtra("type", "worker");
		owner.startActivity(intent);
	}
}
