/*
 * Dependency-injection component interface through which callers obtain three provided objects.
 */
package com.yandex.browser.lib.slidepanel.di;

import com.google.mlkit.common.internal.MergedHelpers;
import com.yandex.yatagan.Lazy;

public interface SlidePanelComponent {

    MergedHelpers boot();

    SlidePanelInternalServices getInternals();

    /**
     * Returned wrapper defers creating the object until its get is called.
     */
    Lazy getSlidePanelUriHandler();
}
