/*
 * Holds one shared constant set containing exactly the SYNC and LOGIN widgets.
 */
package com.yandex.browser.commonmenu.widgets.strategy;

import com.yandex.browser.commonmenu.widgets.Widgets;

import java.util.Set;

import kotlin.collections.ArraysKt;

public abstract class OnlySyncAndLoginStrategyKt {
    public static final Set SYNC_AND_LOGIN = ArraysKt.toSet(new Widgets[]{Widgets.SYNC, Widgets.LOGIN});
}
