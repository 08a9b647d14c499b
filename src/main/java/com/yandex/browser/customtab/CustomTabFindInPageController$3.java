/*
 * Runnable stored on the find-in-page bar as its show callback (kind 0) or hide callback (kind 1);
 * for either kind, run only calls get on the controller's tickmarks provider and drops the result.
 */
package com.yandex.browser.customtab;

public final class CustomTabFindInPageController$3 implements Runnable {
    // 0: run after the bar is shown, 1: run after the bar is hidden
    public final int mKind;
    public final CustomTabFindInPageController thizz;

    public CustomTabFindInPageController$3(final CustomTabFindInPageController findInPageController, int kind) {
        this.mKind = kind;
        this.thizz = findInPageController;
    }

    @Override
    public final void run() {
        switch (this.mKind) {
            case 0:
                this.thizz.mTickmarksControllerLazy.get();
                return;
            default:
                this.thizz.mTickmarksControllerLazy.get();
        }
    }
}
