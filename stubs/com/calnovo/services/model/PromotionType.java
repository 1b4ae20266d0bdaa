// Stand-in for the maker's service model: the introductory offer a subscription comes with.
package com.calnovo.services.model;

public enum PromotionType {
  FreeTrialOffer,
  SinglePaymentIntroductoryOffer,
  RecurrentPaymentIntroductoryOffer
}
