package com.yandex.pay.core.di.feature

/** Owner of the store that keeps the features' components for the activity's lifetime. */
interface FeaturesComponentsStoreProvider {
    val featuresComponentsStore: FeaturesComponentsStore
}
