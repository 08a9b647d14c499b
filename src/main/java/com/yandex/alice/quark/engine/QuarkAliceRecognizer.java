/*
 * Runs voice recognition through the Quark SDK for the engine's recognizer base. Starting and
 * cancelling each wrap an SDK action and run it through the SDK use case. The restrictions manager
 * is passed to the base and also kept here to gate starts.
 */
package com.yandex.alice.quark.engine;

import com.yandex.alice.AlicePermissionManager;
import com.yandex.alice.engine.AliceLifecycleImpl;
import com.yandex.alice.engine.base.AliceVoiceRecognizerBase;
import com.yandex.alice.engine.base.ExternalRestrictionsManager;
import com.yandex.alice.quark.impl.sdk.AliceQuarkSdkImpl;
import com.yandex.alice.quark.impl.sdk.AliceQuarkSdkImpl$launch$1;
import com.yandex.alice.quark.impl.sdk.AliceQuarkSdkImpl$launchNativeOnly$1;
import com.yandex.alice.quark.impl.sdk.QuarkUseCaseImpl;
import com.yandex.alice.voice.RecognitionMode;

public final class QuarkAliceRecognizer extends AliceVoiceRecognizerBase {
    public final ExternalRestrictionsManager externalRestrictions;
    public final AliceQuarkSdkImpl quarkSdk;

    public QuarkAliceRecognizer(AliceQuarkSdkImpl quarkSdk, AliceLifecycleImpl div2Content, AlicePermissionManager permissionManager, ExternalRestrictionsManager externalRestrictions) {
        super(div2Content, permissionManager, externalRestrictions);
        this.quarkSdk = quarkSdk;
        this.externalRestrictions = externalRestrictions;
    }

    @Override // com.yandex.alice.engine.base.AliceVoiceRecognizerBase
    public final void cancelRecognitionOnly() {
        AliceQuarkSdkImpl quarkSdk = this.quarkSdk;
        QuarkUseCaseImpl useCase = quarkSdk.getUseCase();
        // Cancelling goes through the SDK's native-only launch action rather than a separate stop
        // call.
        AliceQuarkSdkImpl$launchNativeOnly$1 action = new AliceQuarkSdkImpl$launchNativeOnly$1(quarkSdk, null, 1);
        useCase.useCase.invoke(action);
    }

    @Override // com.yandex.alice.engine.base.AliceVoiceRecognizerBase
    public final void submitRecognition() {
    }

    @Override // com.yandex.alice.engine.base.AliceVoiceRecognizerBase
    public final boolean startRecognitionImpl(RecognitionMode recognitionMode, String postfix) {
        // When recognition is not allowed, false is returned and no SDK action is submitted.
        // Otherwise true is returned once the launch action has been handed to the use case, and
        // recognitionMode and postfix are not used.
        if (!this.externalRestrictions.getRecognitionAllowed()) {
            new Throwable();
            return false;
        }
        AliceQuarkSdkImpl quarkSdk = this.quarkSdk;
        QuarkUseCaseImpl useCase = quarkSdk.getUseCase();
        AliceQuarkSdkImpl$launch$1 action = new AliceQuarkSdkImpl$launch$1(quarkSdk, null, 2);
        useCase.useCase.invoke(action);
        return true;
    }
}
