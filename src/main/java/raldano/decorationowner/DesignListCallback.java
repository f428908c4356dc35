/*
 * Receives the result of a design case list request. A refresh (loadMore false) replaces
 * rightCached with the returned projects and refills rightFiltered, while a load-more appends them
 * to both lists. In each case the matching refresh-layout indicator is stopped. An empty or failed
 * load-more decrements the static rightPageIndex.
 */
package raldano.decorationowner;

import android.widget.Toast;

import android.hx.json.JsonList;
import android.hx.json.JsonRecord;
import android.hx.net.request.RequestCallback;

class DesignListCallback implements RequestCallback
{
    final CaseFragment owner;
    final boolean loadMore;

    DesignListCallback(CaseFragment owner, boolean loadMore)
    {
        this.owner = owner;
        this.loadMore = loadMore;
    }

    @Override
    public void onResult(int code, JsonRecord results, String info)
    {
        if(code == RESULT_SUCCESSFUL)
        {
            if(loadMore) owner.rightRefresh.setLoading(false);
            else owner.rightRefresh.setRefreshing(false);
            
            // The results hold the project array as a JSON string under "projects", which is
            // parsed into a new list.
            JsonList list = new JsonList(results.getString("projects"));
            if(loadMore)
            {
                // An empty page means nothing more to load. rightPageIndex steps back so the next
                // load-more asks for the same page.
                if(list.size() == 0)
                {
                    Toast.makeText(owner.getContext(), "到此为止了，已经没有更多数据了啦！", Toast.LENGTH_SHORT).show();
                    CaseFragment.rightPageIndex--;
                }
                else
                {
                    owner.rightCached.addAll(list);
                    owner.rightFiltered.addAll(list);
                    owner.rightAdapter.notifyDataSetChanged();
                }
            }
            else
            {
                owner.rightFiltered.clear();
                owner.rightFiltered.addAll(list);
                // rightCached is replaced by the new list object rather than cleared, while
                // rightFiltered is emptied and refilled in place.
                owner.rightCached = list;
                owner.rightAdapter.notifyDataSetChanged();
            }
        }
        else if(code == RESULT_UNSUCCESSFUL)
        {
            if(loadMore)
            {
                owner.rightRefresh.setLoading(false);
                // A failed load-more also gives back its page number.
                CaseFragment.rightPageIndex--;
            }
            else owner.rightRefresh.setRefreshing(false);
            // On an unsuccessful result the server's info text is shown, for a refresh and for a
            // load-more alike.
            Toast.makeText(owner.getContext(), info, Toast.LENGTH_SHORT).show();
        }
    }
}
