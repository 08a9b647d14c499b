package com.yandex.browser.helpers

/**
 * The GPU info writer of the feedback helper. Readers only check that it is set (in the MAIN
 * process); no file calls a member on it. Moved out of com.yandex.browser.base.PopupState (kind 21).
 */
class `FeedbackHelperImpl$GpuInfoWriter`
