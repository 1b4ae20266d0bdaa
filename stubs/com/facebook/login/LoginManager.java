// Stand-in for Facebook Login: no Facebook app or account can be reached from this device, so a
// login ends at once with an error, and no login result is ever pending.
package com.facebook.login;

import android.content.Intent;

public final class LoginManager {
  private LoginManager() {}

  public interface Callback {
    void onError(String message);
  }

  public static void logIn(Callback callback) {
    // The callback runs before logIn returns, while Facebook's SDK reports a login later through
    // the activity result.
    callback.onError("Facebook is not available on this device");
  }

  /** Hands a login's result on to the callback; false, as no login of this stand-in is pending. */
  public static boolean onActivityResult(int requestCode, int resultCode, Intent data,
      Callback callback) {
    return false;
  }
}
