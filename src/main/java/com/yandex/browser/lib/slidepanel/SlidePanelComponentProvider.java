/*
 * Declares the single method through which callers obtain the SlidePanelComponent.
 */
package com.yandex.browser.lib.slidepanel;

import com.yandex.browser.lib.slidepanel.di.SlidePanelComponent;

public interface SlidePanelComponentProvider {
    SlidePanelComponent getComponent();
}
