/*
 * Opens ATheyDetail for a tapped designer row.
 */
package raldano.decorationowner;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

class DesignerItemClickListener implements AdapterView.OnItemClickListener {

	final TheyFragment owner;

	DesignerItemClickListener(TheyFragment owner) {
		this.owner = owner;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {
		Intent intent = new Intent(owner.getActivity(), ATheyDetail.class);
		// The record is read by position from designerData at click time, so it matches what the
		// adapter shows, and it is passed on as a JSON string.
		intent.putExtra("data",
				owner.designerData.getRecord(position).toString());
		intent.putExtra("type", "designer");
		owner.startActivity(intent);
	}
}
