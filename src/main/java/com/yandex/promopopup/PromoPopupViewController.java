/*
 * Lets callers scroll to a position and read the first fully visible one.
 */
package com.yandex.promopopup;

public interface PromoPopupViewController {
    void scrollToPosition(int position);

    int getFirstCompletelyVisiblePosition();
}
