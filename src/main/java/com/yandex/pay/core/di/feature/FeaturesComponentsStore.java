/*
 * Holds one mutable, untyped HashMap, created empty with each store.
 */
package com.yandex.pay.core.di.feature;

import java.util.HashMap;

public final class FeaturesComponentsStore {
   public final HashMap weakStore = new HashMap();
}
