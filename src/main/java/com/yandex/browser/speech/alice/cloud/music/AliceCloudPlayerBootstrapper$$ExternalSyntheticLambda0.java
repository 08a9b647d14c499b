/*
 * Function0 that runs one of three bootstrapper actions, chosen by the action code given at
 * construction, so one class serves several callbacks. Each branch returns Unit.INSTANCE, which is
 * the result a Kotlin function with no value must return.
 */
package com.yandex.browser.speech.alice.cloud.music;

import com.yandex.browser.speech.alice.cloud.second.AliceCloudSecondViewController;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final /* synthetic */ class AliceCloudPlayerBootstrapper$$ExternalSyntheticLambda0 implements Function0 {
    // 0 cancels recognition, 1 hides the cloud view, anything else handles a music bar click.
    public final /* synthetic */ int action;
    public final /* synthetic */ AliceCloudPlayerBootstrapper bootstrapper;

    public /* synthetic */ AliceCloudPlayerBootstrapper$$ExternalSyntheticLambda0(AliceCloudPlayerBootstrapper aliceCloudPlayerBootstrapper, int action) {
        this.action = action;
        this.bootstrapper = aliceCloudPlayerBootstrapper;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        int action = this.action;
        AliceCloudPlayerBootstrapper aliceCloudPlayerBootstrapper = this.bootstrapper;
        switch (action) {
            case 0:
                // Fetches the engine from the holder on every call instead of keeping it, and
                // cancels only recognition.
                aliceCloudPlayerBootstrapper.aliceCloudEngineComponentHolder.component.cacheIOAliceEngine().cancelRecognitionOnly();
                return Unit.INSTANCE;
            case 1:
                ((AliceCloudSecondViewController) aliceCloudPlayerBootstrapper.aliceCloudViewController.get()).hide(true);
                return Unit.INSTANCE;
            default:
                aliceCloudPlayerBootstrapper.minimumContentController.onClickInMusicBar();
                return Unit.INSTANCE;
        }
    }
}
