/*
 * Signals that legal info was closed through a shared flow; with no replay, signals sent while
 * nobody collects are lost.
 */
package com.yandex.iot.authorization.services.ui

import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow

class LegalInfoBackPressHandler {

    val _legalInfoClosed = MutableSharedFlow<Unit>()
    val legalInfoClosed: SharedFlow<Unit> = _legalInfoClosed

}
