/*
 * Handles the reply to a password change. On success it saves the new credentials with
 * PreferenceUtils and closes the screen. On an "ERROR" status it shows the server's message and
 * leaves the screen open. On a failed request it shows the error and closes.
 */
package raldano.decorationowner;

import android.hx.cache.PreferenceUtils;
import android.hx.json.JsonRecord;
import android.hx.net.request.RequestCallback;
import android.widget.Toast;

class PasswordModifyCallback
  implements RequestCallback
{
  final APasswordModify activity;
  final String username;
  final String password;

  PasswordModifyCallback(APasswordModify activity, String username, String password)
  {
    this.activity = activity;
    this.username = username;
    this.password = password;
  }

  @Override
  public void onResult(int code, JsonRecord record, String error)
  {
    if (code == RESULT_SUCCESSFUL)
    {
      // Only the exact status "ERROR" counts as failure, and any other status is taken as success.
      if (record.getString("status").equals("ERROR"))
      {
        Toast.makeText(this.activity.getApplicationContext(), record.getString("message"), Toast.LENGTH_SHORT).show();
      }
      else
      {
        Toast.makeText(this.activity.getApplicationContext(), "密码修改成功!", Toast.LENGTH_SHORT).show();
        // The username and password given at construction are what get stored, so they must be the
        // new values.
        PreferenceUtils.saveLogin(this.activity.getApplicationContext(), this.username, this.password);
        this.activity.finish();
      }
    }
    else
    {
      Toast.makeText(this.activity.getApplicationContext(), error, Toast.LENGTH_SHORT).show();
      this.activity.finish();
    }
  }
}
