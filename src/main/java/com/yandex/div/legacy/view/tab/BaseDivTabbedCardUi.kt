package com.yandex.div.legacy.view.tab

/** A tabbed card: a bar of tab titles over a pager of tab contents. */
class BaseDivTabbedCardUi {
    /** The bar of tab titles. */
    interface AbstractTabBar {
        /** What owns the bar and moves the pager when a title is chosen. */
        interface Host
    }
}
