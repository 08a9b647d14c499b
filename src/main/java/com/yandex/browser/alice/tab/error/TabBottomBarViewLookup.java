package com.yandex.browser.alice.tab.error;

import android.view.View;

import ru.yandex.searchplugin.navigation.toolbar.BottomNavigationToolbarViewProvider;

import kotlin.jvm.functions.Function0;

/**
 * The bottom navigation toolbar's view, or null when the activity has no bottom toolbar.
 */
final class TabBottomBarViewLookup implements Function0<View> {
    private final TabBottomBarViewProvider mProvider;

    TabBottomBarViewLookup(TabBottomBarViewProvider provider) {
        mProvider = provider;
    }

    @Override
    public View invoke() {
        BottomNavigationToolbarViewProvider toolbarViewProvider =
                (BottomNavigationToolbarViewProvider) mProvider.bottomBarViewProvider.value;
        return toolbarViewProvider != null ? toolbarViewProvider.getView() : null;
    }
}
