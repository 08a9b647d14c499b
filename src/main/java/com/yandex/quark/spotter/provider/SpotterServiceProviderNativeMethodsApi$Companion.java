/*
 * Factory that hands out the JNI-backed implementation of the provider native-methods interface.
 */
package com.yandex.quark.spotter.provider;

public final class SpotterServiceProviderNativeMethodsApi$Companion {
   public static SpotterServiceProviderNativeMethodsApi create() {
      return new JniSpotterServiceProviderNativeMethods();
   }
}
