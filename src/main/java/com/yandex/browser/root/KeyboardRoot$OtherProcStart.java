package com.yandex.browser.root;

import android.app.Application;

import com.yandex.browser.base.lazy.LazyProvider;
import com.yandex.browser.flexntp.FlexNtpPreloaderSupplier;

/**
 * The keyboard process's one-time start state (was flex.engine.ui.scaffold.ScaffoldUpdate's kind 1,
 * body unchanged): the application, the lazily built other-process start component, and whether
 * the setup has run.
 */
public final class KeyboardRoot$OtherProcStart {
    public Object scaffold;
    public boolean refreshing;
    public Object shared;

    public KeyboardRoot$OtherProcStart(Application scaffold) {
        this.scaffold = scaffold;
        this.shared = LazyProvider.lazy(new FlexNtpPreloaderSupplier(this, 9));
    }
}
