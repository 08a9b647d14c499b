package com.yandex.browser.lib.slidepanel.di;

import com.google.mlkit.common.internal.zzb;
import com.yandex.browser.newfavorites.WebView;
import com.yandex.yatagan.Lazy;

public interface SlidePanelComponent {

    zzb boot();

    WebView getInternals();

    /**
     * Lazy delays creating the URI handler until its first get().
     */
    Lazy getSlidePanelUriHandler();
}
