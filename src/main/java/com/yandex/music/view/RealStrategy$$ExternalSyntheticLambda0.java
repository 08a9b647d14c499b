package com.yandex.music.view;

import com.yandex.alicekit.core.interfaces.Supplier;

import kotlin.jvm.functions.Function0;

/**
 * Builds a controller's strategy on first use: the real one when its player model is supported,
 * the no-op one otherwise. No popup registry is passed.
 */
public final class RealStrategy$$ExternalSyntheticLambda0 implements Function0 {
    public final SmallMusicBarController f$0;
    public final Supplier f$1;
    public final SmallMusicTheme f$2;
    public final PlayerContentDescription f$3;

    public RealStrategy$$ExternalSyntheticLambda0(SmallMusicBarController controller, Supplier initMusicVersion, SmallMusicTheme theme, PlayerContentDescription playerContentDescription) {
        this.f$0 = controller;
        this.f$1 = initMusicVersion;
        this.f$2 = theme;
        this.f$3 = playerContentDescription;
    }

    @Override
    public final Object invoke() {
        if (!this.f$0.supported) {
            return new StubStrategy();
        }
        return new RealStrategy(this.f$0.smallPlayerModel, this.f$1, this.f$2, this.f$3, null);
    }
}
