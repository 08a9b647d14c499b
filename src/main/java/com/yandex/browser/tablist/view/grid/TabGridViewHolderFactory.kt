package com.yandex.browser.tablist.view.grid

import android.app.Activity
import android.view.LayoutInflater

/**
 * What the grid adapters need to build tab view holders: the activity's inflater and the assisted
 * factory that makes a holder from it.
 */
class TabGridViewHolderFactory(
    activity: Activity,
    @JvmField val assistedFactory: TabGridTabViewHolderAssistedFactory
) {
    @JvmField val layoutInflater: LayoutInflater = LayoutInflater.from(activity)
}
