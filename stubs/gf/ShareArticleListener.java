// Part of the reader SDK stand-in (see com.calnovo.sdk.CalnovoPro): called when the user shares
// the story being read.
package gf;

import android.app.Activity;
import com.calnovo.sdk.CalnovoConfiguration.ArticleInformation;

public interface ShareArticleListener {
  void onShareArticle(Activity activity, ArticleInformation article);
}
