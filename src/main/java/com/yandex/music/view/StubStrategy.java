/*
 * A Strategy whose eight methods all have empty bodies, so lifecycle calls, switching on or off
 * and adding listeners have no effect and keep no state. A listener passed to addListener is
 * dropped and never receives a call from this strategy.
 */
package com.yandex.music.view;

import com.yandex.alice.cloud.player.AliceCloudPlayerController$attach$1$1;

public final class StubStrategy implements Strategy {
    @Override // com.yandex.music.view.Strategy
    public final void addListener(AliceCloudPlayerController$attach$1$1 aliceCloudPlayerController$attach$1$1) {
    }

    @Override // com.yandex.music.view.Strategy
    public final void onDestroy() {
    }

    @Override // com.yandex.music.view.Strategy
    public final void onPause() {
    }

    @Override // com.yandex.music.view.Strategy
    public final void onResume() {
    }

    @Override // com.yandex.music.view.Strategy
    public final void onStart() {
    }

    @Override // com.yandex.music.view.Strategy
    public final void onStop() {
    }

    @Override // com.yandex.music.view.Strategy
    public final void switchOff() {
    }

    @Override // com.yandex.music.view.Strategy
    public final void switchOn(boolean z) {
    }
}
