/*
 * Binds the project list held by AMyHistoryPros to list rows, reading activity.list on every call.
 * Each row shows a picture, title, layout, area and a kind label. Its type and budget labels come
 * from lookup tables on the activity, and the record's kind decides which tables are used. Rows
 * are recycled through a HistoryProsViewHolder stored in the row's tag.
 */
package raldano.decorationowner;

import android.hx.json.JsonRecord;
import android.hx.net.ImageLoaderHolder;
import android.hx.net.StringUtils;
import android.hx.net.UrlUtil;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import raldano.decorowner.R;

class HistoryProsAdapter extends BaseAdapter
{
  HistoryProsViewHolder holder;
  final AMyHistoryPros activity;

  HistoryProsAdapter(AMyHistoryPros activity)
  {
    this.activity = activity;
  }

  @Override
  public int getCount()
  {
    // The count follows activity.list, which HistoryProsLoadCallback replaces before it calls
    // notifyDataSetChanged.
    return this.activity.list.size();
  }

  @Override
  public Object getItem(int position)
  {
    return this.activity.list.getRecord(position);
  }

  @Override
  public long getItemId(int position)
  {
    return position;
  }

  @Override
  public View getView(int position, View convertView, ViewGroup parent)
  {
    // Views are looked up only when a row is first inflated. Recycled rows reuse the holder from
    // their tag.
    if (convertView == null)
    {
      this.holder = new HistoryProsViewHolder();
      convertView = LayoutInflater.from(this.activity.getApplicationContext()).inflate(R.layout.il_mybids, null);
      this.holder.titleView = ((TextView)convertView.findViewById(R.id._tv_projecttitle));
      this.holder.kindView = ((TextView)convertView.findViewById(R.id._tv_projectkind));
      this.holder.typeView = ((TextView)convertView.findViewById(R.id._tv_projecttype));
      this.holder.layoutView = ((TextView)convertView.findViewById(R.id._tv_layout));
      this.holder.areaView = ((TextView)convertView.findViewById(R.id._tv_area));
      this.holder.budgetView = ((TextView)convertView.findViewById(R.id._tv_budget));
      this.holder.imageView = ((ImageView)convertView.findViewById(R.id._iv));
      convertView.setTag(this.holder);
    }
    // Reading the tag back makes holder match convertView in both branches.
    this.holder = ((HistoryProsViewHolder)convertView.getTag());
    JsonRecord record = this.activity.list.getRecord(position);
    // A position with no record gives its row view unbound.
    if (record == null)
    {
      return convertView;
    }
    else
    {
      // The layoutPic path is URL-encoded and appended to a fixed server base before it is loaded
      // into the row's image.
      ImageLoaderHolder.display("http://203.0.113.10/" + UrlUtil.encodePath(record.getString("layoutPic")), this.holder.imageView, this.activity.getApplicationContext());
      this.holder.titleView.setText(record.getString("projectTitle"));
      this.holder.layoutView.setText(record.getString("layout"));
      // A square-metre sign is appended, so "85" shows as "85㎡".
      this.holder.areaView.setText(record.getString("area") + "㎡");
      // kind "0" is a design project, looked up in styleMap and designPriceMap. Any other kind
      // uses packageTypes and budgetMap.
      if (record.getString("kind").equals("0"))
      {
        this.holder.kindView.setText("设计项目");
        try
        {
          String style = record.getString("style");
          // An empty style clears the label. Otherwise a recycled row would keep the previous
          // project's text.
          if (StringUtils.isEmpty(style))
            this.holder.typeView.setText("");
          else
            this.holder.typeView.setText((CharSequence)this.activity.styleMap.get(style));
          String budget = record.getString("budget");
          if (StringUtils.isEmpty(budget))
            this.holder.budgetView.setText("");
          else
            this.holder.budgetView.setText((CharSequence)this.activity.designPriceMap.get(budget));
        }
        catch (ArrayIndexOutOfBoundsException e)
        {
          e.printStackTrace();
        }
      }
      else
      {
        this.holder.kindView.setText("装修项目");
        try
        {
          String projectType = record.getString("projectType");
          if (StringUtils.isEmpty(projectType))
            this.holder.typeView.setText("");
          else
            this.holder.typeView.setText(this.activity.packageTypes[Integer.parseInt(projectType)]);
          String budget = record.getString("budget");
          if (StringUtils.isEmpty(budget))
            this.holder.budgetView.setText("");
          else
            this.holder.budgetView.setText((CharSequence)this.activity.budgetMap.get(budget));
        }
        catch (ArrayIndexOutOfBoundsException e)
        {
          // An out-of-range projectType index ends the try early, so budgetView keeps whatever it
          // held for this bind.
          e.printStackTrace();
        }
      }
    }
    return convertView;
  }
}
