/*
 * Back-press callback set on the suggest edit view; onBackPressed returns a boolean.
 */
package ru.yandex.searchplugin.navigation.suggest;

public interface SuggestViewEditText$OnBackPressedListener {
        boolean onBackPressed();
    }
