/*
 * A PlayerLogger whose six methods all have empty bodies, so every player event passed to it is
 * dropped with no effect and no stored state. Callers share the single INSTANCE field rather than
 * creating instances.
 */
package com.yandex.music.log;

public final class PlayerLogger$LogcatStub implements PlayerLogger {
    /**
     * Holds no state, so one instance can serve every caller.
     */
    public static final PlayerLogger$LogcatStub INSTANCE = new PlayerLogger$LogcatStub();

    @Override // com.yandex.music.log.PlayerLogger
    public final void logCloseClicked() {
    }

    @Override // com.yandex.music.log.PlayerLogger
    public final void logNextClicked() {
    }

    @Override // com.yandex.music.log.PlayerLogger
    public final void logOpenContentClicked() {
    }

    @Override // com.yandex.music.log.PlayerLogger
    public final void logPauseClicked() {
    }

    @Override // com.yandex.music.log.PlayerLogger
    public final void logPlayClicked() {
    }

    @Override // com.yandex.music.log.PlayerLogger
    public final void logShow() {
    }
}
