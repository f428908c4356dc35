/*
 * Backs the decoration case list with the owner's leftCached records. Each row is an i_case layout
 * showing the record's defaultPic image, loaded through ImageLoaderHolder.
 */
package raldano.decorationowner;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import android.hx.json.JsonRecord;
import android.hx.net.ImageLoaderHolder;
import android.hx.net.UrlUtil;
import raldano.decorowner.R;

class DecorListAdapter extends BaseAdapter
{
    final CaseFragment owner;

    DecorListAdapter(CaseFragment owner)
    {
        this.owner = owner;
    }

    @Override
    public int getCount()
    {
        // Counts leftCached, not leftFiltered, so the list follows whatever DecorListCallback
        // stores in leftCached.
        return owner.leftCached.size();
    }

    @Override
    public Object getItem(int position)
    {
        return owner.leftCached.getRecord(position);
    }

    @Override
    public long getItemId(int position)
    {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent)
    {
        // A new row is inflated on every call and convertView is not used, so rows are never
        // reused.
        View view = LayoutInflater.from(owner.getContext()).inflate(R.layout.i_case, null, false);
        JsonRecord record = owner.leftCached.getRecord(position);
        ImageView iv = (ImageView)view.findViewById(R.id._iv_);
        // The picture path is URL-encoded and appended to a fixed server base.
        String url = "http://203.0.113.10/" + UrlUtil.encodePath(record.getString("defaultPic"));
        ImageLoaderHolder.display(url, iv, owner.getContext());
        return view;
    }
}
