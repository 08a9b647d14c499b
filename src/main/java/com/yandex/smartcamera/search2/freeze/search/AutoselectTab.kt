package com.yandex.smartcamera.search2.freeze.search

import com.yandex.smartcamera.search2.Tab

/**
 * Tabs and modes that a search answer can ask to switch to. [tabId] is the id the answer and the
 * analytics events name it by. DocScanner and Translate open other modes, so they come last.
 */
enum class AutoselectTab(val tabId: String) {
    Search("search"),
    Products("goods"),
    Similar("similar"),
    Sites("sites"),
    Neuro("neuro"),
    Text("text"),
    Homework("homework"),
    DocScanner("doc_scanner"),
    Translate("translate"),
}

/**
 * The freeze screen tab to switch to, or null for the modes that have none.
 */
fun AutoselectTab.getFreezeTab(): Tab? = when (this) {
    AutoselectTab.Search -> Tab.Search
    AutoselectTab.Products -> Tab.Products
    AutoselectTab.Similar -> Tab.Similar
    AutoselectTab.Sites -> Tab.Sites
    AutoselectTab.Neuro -> Tab.Neuro
    AutoselectTab.Text -> Tab.Text
    AutoselectTab.Homework -> Tab.Homework
    AutoselectTab.DocScanner, AutoselectTab.Translate -> null
}

/**
 * The autoselect entry that names this search results tab.
 */
val SearchFeature.Tab.autoselectTab: AutoselectTab
    get() = when (this) {
        SearchFeature.Tab.Search -> AutoselectTab.Search
        SearchFeature.Tab.Products -> AutoselectTab.Products
        SearchFeature.Tab.Similar -> AutoselectTab.Similar
        SearchFeature.Tab.Sites -> AutoselectTab.Sites
        SearchFeature.Tab.Neuro -> AutoselectTab.Neuro
    }
