/*
 * Fixes initFlag at 0 in a static initializer, which also fetches application info and checks
 * whether the product name is one of three listed names.
 */
package com.yandex.browser.config;

import com.yandex.browser.lib.LibBroStatics;
import com.yandex.browser.lib.SearchAppApplicationInfo;

import kotlin.collections.ArraysKt;

public abstract class SuperAppFeatureHelper {
   public static final int initFlag;

   static {
      initFlag = 0;
      String[] productNames = new String[]{"browser", "mobileyandex", "searchapp"};
      LibBroStatics.getApplicationInfo();
      // The lookup result is not kept.
      ArraysKt.contains(productNames, SearchAppApplicationInfo.productName);
   }
}
