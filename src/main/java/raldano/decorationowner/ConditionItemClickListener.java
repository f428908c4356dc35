/*
 * Applies a grid pick to the open filter tab. It records the position, clicks the tab to close its
 * grid, and sets the tab label and the static query filter. Then it rebuilds the filter conditions
 * from all three tab selections and passes them to BidFragment.filterItems. Position 0 clears the
 * filter and restores the tab's default label.
 */
package raldano.decorationowner;

import android.hx.json.JsonRecord;
import android.view.View;
import android.widget.AdapterView;

import raldano.decorowner.R;

class ConditionItemClickListener implements AdapterView.OnItemClickListener
{

	final BidFragment fragment;

	ConditionItemClickListener(BidFragment fragment)
	{
		this.fragment = fragment;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View v, int position, long id)
	{
		// The record gives only the label and the static filter of the tab being changed; the
		// later condition values are looked up by stored position.
		JsonRecord record = (JsonRecord) fragment.conditionGrid.getAdapter().getItem(position);
		switch (fragment.selectedTab)
		{
		case 0:
		{
			fragment.tab0Selection = position;
			fragment.tab0Layout.performClick();
			// 设置text
			if (fragment.tab0Selection == 0)
			{
				if (BidFragment.mode == 1)
				{
					fragment.tab0Text.setText("装修类型");
				}
				else if (BidFragment.mode == 0)
				{
					fragment.tab0Text.setText("设计风格");
				}
				BidFragment.projectType = "";
			}
			else
			{
				fragment.tab0Text.setText(record.getString("description"));
				BidFragment.projectType = record.getString("id");
			}
		}
			break;
		case 1:
		{
			fragment.tab1Selection = position;
			fragment.tab1Layout.performClick();
			if (fragment.tab1Selection == 0)
			{
				fragment.tab1Text.setText(fragment.getString(R.string.conditions_layout));
				BidFragment.layout = "";
			}
			else
			{
				fragment.tab1Text.setText(record.getString("description"));
				BidFragment.layout = record.getString("id");
			}

		}
			break;
		case 2:
		{
			fragment.tab2Selection = position;
			fragment.tab2Layout.performClick();
			if (fragment.tab2Selection == 0)
			{
				if (BidFragment.mode == 1)
				{
					fragment.tab2Text.setText("装修预算");
				}
				else if (BidFragment.mode == 0)
				{
					fragment.tab2Text.setText("设计价格");
				}
				BidFragment.budget = "";
			}
			else
			{
				fragment.tab2Text.setText(record.getString("description"));
				BidFragment.budget = record.getString("id");
			}
		}
			break;
		}

		// Rebuilt from every tab's stored position, so a change in one tab keeps the other tabs'
		// filters. Example: mode 1 with tab0Selection 2 gives conditions[0] true and typeList
		// record 2's id, "1".
		boolean[] conditions = new boolean[] { false, false, false };
		String[] conditionValues = new String[3];

		if (fragment.tab0Selection != 0)
		{
			conditions[0] = true;
			if (BidFragment.mode == 1)
			{
				conditionValues[0] = fragment.typeList.getRecord(fragment.tab0Selection).getString("id");
			}
			else
			{
				conditionValues[0] = fragment.styleList.getRecord(fragment.tab0Selection).getString("id");
			}
		}
		if (fragment.tab1Selection != 0)
		{
			conditions[1] = true;
			conditionValues[1] = fragment.layoutList.getRecord(fragment.tab1Selection).getString("description");
		}
		if (fragment.tab2Selection != 0)
		{
			conditions[2] = true;
			if (BidFragment.mode == 1)
			{
				conditionValues[2] = fragment.budgetList.getRecord(fragment.tab2Selection).getString("id");
			}
			else
			{
				conditionValues[2] = fragment.priceList.getRecord(fragment.tab2Selection).getString("id");
			}
		}

		fragment.filterItems(conditions, conditionValues);
	}

}
