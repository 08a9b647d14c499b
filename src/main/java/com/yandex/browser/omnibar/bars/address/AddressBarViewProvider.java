/*
 * Describes the views that an inflated address bar layout exposes to its users. Subclasses inflate
 * the layout id passed to the constructor through InflateViewProvider and must supply the core
 * title and tray views. Three optional views default to null, so callers must handle their
 * absence.
 */
package com.yandex.browser.omnibar.bars.address;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;

import com.yandex.browser.base.utils.viewprovider.InflateViewProvider;
import com.yandex.browser.omnibar.ExpandedBottomBarRootViewProvider;
import com.yandex.browser.omnibar.bars.address.tray.TrayView;
import com.yandex.browser.omnibar.bars.address.view.TitleView;
import com.yandex.browser.ui.SizeChangeListenable;

public abstract class AddressBarViewProvider extends InflateViewProvider implements ExpandedBottomBarRootViewProvider {

    public abstract ViewGroup getRoot();

    public AddressBarViewProvider(Activity activity, int layoutId) {
        super(activity, layoutId);
    }

    public abstract View getTitleBar();

    public abstract TitleView getTitleView();

    public abstract View getTitleViewLayout();

    public abstract SizeChangeListenable getTitleViewLayoutSizeChangeListenable();

    public abstract TrayView getTrayView();

    public View getTitleViewBackground() {
        return null;
    }

    public View getVoiceSearchButton() {
        return null;
    }

    public View getPromptTitleViewLayout() {
        return null;
    }
}
