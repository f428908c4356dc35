/*
 * Collapses the open condition tab when a touch lands on any view other than the condition grid.
 * It returns false, so the touch still reaches that view.
 */
package raldano.decorationowner;

import android.view.MotionEvent;
import android.view.View;

class OutsideTouchListener implements View.OnTouchListener
{
    final CaseFragment owner;

    OutsideTouchListener(CaseFragment owner)
    {
        this.owner = owner;
    }
    
    @Override
    public boolean onTouch(View view, MotionEvent event)
    {
        if(!view.equals(owner.conditionGrid))
        {
            owner.collapseConditions();
        }
        
        return false;
    }
}
