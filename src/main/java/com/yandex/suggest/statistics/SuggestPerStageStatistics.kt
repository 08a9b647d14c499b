package com.yandex.suggest.statistics

/**
 * The statistics of one online request of a suggest session, kept per request id in
 * SessionStatistics.mOnlineRequestStats. Nothing fills it yet.
 */
class SuggestPerStageStatistics
