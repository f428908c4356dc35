/*
 * Feeds the detail screen's bids into a ListView, reading each row from detail.bidList so that a
 * reload or a removal shows up after notifyDataSetChanged. Rows are recycled through a
 * BidViewHolder kept in the row view's tag. Each bind attaches new adopt and ignore listeners,
 * which carry the row's position back to the screen.
 */
package raldano.decorationowner;

import android.hx.json.JsonRecord;
import android.hx.net.ImageLoaderHolder;
import android.hx.net.UrlUtil;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.TextView;

import raldano.decorowner.R;

class BidsAdapter extends BaseAdapter
{
  BidViewHolder holder;
  final AMyBidsDetail detail;

  BidsAdapter(AMyBidsDetail detail)
  {
    this.detail = detail;
  }

  @Override
  public int getCount()
  {
    // The count is read live on each call, so replacing bidList in BidsLoadCallback changes it
    // without rebuilding the adapter.
    return this.detail.bidList.size();
  }

  @Override
  public Object getItem(int position)
  {
    return this.detail.bidList.getRecord(position);
  }

  @Override
  public long getItemId(int position)
  {
    // The id is just the position, so ids shift when a bid is removed.
    return position;
  }

  @Override
  public View getView(int position, View convertView, ViewGroup parent)
  {
    // Only a new row is inflated and wired to a fresh holder. A recycled row already carries one
    // in its tag.
    if (convertView == null)
    {
      this.holder = new BidViewHolder();
      convertView = LayoutInflater.from(this.detail.getApplicationContext()).inflate(R.layout.il_mybidsdetail, null);
      this.holder.nameView = ((TextView)convertView.findViewById(R.id._tv_name));
      this.holder.describeView = ((TextView)convertView.findViewById(R.id._tv_describe));
      this.holder.budgetView = ((TextView)convertView.findViewById(R.id._tv_budget));
      this.holder.dateView = ((TextView)convertView.findViewById(R.id._tv_date));
      this.holder.ratingBar = ((RatingBar)convertView.findViewById(R.id._ra_credit));
      this.holder.portraitView = ((ImageView)convertView.findViewById(R.id._iv_portrait));
      this.holder.adoptButton = ((TextView)convertView.findViewById(R.id._tv_adopt));
      this.holder.ignoreButton = ((TextView)convertView.findViewById(R.id._tv_ignore));
      convertView.setTag(this.holder);
    }
    // Reading the tag back covers both branches, so holder matches the row being bound.
    this.holder = ((BidViewHolder)convertView.getTag());
    JsonRecord record = this.detail.bidList.getRecord(position);
    // A position with no record gives its row view unbound.
    if (record == null)
    {
      return convertView;
    }
    else
    {
      this.holder.nameView.setText(record.getString("bidUserName"));
      this.holder.describeView.setText(record.getString("description"));
      this.holder.dateView.setText(record.getString("createDate"));
      this.holder.budgetView.setText(record.getString("price"));
      // score is parsed with Float.parseFloat, so a value such as "4.5" sets a rating of 4.5.
      this.holder.ratingBar.setRating(Float.parseFloat(record.getString("score")));
      ImageLoaderHolder.display("http://203.0.113.10/" + UrlUtil.encodePath(record.getString("headPic")), this.holder.portraitView, this.detail.getApplicationContext());
      // Listeners are replaced on every bind because a recycled row would otherwise keep the
      // position of the bid it showed before.
      this.holder.ignoreButton.setOnClickListener(new IgnoreBidClickListener(this, position));
      this.holder.adoptButton.setOnClickListener(new AdoptBidClickListener(this, position));
    }
    return convertView;
  }
}
