/*
 * A single Observer class serves two LiveData streams, and the constructor's kind value picks the
 * branch. For the button stream it sets up the shared speech controller once per view controller,
 * then attaches each non-null button. For the overlay stream it cancels recognition when the start
 * page is overlaid. The view controller is shared state: its isInitialized flag, speech
 * controller, handler and variables controller are all read here.
 */
package com.yandex.searchapp.flexntp.voicesearch;

import androidx.lifecycle.Observer;

import com.yandex.alice.voice.CancelReason;
import com.yandex.alice.voice.SpeechkitVoiceInputController;
import com.yandex.alice.voice.ui.VoiceInputButton;
import com.yandex.browser.lib.tab.sync.UpdatedTabFactory;
import com.yandex.smartcamera.search.SearchCameraModeFacade$8;

import java.lang.ref.WeakReference;

public final class MordaNtpVoiceInputObserver implements Observer {
    /**
     * Zero selects the button branch, and every other value falls through to the overlay branch.
     */
    public final int classId;
    public final MordaNtpVoiceInputViewController viewController;

    public MordaNtpVoiceInputObserver(MordaNtpVoiceInputViewController mordaNtpVoiceInputViewController, int classId) {
        this.classId = classId;
        this.viewController = mordaNtpVoiceInputViewController;
    }

    // Kind 0 observes the voice input button reference, any other kind observes the NTP overlay flag.
    @Override // androidx.lifecycle.Observer
    public final void onChanged(Object obj) {
        switch (this.classId) {
            case 0:
                // The value is expected to be a WeakReference; if it has been cleared, the change
                // is ignored.
                VoiceInputButton voiceInputButton = (VoiceInputButton) ((WeakReference) obj).get();
                if (voiceInputButton != null) {
                    MordaNtpVoiceInputViewController mordaNtpVoiceInputViewController = this.viewController;
                    SpeechkitVoiceInputController speechkitVoiceInputController = mordaNtpVoiceInputViewController.voiceInputController;
                    // The flag lives on the view controller, so setupInput runs once for it even
                    // when several buttons are emitted over time.
                    if (!mordaNtpVoiceInputViewController.isInitialized) {
                        MordaVoiceInputHandler mordaVoiceInputHandler = mordaNtpVoiceInputViewController.voiceInputHandler;
                        MordaFlexVoiceInputMordaVariablesControllerImpl mordaFlexVoiceInputMordaVariablesControllerImpl = mordaNtpVoiceInputViewController.flexVoiceInputMordaVariablesController;
                        // The click interceptor is a callback bound to the handler's
                        // onClickInterceptor, which takes a boolean and returns a boolean, as its
                        // descriptor "(Z)Z" shows.
                        speechkitVoiceInputController.setupInput(null, new UpdatedTabFactory(speechkitVoiceInputController, mordaFlexVoiceInputMordaVariablesControllerImpl), new SearchCameraModeFacade$8(1, mordaVoiceInputHandler, MordaVoiceInputHandler.class, "onClickInterceptor", "onClickInterceptor(Z)Z", 0, 13), null);
                        // The flag is set only after setupInput returns, so if setup throws, the
                        // next button emission tries again.
                        mordaNtpVoiceInputViewController.isInitialized = true;
                    }
                    // Runs on every non-null emission, whether or not setup has just happened.
                    speechkitVoiceInputController.setVoiceInputButton(voiceInputButton);
                    return;
                }
                return;
            default:
                // Only true triggers the reset, and false does nothing.
                if (((Boolean) obj).booleanValue()) {
                    this.viewController.resetRecognizerState(CancelReason.NTP_OVERLAID);
                    return;
                }
                return;
        }
    }
}
