package com.yandex.pay.core.di.feature;

/** The dependency component that builds one feature. */
public interface FeatureComponent {
}
