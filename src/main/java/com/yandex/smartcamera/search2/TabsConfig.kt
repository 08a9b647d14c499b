/*
 * Builds an ordered tab list by copying the given tabs, using the default order when that list is
 * empty and putting Search at the front when it is missing. The companion holds the default order
 * and two preset orders that differ from it only in where Homework and Text sit.
 */
package com.yandex.smartcamera.search2

import androidx.room.util.DBUtilApp

class TabsConfig(tabs: List<Tab>) {

    @JvmField
    val tabs: ArrayList<Tab> = arrayListOf()

    init {
        this.tabs.addAll(tabs)
        if (this.tabs.isEmpty()) {
            // DEFAULT is built from a non-empty list, so its own construction never reaches this
            // fallback.
            this.tabs.addAll(DEFAULT.tabs)
        }

        val safeTabs = Tab.entries
        if (safeTabs.containsAll(this.tabs).not()) {
            val unsafeTabs = safeTabs.intersect(this.tabs.toSet())
            if (DBUtilApp.assertsAreIgnored().not()) {
                unsafeTabs.joinToString { it.getAutoselectTab().tabId }
            }
        }

        // Search tab is mandatory and always comes first when missing.
        if (this.tabs.contains(Tab.Search).not()) {
            DBUtilApp.assertsAreIgnored()
            this.tabs.add(0, Tab.Search)
        }
    }

    companion object {
        @JvmField
        val DEFAULT = TabsConfig(tabs = listOf(Tab.Search, Tab.Neuro, Tab.Products, Tab.Homework, Tab.Text, Tab.Similar, Tab.Sites))

        private val HOMEWORK_THIRD_UNTIL_ONBOARDING = TabsConfig(tabs = listOf(Tab.Search, Tab.Neuro, Tab.Products, Tab.Homework, Tab.Similar, Tab.Sites, Tab.Text))
        private val ANIMATED_TEXT_LAST = TabsConfig(tabs = listOf(Tab.Search, Tab.Neuro, Tab.Products, Tab.Similar, Tab.Sites, Tab.Homework, Tab.Text))
    }
}
