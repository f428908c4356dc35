/*
 * Binds the project list of AMyPros to list rows, reading activity.list on every call so a reload
 * shows up after notifyDataSetChanged. Each row takes its picture, title, layout and area straight
 * from the record. Its type and budget labels are looked up in tables on the activity, and the
 * record's kind chooses the tables. Rows are recycled through a MyProsViewHolder kept in the row's
 * tag.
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

class MyProsAdapter extends BaseAdapter
{
  MyProsViewHolder holder;
  final AMyPros activity;

  MyProsAdapter(AMyPros activity)
  {
    this.activity = activity;
  }

  @Override
  public int getCount()
  {
    // An empty list gives zero rows. The count is read fresh on each call.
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
    // Ids are list positions, not server ids.
    return position;
  }

  @Override
  public View getView(int position, View convertView, ViewGroup parent)
  {
    // Inflation and findViewById happen only for new rows. Recycled rows already carry their
    // holder.
    if (convertView == null)
    {
      this.holder = new MyProsViewHolder();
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
    this.holder = ((MyProsViewHolder)convertView.getTag());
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
      // Appends the square-metre unit to the raw area text.
      this.holder.areaView.setText(record.getString("area") + "㎡");
      // kind "0" reads style and budget through the design maps. Every other kind indexes
      // packageTypes and uses budgetMap.
      if (record.getString("kind").equals("0"))
      {
        this.holder.kindView.setText("设计项目");
        try
        {
          String style = record.getString("style");
          // An empty value blanks the label explicitly, so a recycled row does not show the
          // previous project's style.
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
          // An out-of-range projectType index lands here, which leaves budgetView as it was for
          // this bind.
          e.printStackTrace();
        }
      }
    }
    return convertView;
  }
}
