package com.yandex.browser.omnibar.bars.findinpage;

/**
 * Implemented by CustoFindInPageController; the close reason is passed to its close report.
 */
public interface FindInPageController {
    /** Told when the find bar opens and when it closes. */
    interface Listener {
        void onFindInPageActivated();

        void onFindInPageStopped();
    }

    void addListener(Listener listener);

    void removeListener(Listener listener);

    void close(int reason);

    boolean hideKeyboard();

    boolean isOpen();

    void open();
}
