// Part of the reader SDK stand-in (see CalnovoPro): the reader settings and actions the app gives
// the engine, recorded as given.
package com.calnovo.sdk;

import android.app.Activity;
import android.app.Application;
import com.calnovo.sdk.presentation.reader.view.custom.AutoDeleteMode;
import com.calnovo.sdk.presentation.reader.view.custom.ReadMode;
import fa.AnalyticsTracker;
import gf.ShareArticleListener;
import java.util.ArrayList;
import java.util.List;

public final class CalnovoConfiguration {
  public final boolean bookmarkEnabled;
  public final boolean notificationsEnabled;
  public final boolean ttsEnabled;
  // The user changes these two in the app's reader preferences while the reader runs.
  public boolean mobileDataDownloadsAllowed;
  public boolean thumbnailsNavigationEnabled;
  public final ReadMode defaultReaderMode;
  public final AutoDeleteMode defaultAutoDeleteMode;
  public final boolean pdfModeEnabled;
  public final boolean textModeEnabled;
  public final ShareArticleListener shareStoryLinkListener;
  public final ConversionBoxAction conversionBoxAction;
  public final PaywallConversionButtonAction paywallConversionButtonAction;
  public final MeteredPaywallBannerAction meteredPaywallBannerAction;
  public final List<AnalyticsTracker> trackers;

  private CalnovoConfiguration(Builder builder) {
    bookmarkEnabled = builder.bookmarkEnabled;
    notificationsEnabled = builder.notificationsEnabled;
    ttsEnabled = builder.ttsEnabled;
    mobileDataDownloadsAllowed = builder.mobileDataDownloadsAllowed;
    thumbnailsNavigationEnabled = builder.thumbnailsNavigationEnabled;
    defaultReaderMode = builder.defaultReaderMode;
    defaultAutoDeleteMode = builder.defaultAutoDeleteMode;
    pdfModeEnabled = builder.pdfModeEnabled;
    textModeEnabled = builder.textModeEnabled;
    shareStoryLinkListener = builder.shareStoryLinkListener;
    conversionBoxAction = builder.conversionBoxAction;
    paywallConversionButtonAction = builder.paywallConversionButtonAction;
    meteredPaywallBannerAction = builder.meteredPaywallBannerAction;
    trackers = new ArrayList<>(builder.trackers);
  }

  /** The article a conversion button was tapped in. */
  public static final class ArticleInformation {
    public final int id;
    public final int issueId;
    public final int publicationId;
    public final String title;
    public final String publicationName;
    public final boolean isFeaturedArticle;

    public ArticleInformation(int id, int issueId, int publicationId, String title,
        String publicationName, boolean isFeaturedArticle) {
      this.id = id;
      this.issueId = issueId;
      this.publicationId = publicationId;
      this.title = title;
      this.publicationName = publicationName;
      this.isFeaturedArticle = isFeaturedArticle;
    }
  }

  public interface ConversionBoxAction {
    void onClick(Activity activity, ArticleInformation articleInformation,
        boolean shouldOpenReaderOnBack);
  }

  public interface PaywallConversionButtonAction {
    void onClick(Activity activity, ArticleInformation articleInformation);
  }

  public interface MeteredPaywallBannerAction {
    void onClick(Activity activity, int issueId, int publicationId);
  }

  public static final class Builder {
    private boolean bookmarkEnabled;
    private boolean notificationsEnabled;
    private boolean ttsEnabled;
    private boolean mobileDataDownloadsAllowed;
    private boolean thumbnailsNavigationEnabled;
    private ReadMode defaultReaderMode = ReadMode.PDF;
    private AutoDeleteMode defaultAutoDeleteMode = AutoDeleteMode.NEVER;
    private boolean pdfModeEnabled;
    private boolean textModeEnabled;
    private ShareArticleListener shareStoryLinkListener;
    private ConversionBoxAction conversionBoxAction;
    private PaywallConversionButtonAction paywallConversionButtonAction;
    private MeteredPaywallBannerAction meteredPaywallBannerAction;
    private final List<AnalyticsTracker> trackers = new ArrayList<>();

    public Builder(Application application) {}

    public Builder enableBookmark(boolean enable) {
      bookmarkEnabled = enable;
      return this;
    }

    public Builder enableNotifications(boolean enable) {
      notificationsEnabled = enable;
      return this;
    }

    public Builder enableTTS(boolean enable) {
      ttsEnabled = enable;
      return this;
    }

    public Builder allowMobileDataDownloads(boolean allow) {
      mobileDataDownloadsAllowed = allow;
      return this;
    }

    public Builder enableThumbnailsNavigation(boolean enable) {
      thumbnailsNavigationEnabled = enable;
      return this;
    }

    public Builder setDefaultReaderMode(ReadMode mode) {
      defaultReaderMode = mode;
      return this;
    }

    public Builder setDefaultAutoDeleteMode(AutoDeleteMode mode) {
      defaultAutoDeleteMode = mode;
      return this;
    }

    public Builder enablePdfMode(boolean enable) {
      pdfModeEnabled = enable;
      return this;
    }

    public Builder enableTextMode(boolean enable) {
      textModeEnabled = enable;
      return this;
    }

    /** A null listener leaves story sharing off. */
    public Builder enableShareStoryLink(ShareArticleListener listener) {
      shareStoryLinkListener = listener;
      return this;
    }

    public Builder enableConversionBoxAction(ConversionBoxAction action) {
      conversionBoxAction = action;
      return this;
    }

    public Builder enablePaywallConversionButtonAction(PaywallConversionButtonAction action) {
      paywallConversionButtonAction = action;
      return this;
    }

    public Builder enableMeteredPaywallBannerAction(MeteredPaywallBannerAction action) {
      meteredPaywallBannerAction = action;
      return this;
    }

    public Builder addTracker(AnalyticsTracker tracker) {
      trackers.add(tracker);
      return this;
    }

    public CalnovoConfiguration build() {
      return new CalnovoConfiguration(this);
    }
  }
}
