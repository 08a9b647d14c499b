package com.yandex.browser.summarization.core.video

/**
 * What the native video summarization bridge reports to: the tab helper whose observers hear each
 * callback.
 */
class SummarizationVideoTabHelperCoreDelegate(@JvmField val tabHelper: SummarizationVideoTabHelper)
