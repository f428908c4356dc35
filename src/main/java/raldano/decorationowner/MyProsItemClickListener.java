/*
 * Opens AProProcess for the tapped row. It passes a fixed title and the type "ondoing", and puts
 * the row's record, serialized with toString, in the "data" extra.
 */
package raldano.decorationowner;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

class MyProsItemClickListener
  implements AdapterView.OnItemClickListener
{
  final AMyPros activity;

  MyProsItemClickListener(AMyPros activity)
  {
    this.activity = activity;
  }

  @Override
  public void onItemClick(AdapterView<?> parent, View view, int position, long id)
  {
    Intent intent = new Intent(this.activity.getApplicationContext(), AProProcess.class);
    intent.putExtra("title", "正在施工的项目");
    intent.putExtra("type", "ondoing");
    // position indexes activity.list directly, matching the positions MyProsAdapter uses.
    intent.putExtra("data", this.activity.list.getRecord(position).toString());
    this.activity.startActivity(intent);
  }
}
