// Part of the reader SDK stand-in (see com.calnovo.sdk.CalnovoPro): the texts of the metered
// paywall shown over an article.
package com.calnovo.sdk.domain.model.external;

public final class MeteredPaywallInfo {
  public final String ctaMessage;
  public final String message;

  public MeteredPaywallInfo(String ctaMessage, String message) {
    this.ctaMessage = ctaMessage;
    this.message = message;
  }
}
