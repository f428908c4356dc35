/*
 * Receives the result of a decoration case list request. A refresh (loadMore false) replaces
 * leftCached with the returned projects and refills leftFiltered, while a load-more appends them
 * to both lists. In each case the matching refresh-layout indicator is stopped. An empty or failed
 * load-more decrements the static leftPageIndex.
 */
package raldano.decorationowner;

import android.widget.Toast;

import android.hx.json.JsonList;
import android.hx.json.JsonRecord;
import android.hx.net.request.RequestCallback;

class DecorListCallback implements RequestCallback
{
    final CaseFragment owner;
    final boolean loadMore;

    DecorListCallback(CaseFragment owner, boolean loadMore)
    {
        this.owner = owner;
        this.loadMore = loadMore;
    }

    @Override
    public void onResult(int code, JsonRecord results, String info)
    {
        if(code == RESULT_SUCCESSFUL)
        {
            if(loadMore) owner.leftRefresh.setLoading(false);
            else owner.leftRefresh.setRefreshing(false);
            
            // The results hold the project array as a JSON string under "projects", which is
            // parsed into a new list.
            JsonList list = new JsonList(results.getString("projects"));
            if(loadMore)
            {
                // An empty page means nothing more to load. leftPageIndex steps back so the next
                // load-more asks for the same page.
                if(list.size() == 0)
                {
                    Toast.makeText(owner.getContext(), "到此为止了，已经没有更多数据了啦！", Toast.LENGTH_SHORT).show();
                    CaseFragment.leftPageIndex--;
                }
                else
                {
                    owner.leftCached.addAll(list);
                    owner.leftFiltered.addAll(list);
                    owner.leftAdapter.notifyDataSetChanged();
                }
            }
            else
            {
                owner.leftFiltered.clear();
                owner.leftFiltered.addAll(list);
                // leftCached is replaced by the new list object rather than cleared, while
                // leftFiltered is emptied and refilled in place.
                owner.leftCached = list;
                owner.leftAdapter.notifyDataSetChanged();
            }
        }
        else if(code == RESULT_UNSUCCESSFUL)
        {
            if(loadMore)
            {
                owner.leftRefresh.setLoading(false);
                // A failed load-more also gives back its page number.
                CaseFragment.leftPageIndex--;
            }
            else owner.leftRefresh.setRefreshing(false);
            // On an unsuccessful result the server's info text is shown, for a refresh and for a
            // load-more alike.
            Toast.makeText(owner.getContext(), info, Toast.LENGTH_SHORT).show();
        }
    }
}
