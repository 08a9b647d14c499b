/*
 * Holds one AliceCloud2Controller reference in a final field set once by the constructor.
 */
package com.yandex.alice.cloud.player;

import com.yandex.alice.ui.cloud2.AliceCloud2Controller;

public final class AliceCloudPlayerController$attach$1$1 {
    public final AliceCloud2Controller $controller;

    public AliceCloudPlayerController$attach$1$1(AliceCloud2Controller controller) {
        this.$controller = controller;
    }
}
