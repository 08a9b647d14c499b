/*
 * Open class that only stores a srv value and an optional key resolver.
 */
package com.yandex.suggest.statistics

open class SessionStatisticsFactory(val srv: String?, val shownSuggestKeyResolver: ShownSuggestKeyResolverV1?)
