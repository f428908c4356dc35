/*
 * Forwards a click on its view to APasswordModify.submit, and no other logic runs here.
 */
package raldano.decorationowner;

import android.view.View;

class PasswordModifySubmitListener
  implements View.OnClickListener
{
  final APasswordModify activity;

  PasswordModifySubmitListener(APasswordModify activity)
  {
    this.activity = activity;
  }

  @Override
  public void onClick(View view)
  {
    this.activity.submit();
  }
}
