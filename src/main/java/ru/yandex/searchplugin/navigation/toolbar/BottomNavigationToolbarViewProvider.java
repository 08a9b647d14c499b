/*
 * Abstract base for the view that hosts the bottom navigation toolbar. It declares the operations
 * subclasses must supply for lifting, dropping, showing and refreshing the toolbar.
 */
package ru.yandex.searchplugin.navigation.toolbar;

import android.view.View;
import android.view.ViewGroup;

import com.yandex.browser.base.utils.viewprovider.BaseViewProvider;
import com.yandex.browser.omnibar.ExpandedBottomBarRootViewProvider;

public abstract class BottomNavigationToolbarViewProvider extends BaseViewProvider implements ExpandedBottomBarRootViewProvider {
    public abstract void drop();

    public abstract void lift();

    public abstract void setToolbarVisibility(int i);

    public abstract void updateToolbarButtonAppearanceSafely(int i);

    public abstract void updateToolbarButtonSafely(int i);

    public abstract void updateToolbarSafely();

    /**
     * addAddressBar, attachTo and enableOutline have empty bodies here, so a subclass overrides
     * only the hooks it supports, and calling the others has no effect.
     */
    public void addAddressBar(View view) {
    }

    public void attachTo(ViewGroup viewGroup) {
    }

    public void enableOutline(boolean z) {
    }
}
