/*
 * Keeps the map given at construction in a final field, without copying it.
 */
package com.yandex.pay.core.di.feature;

import java.util.Map;

public final class FeaturesFactoriesHolder {
   public final Map features;

   public FeaturesFactoriesHolder(Map features) {
      this.features = features;
   }
}
