/*
 * Infobar carrying the fullscreen exit notification text that removes itself after 5000 ms. The
 * constructor posts message 0 with that delay to a WeakHandler whose callback (classId 0) calls
 * dismissJavaOnlyInfoBar. Closing the bar by hand stores SHOW_FULLSCREEN_POPUP as false, cancels
 * the pending message and dismisses at once.
 */
package com.yandex.browser.infobars;

import android.content.Context;

import com.yandex.browser.base.utils.preferences.CommonPreferences;
import com.yandex.browser.config.Features;
import com.yandex.browser.fullscreen.FullscreenController;
import com.yandex.browser.fullscreen.FullscreenController$$ExternalSyntheticLambda1;
import com.yandex.browser.notifications.YandexEnvironmentOptions;
import com.yandex.browser.utils.WeakHandler;
import com.yandex.yazeka.R;

import java.util.Collection;

import org.chromium.components.infobars.InfoBar;

public final class FullscreenInfoBar extends InfoBar {

    /**
     * mHandler.mHandler is the Android Handler that the delayed dismiss is posted to and removed
     * from.
     */
    public final WeakHandler mHandler;
    public final FullscreenController$$ExternalSyntheticLambda1 mOnCloseButtonClickedListener;

    public FullscreenInfoBar(
            FullscreenController$$ExternalSyntheticLambda1 onCloseButtonClickedListener,
            FullscreenController$$ExternalSyntheticLambda1 onButtonClickedListener) {
        // onButtonClickedListener goes to the base class, which receives 4 as its second argument,
        // while getInfoBarIdentifier reports 8198.
        super(onButtonClickedListener, 4, 
                Features.NEUROBROWSER_POPUP_DESIGN.allowInfoBarsRedesign() 
                        ? R.drawable.bro_infobar_info_icon : 0);
        this.mOnCloseButtonClickedListener = onCloseButtonClickedListener;
        this.mHandler = new WeakHandler(new FullscreenInfoBar$1(this, 0));
        this.mHandler.mHandler.sendEmptyMessageDelayed(0, 5000L);
    }

    @Override // org.chromium.components.infobars.InfoBar
    public boolean checkIsActive(Collection infoBarIdentifiers) {
        // Active only when the identifier set is exactly {FULLSCREEN}; an extra or different
        // identifier makes it inactive.
        return infoBarIdentifiers.size() == 1
                && infoBarIdentifiers.contains(YandexEnvironmentOptions.FULLSCREEN);
    }

    @Override // org.chromium.components.infobars.InfoBar
    public int getInfoBarIdentifier() {
        return 8198;
    }

    @Override // org.chromium.components.infobars.InfoBar
    public CharSequence getMessageText(Context context) {
        return context.getString(R.string.bro_fullscreen_exit_notification);
    }

    @Override // org.chromium.components.infobars.InfoBar
    public void onCloseButtonClicked() {
        FullscreenController fullscreenController = this.mOnCloseButtonClickedListener.f$0;
        CommonPreferences.setBoolean("SHOW_FULLSCREEN_POPUP", false);
        // Removing message 0 stops the pending timer from calling dismissJavaOnlyInfoBar again
        // after this manual dismissal.
        this.mHandler.mHandler.removeMessages(0);
        dismissJavaOnlyInfoBar();
    }
}
