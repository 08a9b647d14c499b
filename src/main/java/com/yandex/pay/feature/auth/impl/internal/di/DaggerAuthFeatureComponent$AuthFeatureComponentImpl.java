/*
 * Feature component with one public, mutable Provider field for the auth feature binding; nothing
 * in this class assigns it.
 */
package com.yandex.pay.feature.auth.impl.internal.di;

import com.yandex.pay.core.di.feature.FeatureComponent;

import dagger.internal.Provider;

public final class DaggerAuthFeatureComponent$AuthFeatureComponentImpl implements FeatureComponent {
   public Provider bindAuthFeatureProvider;
}
