/*
 * A two-button Chromium infobar that shows a video translation message with optional button labels
 * and a chosen identifier. The short constructor passes null for both labels and the listener and
 * uses the identifier 8227. The button style argument and the icon are fixed once, in the super
 * call, from the secondary label and the voice cloning feature flag. A click on either button
 * dismisses the bar, and only the primary button runs the listener.
 */
package com.yandex.browser.tabs.videotranslator;

import android.content.Context;

import androidx.annotation.NonNull;

import com.yandex.browser.config.Features;
import com.yandex.yazeka.R;

import kotlin.jvm.functions.Function0;
import kotlin.text.StringsKt;

import org.chromium.components.infobars.InfoBarListeners$Dismiss;
import org.chromium.components.infobars.TwoButtonInfoBar;

public final class VideoTranslateInfoBar extends TwoButtonInfoBar {

    @NonNull
    public final String text;
    public final String primaryButtonText;
    public final String secondaryButtonText;
    public final int infoBarId;
    public final Function0 buttonClickListener;

    /**
     * Delegates with no labels and no listener, so the bar has message text only.
     */
    public VideoTranslateInfoBar(@NonNull String text, @NonNull InfoBarListeners$Dismiss dismissListener) {
        // 8227 is the default infobar identifier
        this(text, null, null, 8227, dismissListener, null);
    }

    public VideoTranslateInfoBar(
            @NonNull String text,
            String primaryButtonText,
            String secondaryButtonText,
            int infoBarId,
            @NonNull InfoBarListeners$Dismiss dismissListener,
            Function0 buttonClickListener
    ) {
        // The second argument is 0 when the secondary label has a non-whitespace character, and 6
        // when it is null, empty or only whitespace; for example, " " gives 6.
        super(
                dismissListener,
                (secondaryButtonText != null && !StringsKt.isBlank(secondaryButtonText)) ? 0 : 6,
                Features.VIDEO_TRANSLATION_VOICE_CLONING.isEnabled() ? R.drawable.bro_infobar_translate_video_new_icon : R.drawable.bro_infobar_translate_video_icon
        );

        this.text = text;
        this.primaryButtonText = primaryButtonText;
        this.secondaryButtonText = secondaryButtonText;
        this.infoBarId = infoBarId;
        this.buttonClickListener = buttonClickListener;
        mExpireOnNavigation = true;
    }

    @Override
    public final int getInfoBarIdentifier() {
        return infoBarId;
    }

    @Override
    public final boolean requiresMatchParentWidth() {
        return true;
    }

    @Override
    public final CharSequence getMessageText(Context context) {
        return text;
    }

    @Override
    public final String getPrimaryButtonText(Context context) {
        return primaryButtonText;
    }

    @Override
    public final String getSecondaryButtonText(Context context) {
        return secondaryButtonText;
    }

    @Override
    public final void onButtonClicked(boolean primary) {
        // A null listener or a secondary click skips the action, but the bar is still dismissed
        // below.
        if (primary && buttonClickListener != null) {
            buttonClickListener.invoke();
        }

        dismissJavaOnlyInfoBar();
    }
}
