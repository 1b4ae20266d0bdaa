// Part of the reader SDK stand-in (see CalnovoPro): where the engine's backend is.
package com.calnovo.sdk;

public final class CalnovoApiConfiguration {
  public final String clientId;
  public final String clientSecret;
  public final int newsstandId;
  public final int applicationId;
  public final int projectId;
  public final String host;

  public CalnovoApiConfiguration(String clientId, String clientSecret, int newsstandId,
      int applicationId, int projectId, String host) {
    this.clientId = clientId;
    this.clientSecret = clientSecret;
    this.newsstandId = newsstandId;
    this.applicationId = applicationId;
    this.projectId = projectId;
    this.host = host;
  }
}
