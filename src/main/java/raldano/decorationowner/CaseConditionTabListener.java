/*
 * Toggles one of the case screen's three condition tabs and the option grid they share. Each tab
 * has its own listener with its own expanded flag, while the owner's selectedTab records the open
 * tab, or -1 when none is open. Opening a tab first closes any other open tab by clicking it, then
 * loads this tab's option list into the grid's CaseConditionAdapter.
 */
package raldano.decorationowner;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import android.hx.json.JsonList;

class CaseConditionTabListener implements View.OnClickListener
{
    final CaseFragment owner;
    int tabIndex;
    boolean expanded;

    TextView tabLabel;
    ImageView tabArrow;
    LinearLayout tabLayout;
    JsonList options;

    public CaseConditionTabListener(CaseFragment owner, int tabIndex)
    {
        this.owner = owner;
        options = new JsonList();
        expanded = false;
        this.tabIndex = tabIndex;
        // All three tabs share one grid adapter, and only the first listener built creates it.
        if(owner.conditionGrid.getAdapter() == null) owner.conditionGrid.setAdapter(new CaseConditionAdapter(owner));
    }

    private void collapseOthers()
    {
        // Clicking the other open tab runs that tab's listener, which takes its collapse branch
        // and sets selectedTab to -1 before this listener claims it.
        if(owner.selectedTab != tabIndex && owner.selectedTab != -1)
        {
            switch(owner.selectedTab)
            {
            case 0:
                owner.firstTab.performClick();
                break;
            case 1:
                owner.secondTab.performClick();
                break;
            case 2:
                owner.thirdTab.performClick();
                break;
            }
        }
    }

    @Override
    public void onClick(View v)
    {
        // The tab's views and options are looked up on each click, so a dictionary the owner
        // replaces after construction is still picked up.
        switch(tabIndex)
        {
        case 0:
            tabLabel = owner.firstTabText;
            tabArrow = owner.firstTabArrow;
            tabLayout = owner.firstTab;
            options = owner.styleDictionary;
            break;
        case 1:
            tabLabel = owner.secondTabText;
            tabArrow = owner.secondTabArrow;
            tabLayout = owner.secondTab;
            options = owner.layoutDictionary;
            break;
        case 2:
            tabLabel = owner.thirdTabText;
            tabArrow = owner.thirdTabArrow;
            tabLayout = owner.thirdTab;
            options = owner.budgetOptions;
            break;
        }
        if(expanded)
        {
            owner.selectedTab = -1;
            expanded = false;
            tabLabel.setTextColor(owner.defaultColor);
            tabArrow.setImageDrawable(owner.triangleDown);
            owner.conditionGrid.setVisibility(View.GONE);
        }
        else
        {
            collapseOthers();
            owner.selectedTab = tabIndex;
            expanded = true;
            tabLabel.setTextColor(owner.pressedColor);
            tabArrow.setImageDrawable(owner.triangleUp);
            ((CaseConditionAdapter)owner.conditionGrid.getAdapter()).setItems(options);
            ((CaseConditionAdapter)owner.conditionGrid.getAdapter()).notifyDataSetChanged();
            owner.conditionGrid.setVisibility(View.VISIBLE);
        }
    }
}
