// Stand-in for the maker's service model: what a purchase buys, one issue or a subscription.
package com.calnovo.services.model.request;

public enum PurchaseMode {
  SINGLE_ISSUE,
  SUBSCRIPTION
}
