// Stand-in for the store's in-app review prompt (a store service, not rebuilt): a request is
// written to the log under the tag "Review" instead of showing the store's dialog.
package fe;

import android.util.Log;

public final class ReviewInteractor {
  public static final String TAG = "Review";

  public void requestReview() {
    Log.i(TAG, "review requested");
  }
}
