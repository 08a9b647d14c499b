package com.yandex.browser.omnibar.bars.findinpage;

import com.yandex.browser.tabs.search2bro.Search2BroAutohideManager$1;

/**
 * Implemented by CustoFindInPageController; the close reason is passed to its close report.
 */
public interface FindInPageController {
    void addListener(Search2BroAutohideManager$1 autohide2BroManager);

    void removeListener(Search2BroAutohideManager$1 autohide2BroManager);

    void close(int reason);

    boolean hideKeyboard();

    boolean isOpen();

    void open();
}
