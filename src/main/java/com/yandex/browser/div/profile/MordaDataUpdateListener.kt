/*
 * Adapts the morda update listener interface to one callback: only the finish of a request reaches
 * it, while starts and failures are dropped.
 */
package com.yandex.browser.div.profile

import ru.yandex.searchplugin.morda.datacontroller.MordaDataResult
import ru.yandex.searchplugin.morda.datacontroller.MordaError
import ru.yandex.searchplugin.morda.datacontroller.MordaUpdateListener

/** Runs [onDataUpdated] each time a morda request finishes with new data. */
class MordaDataUpdateListener(private val onDataUpdated: () -> Unit) : MordaUpdateListener {

    override fun onRequestStart(requestType: Int) {
    }

    override fun onRequestFinish(requestType: Int, result: MordaDataResult) {
        // Runs for any request type and any result; the callback receives neither of them.
        onDataUpdated()
    }

    override fun onRequestFail(requestType: Int, error: MordaError) {
    }
}
