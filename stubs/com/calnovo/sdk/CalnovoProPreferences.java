// Part of the reader SDK stand-in (see CalnovoPro): the reader's own settings, kept on the device,
// and the action of the thank-you button shown at the end of an issue.
package com.calnovo.sdk;

import android.content.Context;
import android.content.SharedPreferences;
import com.calnovo.sdk.presentation.reader.view.custom.AutoDeleteMode;

public final class CalnovoProPreferences {
  private final SharedPreferences preferences;
  private int thankYouButtonLabel;
  private int thankYouSuccessMessage;
  private ThankYouAction thankYouAction;

  CalnovoProPreferences(Context context) {
    preferences = context.getSharedPreferences("calnovo_sdk", Context.MODE_PRIVATE);
  }

  /** The issue a reader screen shows. */
  public static final class IssueViewIdentifier {
    public final int issueId;
    public final int publicationId;

    public IssueViewIdentifier(int issueId, int publicationId) {
      this.issueId = issueId;
      this.publicationId = publicationId;
    }
  }

  public interface ThankYouAction {
    void onClick(IssueViewIdentifier issue);
  }

  public void setThankYouForReadingButtonAction(int buttonLabel, ThankYouAction action,
      int successMessage) {
    thankYouButtonLabel = buttonLabel;
    thankYouAction = action;
    thankYouSuccessMessage = successMessage;
  }

  public int getThankYouButtonLabel() {
    return thankYouButtonLabel;
  }

  public int getThankYouSuccessMessage() {
    return thankYouSuccessMessage;
  }

  /** What a tap on the thank-you button of the issue does. */
  public void clickThankYouButton(IssueViewIdentifier issue) {
    if (thankYouAction != null) {
      thankYouAction.onClick(issue);
    }
  }

  /** The configured default until the user picks another. */
  public AutoDeleteMode getAutoDeleteMode() {
    String mode = preferences.getString("auto_delete_mode", null);
    return mode != null ? AutoDeleteMode.valueOf(mode)
        : CalnovoPro.sdk().getConfiguration().defaultAutoDeleteMode;
  }

  public void setAutoDeleteMode(AutoDeleteMode mode) {
    preferences.edit().putString("auto_delete_mode", mode.name()).apply();
  }
}
