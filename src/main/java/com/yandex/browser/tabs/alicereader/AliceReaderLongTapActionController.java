/*
 * Holds what long-tap reader actions need: the voice reader wrapper, its reporter and the active
 * web contents, all lazily provided, plus the preference controller and its own RussianAlphabet.
 * The constructor only stores these dependencies.
 */
package com.yandex.browser.tabs.alicereader;

import com.yandex.divpro.di.NetworkModule;
import com.yandex.wordtranslation.domain.RussianAlphabet;
import com.yandex.yatagan.Lazy;

public final class AliceReaderLongTapActionController {
    /**
     * Lazy holders put off resolving each dependency until its first get call, so building this
     * controller does not build them.
     */
    public final Lazy mActiveWebContents;
    public final AliceReaderPreferenceController mAliceReaderPreferenceController;
    public final Lazy mBroVoiceReaderManagerWrapper;
    public final Lazy mBroVoiceReaderReporter;
    public final RussianAlphabet mRussianAlphabet;

    public AliceReaderLongTapActionController(Lazy broVoiceReaderManagerWrapper, Lazy broVoiceReaderReporter, Lazy activeWebContents, AliceReaderPreferenceController aliceReaderPreferenceController, NetworkModule networkModule) {
        this.mBroVoiceReaderManagerWrapper = broVoiceReaderManagerWrapper;
        this.mBroVoiceReaderReporter = broVoiceReaderReporter;
        this.mActiveWebContents = activeWebContents;
        this.mAliceReaderPreferenceController = aliceReaderPreferenceController;
        this.mRussianAlphabet = new RussianAlphabet();
    }
}
