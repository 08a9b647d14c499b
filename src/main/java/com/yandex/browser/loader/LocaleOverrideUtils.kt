/*
 * Extension functions that lazily expose a locale list as its language codes and a tab model as
 * the tabs of its default group, each computed only as the sequence is iterated.
 */
package com.yandex.browser.loader

import androidx.core.os.LocaleListCompat
import com.yandex.browser.lib.tab.params.group.DefaultTabGroupId
import com.yandex.browser.tabs.BaseTabController
import com.yandex.browser.tabs.navigation.TabModelAdapter

public fun LocaleListCompat.toLanguages(): Sequence<String> = sequence {
    for (index in 0 until size()) {
        // Null entries in the list are skipped, so the sequence can be shorter than size().
        val locale = get(index) ?: continue
        yield(locale.language)
    }
}

public fun TabModelAdapter.toLanguages(): Sequence<BaseTabController> = sequence {
    val defaultGroupTabsCount = tabCount(DefaultTabGroupId.INSTANCE)

    for (index in 0 until defaultGroupTabsCount) {
        yield(tabByIndex(DefaultTabGroupId.INSTANCE, index))
    }
}
