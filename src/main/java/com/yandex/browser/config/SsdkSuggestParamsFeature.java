/*
 * Builds a cut feature fixed at id 7, then sets params_to_remove and exp_param as string params
 * with empty defaults.
 */
package com.yandex.browser.config;

public final class SsdkSuggestParamsFeature extends SsdkCutFeature {
   public SsdkSuggestParamsFeature(String key) {
      super(key, 0);
      this.setParams(new Feature$StringParam("params_to_remove", ""), new Feature$StringParam("exp_param", ""));
   }
}
