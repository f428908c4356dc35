/*
 * Opens AProProcess for a tapped project. It passes a fixed title and the type "historypro", and
 * puts the row's record, serialized with toString, in the "data" extra.
 */
package raldano.decorationowner;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

class HistoryProsItemClickListener
  implements AdapterView.OnItemClickListener
{
  final AMyHistoryPros activity;

  HistoryProsItemClickListener(AMyHistoryPros activity)
  {
    this.activity = activity;
  }

  @Override
  public void onItemClick(AdapterView<?> parent, View view, int position, long id)
  {
    Intent intent = new Intent(this.activity.getApplicationContext(), AProProcess.class);
    intent.putExtra("title", "已完成的项目");
    intent.putExtra("type", "historypro");
    // Sending the record as text keeps the extra a plain String.
    intent.putExtra("data", this.activity.list.getRecord(position).toString());
    this.activity.startActivity(intent);
  }
}
