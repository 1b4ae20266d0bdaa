// Part of the reader SDK stand-in (see com.calnovo.sdk.CalnovoPro): the reader's ways of
// navigating, as configured.
package com.calnovo.sdk.domain.interactor;

import com.calnovo.sdk.CalnovoConfiguration;
import com.calnovo.sdk.CalnovoPro;
import java.util.ArrayList;
import java.util.List;

public final class ReaderCustomizationInteractor {
  public enum HowToNavigateOption {
    TAP_ON,
    SWIPE,
    PDF_MODE,
    TEXT_MODE,
    TEXT_TOOLS,
    BOOKMARK,
    CONTENT_OVERVIEW
  }

  /** Tap and swipe always; the modes, text tools and bookmarks when the reader has them. */
  public List<HowToNavigateOption> getHowToNavigateOptions() {
    CalnovoConfiguration configuration = CalnovoPro.sdk().getConfiguration();
    List<HowToNavigateOption> options = new ArrayList<>();
    options.add(HowToNavigateOption.TAP_ON);
    options.add(HowToNavigateOption.SWIPE);
    if (configuration.pdfModeEnabled) {
      options.add(HowToNavigateOption.PDF_MODE);
    }
    if (configuration.textModeEnabled) {
      options.add(HowToNavigateOption.TEXT_MODE);
      options.add(HowToNavigateOption.TEXT_TOOLS);
    }
    if (configuration.bookmarkEnabled) {
      options.add(HowToNavigateOption.BOOKMARK);
    }
    options.add(HowToNavigateOption.CONTENT_OVERVIEW);
    return options;
  }
}
