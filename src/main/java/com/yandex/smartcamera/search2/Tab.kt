@file:JvmName("TabKt")

package com.yandex.smartcamera.search2

import com.yandex.smartcamera.search2.freeze.search.AutoselectTab
import com.yandex.smartcamera.search2.freeze.search.SearchFeature

/**
 * Tabs of the freeze screen. The search-like tabs share the search state; Text and Homework have
 * their own.
 */
enum class Tab {
    Search,
    Neuro,
    Products,
    Homework,
    Text,
    Similar,
    Sites,
}

fun Tab.getAutoselectTab(): AutoselectTab = when (this) {
    Tab.Search -> AutoselectTab.Search
    Tab.Neuro -> AutoselectTab.Neuro
    Tab.Products -> AutoselectTab.Products
    Tab.Homework -> AutoselectTab.Homework
    Tab.Text -> AutoselectTab.Text
    Tab.Similar -> AutoselectTab.Similar
    Tab.Sites -> AutoselectTab.Sites
}

/**
 * The search state's tab shown under this one, or null for Text and Homework.
 */
fun Tab.getSearchTab(): SearchFeature.Tab? = when (this) {
    Tab.Search -> SearchFeature.Tab.Search
    Tab.Neuro -> SearchFeature.Tab.Neuro
    Tab.Products -> SearchFeature.Tab.Products
    Tab.Similar -> SearchFeature.Tab.Similar
    Tab.Sites -> SearchFeature.Tab.Sites
    Tab.Homework, Tab.Text -> null
}
