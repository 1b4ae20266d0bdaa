// Stand-in for the maker's reader SDK, an engine that is not rebuilt here. It keeps the
// configuration the app gives it and the library state (the issues of the library, which are
// downloaded, archived, bookmarked) that the app reads and changes; opening the reader or an
// article records what was opened instead of showing it.
package com.calnovo.sdk;

import android.app.Application;
import com.calnovo.sdk.domain.model.external.MeteredPaywallInfo;
import com.google.firebase.ml.naturallanguage.FirebaseNaturalLanguage;
import java.util.ArrayList;
import java.util.List;

public final class CalnovoPro {
  private static CalnovoPro instance;

  public final Engine engine = new Engine();
  public final CalnovoProPreferences preferences;
  public final Library library;
  private final CalnovoApiConfiguration apiConfiguration;
  private final CalnovoConfiguration configuration;
  private final List<Integer> openedIssues = new ArrayList<>();
  private final List<OpenedArticle> openedArticles = new ArrayList<>();

  private CalnovoPro(Application application, CalnovoApiConfiguration apiConfiguration,
      CalnovoConfiguration configuration) {
    this.apiConfiguration = apiConfiguration;
    this.configuration = configuration;
    this.preferences = new CalnovoProPreferences(application);
    this.library = new Library(application);
  }

  public static void initialize(Application application, CalnovoApiConfiguration apiConfiguration,
      CalnovoConfiguration configuration, FirebaseNaturalLanguage firebaseNaturalLanguage) {
    instance = new CalnovoPro(application, apiConfiguration, configuration);
  }

  public static CalnovoPro sdk() {
    if (instance == null) {
      throw new IllegalStateException("CalnovoPro.initialize has not been called");
    }
    return instance;
  }

  public static boolean isInitialized() {
    return instance != null;
  }

  public CalnovoApiConfiguration getApiConfiguration() {
    return apiConfiguration;
  }

  public CalnovoConfiguration getConfiguration() {
    return configuration;
  }

  public void openReader(int issueId) {
    openedIssues.add(issueId);
  }

  public void openArticle(int issueId, int publicationId, MeteredPaywallInfo meteredPaywallInfo) {
    openedArticles.add(new OpenedArticle(issueId, publicationId, meteredPaywallInfo));
  }

  /** The issues opened in the reader, in order. */
  public List<Integer> getOpenedIssues() {
    return openedIssues;
  }

  public List<OpenedArticle> getOpenedArticles() {
    return openedArticles;
  }

  public static final class OpenedArticle {
    public final int issueId;
    public final int publicationId;
    public final MeteredPaywallInfo meteredPaywallInfo;

    OpenedArticle(int issueId, int publicationId, MeteredPaywallInfo meteredPaywallInfo) {
      this.issueId = issueId;
      this.publicationId = publicationId;
      this.meteredPaywallInfo = meteredPaywallInfo;
    }
  }

  /** Where the engine's download notifications lead. */
  public static final class Engine {
    public android.content.Intent downloadCompletedPendingIntent;
    public android.content.Intent downloadErrorPendingIntent;
    public android.content.Intent downloadProgressPendingIntent;
    public android.content.Intent downloadPausedMobileDataPendingIntent;
    public android.content.Intent downloadPausedNoInternetPendingIntent;
  }
}
