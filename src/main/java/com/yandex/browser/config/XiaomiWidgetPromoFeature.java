/*
 * Builds one of two widget promo configurations: n == 1 picks the first name, and any other n
 * picks the second. Both declare the same six parameters with identical defaults except clid,
 * which is empty only for n == 1.
 */
package com.yandex.browser.config;

public final class XiaomiWidgetPromoFeature extends Feature {
  public XiaomiWidgetPromoFeature(final int n) {
    super(n == 1 ? "transsion_widget_promo" : "xiaomi_widget_promo");
    switch (n) {
      case 1:
        // The three _ms defaults of 604800000 each equal seven days.
        this.setParams(new Feature$IntParam("wave", 0), new Feature$IntParam("wave_elapsed_ms", 604800000), new Feature$StringParam("clid", ""), new Feature$IntParam("next_repeated_promotion_time_ms", 604800000), new Feature$IntParam("second_repeated_promotion_time_ms", 604800000), new Feature$BooleanParam("system_like_degign", false));
        return;
      default:
        this.setParams(new Feature$IntParam("wave", 0), new Feature$IntParam("wave_elapsed_ms", 604800000), new Feature$StringParam("clid", "YOUR_CLID"), new Feature$IntParam("next_repeated_promotion_time_ms", 604800000), new Feature$IntParam("second_repeated_promotion_time_ms", 604800000), new Feature$BooleanParam("system_like_degign", false));
    }
  }
}
