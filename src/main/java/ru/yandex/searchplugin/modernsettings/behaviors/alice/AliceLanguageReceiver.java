/*
 * Forwards language lists from a speech-kit callback to a replaceable inner receiver. When the
 * observed lifecycle is destroyed it drops that receiver, so later callbacks are ignored.
 */
package ru.yandex.searchplugin.modernsettings.behaviors.alice;

import androidx.lifecycle.DefaultLifecycleObserver;
import androidx.lifecycle.LifecycleOwner;

import com.yandex.div.core.view2.spannable.SpannedTextBuilder$$ExternalSyntheticLambda1;

import ru.yandex.searchplugin.utils.SpeechKitLanguageHelper$LanguageReceiver;

public final class AliceLanguageReceiver implements SpeechKitLanguageHelper$LanguageReceiver, DefaultLifecycleObserver {
    /**
     * Assigned from outside the class. While it is null, onLanguages discards the arrays it
     * receives.
     */
    public SpannedTextBuilder$$ExternalSyntheticLambda1 actualReceiver;

    @Override
    public final void onDestroy(LifecycleOwner lifecycleOwner) {
        this.actualReceiver = null;
    }

    @Override
    public final void onLanguages(CharSequence[] charSequenceArr, CharSequence[] charSequenceArr2) {
        SpannedTextBuilder$$ExternalSyntheticLambda1 receiver = this.actualReceiver;
        if (receiver != null) {
            receiver.onLanguages(charSequenceArr, charSequenceArr2);
        }
    }
}
