/*
 * Handles clicks on the dark theme promo, reaching the popup through the holder's popup field cast
 * to DarkThemePopup. Id 0 dismisses with code 0. Any other id turns dark theme on if it is off and
 * then dismisses with code 2.
 */
package com.yandex.browser.theme.dark.popup;

import android.view.View;

import com.yandex.browser.pip.PipVideoOverlayHolderImpl$PopupHolder;
import com.yandex.browser.theme.dark.DarkTheme;

public final class DarkThemePromoClickListener implements View.OnClickListener {
    public final int id;
    public final PipVideoOverlayHolderImpl$PopupHolder owner;

    public DarkThemePromoClickListener(int i, PipVideoOverlayHolderImpl$PopupHolder owner) {
        this.id = i;
        this.owner = owner;
    }

    @Override
    public final void onClick(View v) {
        int id = this.id;
        PipVideoOverlayHolderImpl$PopupHolder owner = this.owner;
        switch (id) {
            case 0:
                ((DarkThemePopup) owner.popup).getViewControllerLazy().dismissAndNotify(0);
                break;
            default:
                DarkThemePopup popup = (DarkThemePopup) owner.popup;
                DarkTheme darkTheme = popup.mDarkTheme;
                // switchTheme is called only while dark theme is off, so a click never calls it
                // when the theme is already enabled.
                if (!darkTheme.isEnabled()) {
                    darkTheme.switchTheme();
                }
                popup.getViewControllerLazy().dismissAndNotify(2);
                break;
        }
    }
}
