/*
 * Numbered steps of tab data restoration, each with an integer code from 0 to 4.
 */
package com.yandex.browser.session.session2

class TabDataRestorationWrapper {

    enum class State(val value: Int) {
        INITIAL(0),
        FIX_LINKAGE(1),
        FIX_FOLDERS(2),
        REMOVE_DEFAULT_TABS(3),
        REMOVE_ALL_TABS(4),
    }
}
