/*
 * Engine listener that writes recognition and response events into fields of its
 * AliceCloudOpenFullControllerSeamless, so that a later openFullAlice call can pass them on. The
 * type value picks which field an instance maintains, and the controller registers one instance of
 * type 0 and one of type 1.
 */
package com.yandex.browser.speech.alice.cloud.full;

import com.yandex.alice.engine.AliceEngineListener;
import com.yandex.alice.model.Answer;

public final class AliceCloudOpenFullControllerSeamless$CardListener extends AliceEngineListener {
    // 0 tracks the last parsed answer, 1 tracks whether the request was spoken.
    public final int type;
    public final AliceCloudOpenFullControllerSeamless controller;

    public AliceCloudOpenFullControllerSeamless$CardListener(AliceCloudOpenFullControllerSeamless controller, int type) {
        this.type = type;
        this.controller = controller;
    }

    @Override
    public void onRecognitionFinished(String recognition) {
        switch (this.type) {
            case 1:
                // Any finished recognition marks the request as spoken, whatever the recognized
                // text is, and the flag stays true until onStopped clears it.
                this.controller.voiceRequest = true;
                return;
            default:
                return;
        }
    }

    @Override
    public void onVinsError(ru.yandex.speechkit.Error error) {
        switch (this.type) {
            case 0:
                this.controller.lastAnswer = null;
                return;
            default:
                return;
        }
    }

    @Override
    public void onVinsResponseParsed(Answer response) {
        switch (this.type) {
            case 0:
                this.controller.lastAnswer = response;
                return;
            default:
                return;
        }
    }

    @Override // com.yandex.alice.engine.AliceEngineListener
    public final void onStopped(int reason) {
        switch (this.type) {
            case 0:
                this.controller.lastAnswer = null;
                return;
            default:
                // Every type other than 0 lands here, so for the type 1 listener a stop resets the
                // voice flag.
                this.controller.voiceRequest = false;
                return;
        }
    }
}
