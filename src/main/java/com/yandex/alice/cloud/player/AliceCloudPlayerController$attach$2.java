package com.yandex.alice.cloud.player;


import com.yandex.music.view.MusicBarSwitchController;

/**
 * Pairs the player controller with a music bar switch; neither is checked for null.
 */
public final class AliceCloudPlayerController$attach$2 {
    public final AliceCloudPlayerController this$0;
    public final MusicBarSwitchController $musicBarSwitch;

    public AliceCloudPlayerController$attach$2(AliceCloudPlayerController loader, MusicBarSwitchController musicBar) {
        this.this$0 = loader;
        this.$musicBarSwitch = musicBar;
    }
}
