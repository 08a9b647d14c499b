/*
 * Pairs a SandboxedPdfLoader with a MusicBarSwitchController in two final fields, assigned
 * together by the constructor and never reassigned.
 */
package com.yandex.alice.cloud.player;

import androidx.pdf.SandboxedPdfLoader;

import com.yandex.music.view.MusicBarSwitchController;

public final class AliceCloudPlayerController$attach$2 {
    public final SandboxedPdfLoader this$0;
    public final MusicBarSwitchController $musicBarSwitch;

    public AliceCloudPlayerController$attach$2(SandboxedPdfLoader loader, MusicBarSwitchController musicBar) {
        this.this$0 = loader;
        this.$musicBarSwitch = musicBar;
    }
}
