/*
 * Stateless singleton teaser state that inherits equals, so it should be referenced through
 * INSTANCE.
 */
package com.yandex.browser.lib.slidepanel.teaser;

public final class TeaserViewState$Hidden implements TeaserViewState {
    public static final TeaserViewState$Hidden INSTANCE = new TeaserViewState$Hidden();
}
