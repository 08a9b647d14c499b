package com.yandex.browser.omnibar.bars.address.view;

/**
 * Supplies the views shown in {@link TitleView}.
 */
public interface TitleViewsProvider {
}
