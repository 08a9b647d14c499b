package com.yandex.smartcamera.search2.freeze.search

import com.yandex.smartcam.tracking.ResetReason

/**
 * openFrom is a ResetReason, recorded with the request to open.
 */
data class OpenCompliments(val openFrom: ResetReason) : DelegatedAction
