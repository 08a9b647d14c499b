/*
 * Receives omnibar titles to show, either animated or immediately.
 */
package com.yandex.browser.omnibar.bars.address;

public interface TitleController {
    void setTitleAnimated(BarTitle barTitle);

    void setTitleInstantly(BarTitle barTitle);
}
