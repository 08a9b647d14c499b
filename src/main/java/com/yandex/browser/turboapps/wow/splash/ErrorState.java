/*
 * Shows and hides the splash screen's error layout as one of the splash states. enter takes the
 * button, title, text and error views from the shared WowSplashViewProvider, attaches the click
 * handler, sets the error strings, and makes the icon, label, root view and every error view
 * visible. exit hides the error views, icon and label again.
 */
package com.yandex.browser.turboapps.wow.splash;

import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import coil.util._Collections;

import com.yandex.browser.tabs.ChromiumTabClickListener;
import com.yandex.browser.utils.AlertDialogBuilder;
import com.yandex.browser.turboapps_container.R;

import kotlin.Lazy;

public final class ErrorState extends WowSplashState {
    public final WowSplash2Controller controller;
    public final AlertDialogBuilder tabDelegate;
    public final WowSplashViewProvider viewProvider;
    public final com.yandex.yatagan.Lazy shownState;

    public ErrorState(WowSplash2Controller controller,
                      AlertDialogBuilder alertDialogBuilder,
                      WowSplashViewProvider wowSplashViewProvider,
                      com.yandex.yatagan.Lazy shownState) {
        this.controller = controller;
        this.tabDelegate = alertDialogBuilder;
        this.viewProvider = wowSplashViewProvider;
        this.shownState = shownState;
    }

    @Override
    public final void enter() {
        WowSplashViewProvider wowSplashViewProvider = this.viewProvider;
        Lazy lazy = (Lazy) wowSplashViewProvider.button$delegate;
        Button button = (Button) lazy.getValue();
        // The handler is built around this state instance, so what a click does is defined in that
        // listener class and not here.
        button.setOnClickListener(new ChromiumTabClickListener(this, 23));
        ((TextView) ((Lazy) wowSplashViewProvider.title$delegate).getValue()).setText(R.string.turboapp_wow_splash_common_error_title_new);
        ((TextView) ((Lazy) wowSplashViewProvider.text$delegate).getValue()).setText(R.string.turboapp_wow_splash_common_error_text);
        wowSplashViewProvider.getSplashIcon().setVisibility(0);
        wowSplashViewProvider.getLabel().setVisibility(0);
        ViewGroup view = (ViewGroup) wowSplashViewProvider.getView();
        // The root is forced visible and fully opaque, so the error shows even if it was hidden or
        // faded before this state was entered.
        view.setVisibility(0);
        view.setAlpha(1.0f);
        Lazy lazy2 = (Lazy) wowSplashViewProvider.errorUiViews$delegate;
        for (View view2 : (View[]) lazy2.getValue()) {
            view2.setVisibility(0);
        }
    }

    @Override
    public final void exit() {
        WowSplashViewProvider wowSplashViewProvider = this.viewProvider;
        // exit hides only the error views, icon and label. The root view stays visible and opaque,
        // and the title, text and click listener keep the values enter gave them.
        Lazy lazy = (Lazy) wowSplashViewProvider.errorUiViews$delegate;
        for (View view : (View[]) lazy.getValue()) {
            view.setVisibility(8);
        }
        _Collections.gone(wowSplashViewProvider.getSplashIcon());
        _Collections.gone(wowSplashViewProvider.getLabel());
    }
}
