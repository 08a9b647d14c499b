/*
 * Shows an infobar offering automatic translation, with a message and two buttons. A layout
 * object, fixed at construction, supplies the icon and the decline label, while the message and
 * accept label are fixed string resources. createContent adds the buttons through the same text
 * getters, and a click is passed to the base class as an action code before the bar closes.
 */
package org.chromium.chrome.browser.infobar.translate;

import android.content.Context;

import com.yandex.yazeka.R;

import org.chromium.components.infobars.IInfoBarLayout;
import org.chromium.components.infobars.InfoBar;

public final class AutoTranslateOfferInfoBar extends InfoBar {
    /**
     * Read for the icon resource once, in the constructor, and for the negative button text
     * resource on each getSecondaryButtonText call.
     */
    public final AutoTranslateOfferInfoBarLayout mLayout;

    public AutoTranslateOfferInfoBar(AutoTranslateOfferInfoBarLayout autoTranslateOfferInfoBarLayout) {
        super(null, 1, autoTranslateOfferInfoBarLayout.getIconRes());
        this.mLayout = autoTranslateOfferInfoBarLayout;
    }

    /**
     * Picks the layout by z: true gives the neurobrowser layout.
     */
    public static InfoBar create(boolean z) {
        return new AutoTranslateOfferInfoBar(new AutoTranslateOfferInfoBar$Layout(z));
    }

    // Called from native code.
    private void setNativePtr(long l) {}

    @Override // org.chromium.components.infobars.InfoBar
    public final void createContent(IInfoBarLayout iInfoBarLayout) {
        Context context = iInfoBarLayout.asView().getContext();
        // Using the getters here keeps the button labels identical to what those getters report
        // elsewhere.
        iInfoBarLayout.addButtons(getPrimaryButtonText(context), getSecondaryButtonText(context));
    }

    @Override // org.chromium.components.infobars.InfoBar
    public final CharSequence getMessageText(Context context) {
        this.mLayout.getClass();
        return context.getResources().getString(R.string.auto_translate_offer_infobar_message);
    }

    @Override // org.chromium.components.infobars.InfoBar
    public final String getPrimaryButtonText(Context context) {
        this.mLayout.getClass();
        return context.getResources().getString(R.string.auto_translate_offer_infobar_accept);
    }

    @Override // org.chromium.components.infobars.InfoBar
    public final String getSecondaryButtonText(Context context) {
        return context.getResources().getString(this.mLayout.getNegativeButtonTextRes());
    }

    @Override // org.chromium.components.infobars.InfoBar
    public final void onButtonClicked(boolean z) {
        if (z) {
            // A primary click reports action 1 and a secondary click reports 2; both then close
            // the bar.
            onButtonClicked(1);
        } else {
            onButtonClicked(2);
        }
        closeInfoBar();
    }

    @Override // org.chromium.components.infobars.InfoBar
    public final void resetNativeInfoBar() {
        // Sets the native handle held by the base class back to 0.
        this.mNativeInfoBarPtr = 0L;
    }
}
