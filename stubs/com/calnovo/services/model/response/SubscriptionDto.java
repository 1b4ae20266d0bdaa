// Stand-in for the maker's service model of a subscription offer: its prices (each with an
// optional coupon), its product and its promotion type.
package com.calnovo.services.model.response;

import com.calnovo.services.model.PromotionType;
import java.util.List;

public final class SubscriptionDto {
  public final List<Price> prices;
  public final Product product;
  public final PromotionType promotionType;

  public SubscriptionDto(List<Price> prices, Product product, PromotionType promotionType) {
    this.prices = prices;
    this.product = product;
    this.promotionType = promotionType;
  }

  public static final class Price {
    public final Coupon couponDto;

    public Price(Coupon couponDto) {
      this.couponDto = couponDto;
    }
  }

  public static final class Coupon {
    public final String campaignCode;

    public Coupon(String campaignCode) {
      this.campaignCode = campaignCode;
    }
  }

  /** type: 2 count of issues, 3 time, 4 access; credits: the issues it gives, if counted. */
  public static final class Product {
    public final String name;
    public final int type;
    public final Integer credits;

    public Product(String name, int type, Integer credits) {
      this.name = name;
      this.type = type;
      this.credits = credits;
    }
  }
}
