/*
 * Holds the dependencies that player setup and the action callbacks in
 * AliceCloudPlayerBootstrapper$$ExternalSyntheticLambda0 read. These are a player controller
 * factory, two engine component holders, a lazily obtained view controller, a QrActivityModule and
 * the minimum content controller. The constructor only stores them and does no other work.
 */
package com.yandex.browser.speech.alice.cloud.music;

import androidx.annotation.NonNull;

import com.yandex.alice.cloud.player.AliceCloudPlayerControllerFactory;
import com.yandex.alice.ui.cloud2.AliceCloudMinimumContentController;
import com.yandex.browser.speech.alice.cloud.AliceCloudEngineComponentHolder;
import com.yandex.iot.qr.ui.QrActivityModule;
import com.yandex.yatagan.Lazy;

public final class AliceCloudPlayerBootstrapper {
    @NonNull
    public final AliceCloudPlayerControllerFactory aliceCloudPlayerControllerFactory;
    @NonNull
    public final AliceCloudEngineComponentHolder componentHolder;
    /**
     * Obtained through get() by the hide callback, not at construction.
     */
    @NonNull
    public final Lazy aliceCloudViewController;
    @NonNull
    public final QrActivityModule factory;
    /**
     * A second holder, kept apart from componentHolder; the cancel callback fetches the engine
     * from this one.
     */
    public final AliceCloudEngineComponentHolder aliceCloudEngineComponentHolder;
    /**
     * Receives music bar clicks from the default branch of the callback.
     */
    public final AliceCloudMinimumContentController minimumContentController;

    public AliceCloudPlayerBootstrapper(
            @NonNull AliceCloudPlayerControllerFactory aliceCloudPlayerControllerFactory,
            @NonNull AliceCloudEngineComponentHolder componentHolder,
            @NonNull Lazy aliceCloudViewController,
            @NonNull QrActivityModule factory,
            AliceCloudEngineComponentHolder aliceCloudEngineComponentHolder,
            AliceCloudMinimumContentController minimumContentController) {
        this.aliceCloudPlayerControllerFactory = aliceCloudPlayerControllerFactory;
        this.componentHolder = componentHolder;
        this.aliceCloudViewController = aliceCloudViewController;
        this.factory = factory;
        this.aliceCloudEngineComponentHolder = aliceCloudEngineComponentHolder;
        this.minimumContentController = minimumContentController;
    }
}
