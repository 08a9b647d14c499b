/*
 * Immutable pair of a layout change listener and a bsCallback object, both set once in the
 * constructor. It has no behavior of its own and only carries these two references together.
 */
package com.yandex.smartcam.view;

import com.yandex.alice.voice.neon.NeonVoiceSearchDialogFragment$setupDismissOnSlideDown$1;
import com.yandex.browser.singletab.UtilsKt$$ExternalSyntheticLambda0;

public final class CenteringInfo {
    public final NeonVoiceSearchDialogFragment$setupDismissOnSlideDown$1 bsCallback;
    public final UtilsKt$$ExternalSyntheticLambda0 layoutChangeListener;

    public CenteringInfo(UtilsKt$$ExternalSyntheticLambda0 layoutChangeListener, NeonVoiceSearchDialogFragment$setupDismissOnSlideDown$1 bsCallback) {
        this.layoutChangeListener = layoutChangeListener;
        this.bsCallback = bsCallback;
    }
}
