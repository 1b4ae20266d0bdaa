// Part of the reader SDK stand-in (see com.calnovo.sdk.CalnovoPro): receives the reader's
// analytics events.
package fa;

import java.util.Map;

public interface AnalyticsTracker {
  void trackEvent(String name, Map<String, String> params);
}
