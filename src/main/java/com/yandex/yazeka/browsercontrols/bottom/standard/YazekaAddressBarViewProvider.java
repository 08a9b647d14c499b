/*
 * Adapts the base address-bar provider to the Yazeka bottom layout, where the address bar sits
 * inside the omnibar's view instead of owning a root of its own. Root lookups resolve the omnibar
 * provider lazily and return its view. The title bar and the title layout are both this provider's
 * own view. The tray view comes from the external title view's binding, and no separate TitleView
 * is supplied.
 */
package com.yandex.yazeka.browsercontrols.bottom.standard;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;

import com.yandex.browser.YandexBrowserMainActivity;
import com.yandex.browser.omnibar.OmnibarViewProvider;
import com.yandex.browser.omnibar.bars.address.AddressBarViewProvider;
import com.yandex.browser.omnibar.bars.address.tray.TrayView;
import com.yandex.browser.omnibar.bars.address.view.TitleView;
import com.yandex.yatagan.Lazy;
import com.yandex.browser.ui.SizeChangeListenable;
import com.yandex.yazeka.R;

import kotlin.LazyKt;

import ru.yandex.json.PaletteExternalSyntheticLambda0;

public final class YazekaAddressBarViewProvider extends AddressBarViewProvider {
    /**
     * Typed as Object but holds a kotlin Lazy built in the constructor, and the theme controller
     * casts it back to reach the hint view; LazyThreadSafetyMode.NONE means it is not
     * synchronized, so reads should stay on one thread.
     */
    public final Object yazekaAddressbarHint$delegate;
    public final Lazy omnibarViewProvider;
    public final YazekaExternalTitleViewProvider externalTitleVewProvider;

    public YazekaAddressBarViewProvider(YandexBrowserMainActivity activity, Lazy omnibarViewProvider, YazekaExternalTitleViewProvider externalTitleVewProvider) {
        super(activity, 0);
        this.omnibarViewProvider = omnibarViewProvider;
        this.externalTitleVewProvider = externalTitleVewProvider;
        this.yazekaAddressbarHint$delegate = LazyKt.lazy(kotlin.LazyThreadSafetyMode.NONE, new PaletteExternalSyntheticLambda0(this, 1));
    }

    @Override
    public final int getLayoutResource() {
        return R.layout.yazeka_omnibox_bottom_searchapp;
    }

    @Override
    public final int getViewStubResource() {
        // Built with class id 0, so the layout is inflated directly and no stub is looked up.
        return 0;
    }

    @Override
    public final ViewGroup getRoot(Activity activity) {
        return getRoot();
    }

    @Override
    public final ViewGroup getRoot() {
        // The omnibar provider is resolved on each call, so the root is whatever its view is at
        // that moment; the cast requires that view to be a ViewGroup.
        return (ViewGroup) ((OmnibarViewProvider) this.omnibarViewProvider.get()).getView();
    }

    @Override
    public final View getTitleBar() {
        return getView();
    }

    @Override
    public final TitleView getTitleView() {
        // This layout has no TitleView, so null is returned; getTitleBar and getTitleViewLayout
        // both return this provider's view instead.
        return null;
    }

    @Override
    public final View getTitleViewLayout() {
        return getView();
    }

    @Override
    public final SizeChangeListenable getTitleViewLayoutSizeChangeListenable() {
        // The cast requires the inflated root of the layout to implement SizeChangeListenable;
        // otherwise it throws ClassCastException.
        return (SizeChangeListenable) getView();
    }

    @Override
    public final TrayView getTrayView() {
        // The tray is taken from the external title provider's binding instead of this layout, and
        // the cast requires that bound view to be a TrayView.
        return (TrayView) this.externalTitleVewProvider.getBinding().ypayNfcIcon;
    }
}
