/*
 * Holds the single diff callback passed to the horizontal items adapter's constructor.
 */
package com.yandex.browser.commonmenu.adapter;

import yads.c80;

public abstract class MobileMenuHorizontalItemsAdapterKt {
    public static final c80 diffCallback = new c80(4);
}
