/*
 * Contract for a menu entry: a string resource title and a click action.
 */
package com.yandex.chatlist.presentation.common.models.menu;

import kotlin.jvm.functions.Function0;

public interface MenuUiItem {
    Function0 getOnClick();

    int getTitle();
}
