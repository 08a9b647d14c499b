/*
 * Keeps a lazily resolved divStoriesViewController reference and holds no logic beyond storing it.
 */
package com.yandex.browser.navigation.backdispatcher;

import com.yandex.yatagan.Lazy;

public final class DivStoriesBackPressDispatcher {

    public final Lazy divStoriesViewController;

    public DivStoriesBackPressDispatcher(
        Lazy divStoriesViewController) {
        this.divStoriesViewController = divStoriesViewController;
    }
}
