/*
 * Adds one system-bar view on top of an activity's content: the navigation, cutout or status bar,
 * chosen by the kind fixed at construction.
 */
package com.yandex.browser.ui.rootlayout;

import android.app.Activity;
import android.view.View;

import com.yandex.alice.DialogInfoProvider;
import com.yandex.browser.ui.insets.CutoutBarView;
import com.yandex.browser.ui.insets.NavBarView;
import com.yandex.browser.ui.insets.StatusBarView;
import com.yandex.yatagan.Lazy;
import com.yandex.yatagan.Optional$Consumer;

import javax.inject.Provider;

public final class RootLayoutBarConsumer implements Optional$Consumer {
    public final int barKind;
    public final DialogInfoProvider dialogInfoProvider;

    public RootLayoutBarConsumer(DialogInfoProvider dialogInfoProvider, int i) {
        this.barKind = i;
        this.dialogInfoProvider = dialogInfoProvider;
    }

    @Override
    public final void accept(Object obj) {
        // Kind 0 adds the navigation bar, 1 adds the cutout bar, and any other value adds the
        // status bar. Each view is taken from the Lazy only at this point and is added with its
        // own layout params.
        int i = this.barKind;
        Provider provider = (Lazy) obj;
        switch (i) {
            case 0:
                NavBarView navBarView = (NavBarView) provider.get();
                ((Activity) this.dialogInfoProvider.idProvider).addContentView(navBarView, navBarView.getLayoutParams());
                return;
            case 1:
                CutoutBarView cutoutBarView = (CutoutBarView) provider.get();
                ((Activity) this.dialogInfoProvider.idProvider).addContentView(cutoutBarView, cutoutBarView.getLayoutParams());
                return;
            default:
                StatusBarView statusBarView = (StatusBarView) provider.get();
                ((Activity) this.dialogInfoProvider.idProvider).addContentView(statusBarView, statusBarView.getLayoutParams());
                return;
        }
    }
}
