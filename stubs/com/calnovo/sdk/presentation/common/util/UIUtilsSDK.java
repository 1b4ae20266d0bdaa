// Part of the reader SDK stand-in (see com.calnovo.sdk.CalnovoPro).
package com.calnovo.sdk.presentation.common.util;

import android.content.Context;

public final class UIUtilsSDK {
  private UIUtilsSDK() {}

  /** Tablets are the screens at least 600dp wide in their narrow side. */
  public static boolean isTablet(Context context) {
    return context != null
        && context.getResources().getConfiguration().smallestScreenWidthDp >= 600;
  }
}
