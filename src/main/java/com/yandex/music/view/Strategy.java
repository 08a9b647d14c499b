/*
 * Lifecycle and on/off switching operations for the music bar's playback strategy, plus
 * registering a player controller listener.
 */
package com.yandex.music.view;

import com.yandex.alice.cloud.player.AliceCloudPlayerController$attach$1$1;

public interface Strategy {
    void addListener(AliceCloudPlayerController$attach$1$1 aliceCloudPlayerController$attach$1$1);

    void onDestroy();

    void onPause();

    void onResume();

    void onStart();

    void onStop();

    void switchOff();

    void switchOn(boolean z);
}
