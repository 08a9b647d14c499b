/*
 * Lets callers close the find bar without holding its controller. Returns true only when an open
 * bar was actually closed.
 */
package com.yandex.browser.omnibar.bars.findinpage;

public final class FindInPageControllerProxy {
    /**
     * Set by the CustoFindInPageController constructor. While it is null, close returns false.
     */
    public CustoFindInPageController mCustoFindInPageController;

    public boolean close(int reason) {
        if (mCustoFindInPageController == null || !mCustoFindInPageController.mIsOpen)
            return false;
        mCustoFindInPageController.doClose(reason);
        return true;
    }
}
