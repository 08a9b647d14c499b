/*
 * Five public non-final provider fields with no constructor logic, so each stays null until
 * assigned from outside this class.
 */
package com.yandex.payment.sdk.di;

import dagger.internal.Provider;

public final class DaggerFlagsComponent$FlagsComponentImpl {
   public Provider provideFeatureFlagsStoreProvider;
   public Provider provideFlagsProvider;
   public Provider provideFlagsStoreProvider;
   public Provider provideNetworkProvider;
   public Provider providePrefsProvider;
}
