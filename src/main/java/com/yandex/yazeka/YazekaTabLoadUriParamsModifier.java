/*
 * Holds one injected provider, received through the constructor and exposed as a public field, and
 * does nothing else with it.
 */
package com.yandex.yazeka;

import com.yandex.feedsdk.di.Yatagan$FeedSdkComponent$DoubleCheck;

public final class YazekaTabLoadUriParamsModifier {
    public final Yatagan$FeedSdkComponent$DoubleCheck yazekaChatRequestMetadataProvider;

    public YazekaTabLoadUriParamsModifier(Yatagan$FeedSdkComponent$DoubleCheck yazekaChatRequestMetadataProvider) {
        this.yazekaChatRequestMetadataProvider = yazekaChatRequestMetadataProvider;
    }
}
