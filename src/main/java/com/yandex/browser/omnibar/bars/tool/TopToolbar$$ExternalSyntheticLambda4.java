package com.yandex.browser.omnibar.bars.tool;

/**
 * The top toolbar view's tab list switched listener: f$0 is the toolbar whose active tab group
 * the tab list switcher activates when the list is switched.
 */
public class TopToolbar$$ExternalSyntheticLambda4 {
    public final TopToolbar f$0;

    public TopToolbar$$ExternalSyntheticLambda4(TopToolbar toolbar) {
        this.f$0 = toolbar;
    }
}
