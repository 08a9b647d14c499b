package com.yandex.browser.lib.slidepanel.reviews.inside

/** Gives the fetchers that wrap review requests the cache of inside responses they read first. */
class InsideWrapUrlFetcherFactoryImpl(val insideResponseCache: InsideResponseCache)
