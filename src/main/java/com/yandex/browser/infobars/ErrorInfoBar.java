/*
 * Infobar that shows a fixed message under identifier 8229. It uses the redesign error icon only
 * when allowInfoBarsRedesign is true, and no icon (0) otherwise.
 */
package com.yandex.browser.infobars;

import android.content.Context;

import com.yandex.browser.config.Features;
import com.yandex.yazeka.R;

import org.chromium.components.infobars.InfoBar;

public final class ErrorInfoBar extends InfoBar {

    public final String mMessage;

    public ErrorInfoBar(String message) {
        super(null, 8229,
                Features.NEUROBROWSER_POPUP_DESIGN.allowInfoBarsRedesign() ? R.drawable.bro_error_infobar_icon_neurobrowser : 0);
        this.mMessage = message;
        // Set after super, so this value overrides whatever the base constructor left in
        // mExpireOnNavigation.
        this.mExpireOnNavigation = false;
    }

    @Override // org.chromium.components.infobars.InfoBar
    public InfoBar copy() {
        // A copy keeps only the message; the icon is chosen again from the feature flag at copy
        // time.
        return new ErrorInfoBar(this.mMessage);
    }

    @Override // org.chromium.components.infobars.InfoBar
    public int getInfoBarIdentifier() {
        return 8229;
    }

    @Override // org.chromium.components.infobars.InfoBar
    public CharSequence getMessageText(Context context) {
        return this.mMessage;
    }
}
