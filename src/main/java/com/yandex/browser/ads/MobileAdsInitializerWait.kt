package com.yandex.browser.ads

/** Suspends until the SDK reports its initialization, then gives its result. */
suspend fun MobileAdsInitializer.waitCompletion(): `MobileAdsInitializer$InitializationResult` =
    initializationDeferred.await() as `MobileAdsInitializer$InitializationResult`
