/*
 * Read and set an integer bottom margin for the omnibar.
 */
package com.yandex.browser.omnibar;

public interface OmnibarMargin {
    int getBottomMargin();

    void updateBottomMargin(int i);
}
