// Stand-in for the app store's billing service, which is not rebuilt here: no purchase can be
// made, so it answers for every account that nothing was bought.
package billing;

import java.util.Collections;
import java.util.List;

public final class PlayBilling {
  private PlayBilling() {}

  /** The product ids the signed-in account bought. */
  public static List<String> queryPurchases() {
    return Collections.emptyList();
  }
}
