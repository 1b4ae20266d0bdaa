// Stand-in for the Gigya sign-in service: the accounts are kept on the device (SharedPreferences
// "gigya_accounts"), keyed by their email in lower case, which is also the account's user id.
// Registering adds an account, logging in checks its password, a password reset checks that the
// address has an account. Refusals are GigyaExceptions.
package gigya;

import android.content.Context;
import android.content.SharedPreferences;
import com.calnovo.services.model.exception.GigyaException;
import java.util.Locale;
import org.json.JSONException;
import org.json.JSONObject;

public final class GigyaService {
  public static final int VALIDATION_ERROR = 400009;
  public static final int EMAIL_EXISTS = 400003;
  public static final int INVALID_LOGIN = 403042;
  public static final int NO_ACCOUNT = 403047;

  private final SharedPreferences accounts;

  public GigyaService(Context context) {
    accounts = context.getSharedPreferences("gigya_accounts", Context.MODE_PRIVATE);
  }

  private static String userId(String email) {
    return email.trim().toLowerCase(Locale.ROOT);
  }

  /** Adds the account and returns its user id. */
  public String register(String email, String password, String firstName, String lastName,
      String accountId, boolean optOutMarketing) throws GigyaException {
    String userId = userId(email);
    if (accounts.contains(userId)) {
      throw new GigyaException(VALIDATION_ERROR, EMAIL_EXISTS, String.valueOf(EMAIL_EXISTS),
          "This email address is already registered");
    }
    try {
      accounts.edit().putString(userId, new JSONObject().put("password", password)
          .put("firstName", firstName).put("lastName", lastName).put("accountId", accountId)
          .put("optOutMarketing", optOutMarketing).toString()).apply();
    } catch (JSONException e) {
      throw new IllegalStateException(e);
    }
    return userId;
  }

  /** Returns the user id of the account, when the password is the account's. */
  public String login(String email, String password) throws GigyaException {
    String account = accounts.getString(userId(email), null);
    try {
      if (account != null && new JSONObject(account).getString("password").equals(password)) {
        return userId(email);
      }
    } catch (JSONException e) {
      throw new IllegalStateException(e);
    }
    throw new GigyaException(INVALID_LOGIN, 0, String.valueOf(INVALID_LOGIN),
        "Invalid login or password");
  }

  /** Sends the address a link to reset its password, when it has an account. */
  public void resetPassword(String email) throws GigyaException {
    if (!accounts.contains(userId(email))) {
      throw new GigyaException(NO_ACCOUNT, 0, String.valueOf(NO_ACCOUNT),
          "There is no account with this email address");
    }
  }
}
