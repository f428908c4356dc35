package raldano.decorationowner;

import android.hx.json.JsonRecord;
import android.hx.net.request.RequestCallback;
import android.widget.Toast;

class AppointCallback
  implements RequestCallback
{
  final AAppoint activity;

  AppointCallback(AAppoint activity)
  {
    this.activity = activity;
  }

  @Override
  public void onResult(int code, JsonRecord record, String error)
  {
    // Only a success carries a record, and any status other than "OK" counts as failure. Otherwise
    // only the error text exists. The screen closes in every case.
    if (code == RESULT_SUCCESSFUL)
    {
      if (record.getString("status").equals("OK"))
        Toast.makeText(this.activity.getApplicationContext(), "预约成功！", Toast.LENGTH_SHORT).show();
      else
        Toast.makeText(this.activity.getApplicationContext(), record.getString("message") + "\n" + "预约失败，请重试！", Toast.LENGTH_SHORT).show();
      this.activity.finish();
    }
    else
    {
      Toast.makeText(this.activity.getApplicationContext(), error + "\n" + "预约失败，请重试！", Toast.LENGTH_SHORT).show();
      this.activity.finish();
    }
  }
}
