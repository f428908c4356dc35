/*
 * Handles a pick in the condition grid for whichever tab is open. It stores the picked position
 * for that tab, collapses the tab by clicking it again, and updates the tab label and one of
 * CaseFragment's static filter ids. It then rebuilds all three filters and hands them to
 * applyFilter. Position 0 in each option list means no filter: it restores the tab's default label
 * and clears the filter id.
 */
package raldano.decorationowner;

import android.view.View;
import android.widget.AdapterView;

import android.hx.json.JsonRecord;
import raldano.decorowner.R;

class CaseConditionClickListener implements AdapterView.OnItemClickListener
{
    final CaseFragment owner;
    
    CaseConditionClickListener(CaseFragment owner)
    {
        this.owner = owner;
    }
    
    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id)
    {
        // Read from the grid adapter, which holds the open tab's option list, so it is the record
        // at the same position in that list.
        JsonRecord item = (JsonRecord)owner.conditionGrid.getAdapter().getItem(position);

        switch(owner.selectedTab)
        {
        case 0:
            owner.firstTabPosition = position;
            // Clicking the open tab collapses it and sets selectedTab to -1, but the switch has
            // already chosen its case, so this does not change which branch runs.
            owner.firstTab.performClick();
            if(owner.firstTabPosition == 0)
            {
                if(CaseFragment.tabFlag == 1)
                    owner.firstTabText.setText("装修风格");
                else if(CaseFragment.tabFlag == 0)
                    owner.firstTabText.setText("设计风格");
                CaseFragment.projectTypeFilter = "";
                break;
            }
            owner.firstTabText.setText(item.getString("description"));
            CaseFragment.projectTypeFilter = item.getString("id");
            break;
        case 1:
            owner.secondTabPosition = position;
            owner.secondTab.performClick();
            if(owner.secondTabPosition == 0)
            {
                owner.secondTabText.setText(owner.getString(R.string.conditions_layout));
                CaseFragment.layoutFilter = "";
                break;
            }
            owner.secondTabText.setText(item.getString("description"));
            CaseFragment.layoutFilter = item.getString("id");
            break;
        case 2:
            owner.thirdTabPosition = position;
            owner.thirdTab.performClick();
            if(owner.thirdTabPosition == 0)
            {
                if(CaseFragment.tabFlag == 1)
                    owner.thirdTabText.setText("装修价格");
                else if(CaseFragment.tabFlag == 0)
                    owner.thirdTabText.setText("设计价格");
                CaseFragment.budgetFilter = "";
                break;
            }
            owner.thirdTabText.setText(item.getString("description"));
            CaseFragment.budgetFilter = item.getString("id");
            break;
        }
        
        // Rebuilt from all three stored positions, not just the changed tab. For example, with
        // positions 2, 0 and 1, changes is {true, false, true} and filters[1] stays null. The
        // budget filter takes the record's id, while the other two take its description.
        boolean[] changes = { false, false, false };
        String[] filters = new String[3];

        if(owner.firstTabPosition != 0)
        {
            changes[0] = true;
            filters[0] = owner.styleDictionary.getRecord(owner.firstTabPosition).getString("description");
        }

        if(owner.secondTabPosition != 0)
        {
            changes[1] = true;
            filters[1] = owner.layoutDictionary.getRecord(owner.secondTabPosition).getString("description");
        }

        if(owner.thirdTabPosition != 0)
        {
            changes[2] = true;
            filters[2] = owner.budgetOptions.getRecord(owner.thirdTabPosition).getString("id");
        }
        
        owner.applyFilter(changes, filters);
    }
}
