/*
 * Holds the current Alice web view state and notifies observers only when an assignment changes it
 * by equality.
 */
package com.yandex.browser.alice.webui.webview

import com.yandex.browser.base.utils.stateobservables.StateObservable

class AliceWebViewStateObservable : StateObservable() {
    var state: AliceWebViewState? = null
        set(value) {
            if (field != value) {
                field = value
                notifyObservers()
            }
        }
}
