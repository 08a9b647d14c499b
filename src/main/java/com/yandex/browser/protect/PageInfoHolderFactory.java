/*
 * Keeps a LayoutInflater for an activity; one constructor obtains it through LayoutInflater.from,
 * the other through the main activity's own getLayoutInflater.
 */
package com.yandex.browser.protect;

import android.view.LayoutInflater;

import com.yandex.browser.BaseBrowserActivity;
import com.yandex.browser.YandexBrowserMainActivity;
import com.yandex.browser.omnibar.bars.address.view.TitleViewsProvider;

public final class PageInfoHolderFactory implements TitleViewsProvider {
    public final LayoutInflater mInflater;

    public PageInfoHolderFactory(BaseBrowserActivity baseBrowserActivity) {
        this.mInflater = LayoutInflater.from(baseBrowserActivity);
    }

    public PageInfoHolderFactory(YandexBrowserMainActivity yandexBrowserMainActivity) {
        this.mInflater = yandexBrowserMainActivity.getLayoutInflater();
    }
}
