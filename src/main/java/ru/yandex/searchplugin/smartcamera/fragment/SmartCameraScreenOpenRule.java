/*
 * Pairs a screen-mode factory with an intent provider for opening the smart camera screen. The
 * constructor only stores the two, and this class does not choose between them.
 */
package ru.yandex.searchplugin.smartcamera.fragment;

import com.yandex.browser.lib.alice.AliceIntentProvider;

import ru.yandex.searchplugin.smartcamera.screen.SmartCameraScreenModeFactory;

public final class SmartCameraScreenOpenRule {
    public final SmartCameraScreenModeFactory smartCameraScreenModeFactory;
    public final AliceIntentProvider aliceIntentProvider;

    public SmartCameraScreenOpenRule(SmartCameraScreenModeFactory smartCameraScreenModeFactory, AliceIntentProvider aliceIntentProvider) {
        this.smartCameraScreenModeFactory = smartCameraScreenModeFactory;
        this.aliceIntentProvider = aliceIntentProvider;
    }
}
