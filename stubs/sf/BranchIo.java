// Stand-in for the Branch deep link service: the session init reports the deep link that the
// launching intent carries, as {"deeplink_url": ...}, or no data when it carries none.
package sf;

import android.app.Activity;
import android.net.Uri;
import org.json.JSONException;
import org.json.JSONObject;

public final class BranchIo {
  private BranchIo() {}

  public interface InitListener {
    void onInitFinished(JSONObject data, Exception error);
  }

  public static void initialize() {}

  public static void initSession(Activity activity, InitListener listener) {
    Uri link = activity.getIntent() == null ? null : activity.getIntent().getData();
    if (link == null) {
      listener.onInitFinished(null, null);
      return;
    }
    try {
      listener.onInitFinished(new JSONObject().put("deeplink_url", link.toString()), null);
    } catch (JSONException e) {
      listener.onInitFinished(null, e);
    }
  }
}
