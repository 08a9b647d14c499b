/*
 * Gives the splash screen's views through lazy lookups. The splash root comes from the enclosing
 * WowViewProvider by id. The button, title, text, icon and label are each found by id on first
 * read, through _FileSystems.lazyView. The error views form a lazily built array of button, title
 * and text. ErrorState and WowSplashViewController both read these fields directly or through the
 * getters, so they share the same view instances.
 */
package com.yandex.browser.turboapps.wow.splash;

import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import coil.util._FileSystems;

import com.yandex.browser.base.utils.viewprovider.BaseViewProvider;
import com.yandex.browser.turboapps.wow.WowViewProvider;
import com.yandex.browser.turboapps_container.R;

import kotlin.Lazy;

public final class WowSplashViewProvider extends BaseViewProvider {
    public final WowViewProvider wowViewProvider;
    public final Object button$delegate;
    public final Object title$delegate;
    public final Object text$delegate;
    public final Object splashIcon$delegate;
    public final Object label$delegate;
    public final Object errorUiViews$delegate;

    public WowSplashViewProvider(WowViewProvider wowViewProvider) {
        this.wowViewProvider = wowViewProvider;
        // Each delegate is a kotlin.Lazy, so its view is looked up once on the first getValue and
        // reused after that.
        this.button$delegate = _FileSystems.lazyView(this, R.id.bro_wow_splash_error_button);
        this.title$delegate = _FileSystems.lazyView(this, R.id.bro_wow_splash_error_title);
        this.text$delegate = _FileSystems.lazyView(this, R.id.bro_wow_splash_error_text);
        this.splashIcon$delegate = _FileSystems.lazyView(this, R.id.bro_wow_splash_icon);
        this.label$delegate = _FileSystems.lazyView(this, R.id.bro_wow_splash_label);
        // LazyThreadSafetyMode.NONE gives no locking, so the array must be built from a single
        // thread. Building it reads the button, title and text delegates, which resolves all three
        // views.
        this.errorUiViews$delegate = LazyKt.lazy(LazyThreadSafetyMode.NONE, () -> new View[]{
                (View) ((Lazy) button$delegate).getValue(),
                (View) ((Lazy) title$delegate).getValue(),
                (View) ((Lazy) text$delegate).getValue()});
    }

    @Override
    public final View doCreate() {
        // The splash root is not inflated here. It is looked up by id among the views of the
        // enclosing WowViewProvider.
        return this.wowViewProvider.findViewById(R.id.bro_wow_splash);
    }

    public final Button getButton() {
        return (Button) ((Lazy) this.button$delegate).getValue();
    }

    public final TextView getTitle() {
        return (TextView) ((Lazy) this.title$delegate).getValue();
    }

    public final TextView getText() {
        return (TextView) ((Lazy) this.text$delegate).getValue();
    }

    /**
     * Returns the same array on every call, so callers such as ErrorState loop over one shared
     * instance.
     */
    public final View[] getErrorUiViews() {
        return (View[]) ((Lazy) this.errorUiViews$delegate).getValue();
    }

    public final ImageView getLabel() {
        return (ImageView) ((Lazy) this.label$delegate).getValue();
    }

    public final ImageView getSplashIcon() {
        return (ImageView) ((Lazy) this.splashIcon$delegate).getValue();
    }
}
