/*
 * Implements voice search by launching the Alice assistant with a source string derived from the
 * int code, and closes Alice by bringing the main activity back. Cancel and dismiss share the same
 * path, which acts only while the state dispatcher reports Alice as opened. Every open starts a
 * runtime view watchdog first, and some sources also stamp the tap time used by the histogram
 * bridge.
 */
package com.yandex.browser.speech.alice;

import android.app.Activity;
import android.content.Intent;
import android.os.SystemClock;

import com.yandex.browser.AppActivityIntentsProvider;
import com.yandex.browser.YandexBrowserMainActivity;
import com.yandex.browser.base.speech.AliceActivityOrVoiceStateDispatcher;
import com.yandex.browser.newfavorites.WebViewLambda5;
import com.yandex.browser.runtime.tests.RuntimeTester;
import com.yandex.browser.runtime.tests.RuntimeTestsViewKey;
import com.yandex.browser.speech.VoiceSearchController;
import com.yandex.browser.speech.alice.internal.BroAliceHistogramBridge;

public final class AliceVoiceSearchController implements VoiceSearchController {
    public final Activity mActivity;
    public final AssistantLauncher mAssistantLauncher;
    public final BroAliceHistogramBridge mChronograph;
    public final AppActivityIntentsProvider mIntentsProvider;
    public final RuntimeTester mRuntimeTester;
    public final AliceActivityOrVoiceStateDispatcher mStateDispatcher;

    public AliceVoiceSearchController(YandexBrowserMainActivity yandexBrowserMainActivity, AppActivityIntentsProvider intentsProvider, AssistantLauncher assistantLauncher, BroAliceHistogramBridge broAliceHistogramBridge, AliceActivityOrVoiceStateDispatcher aliceActivityOrVoiceStateDispatcher, RuntimeTester runtimeTester) {
        this.mActivity = yandexBrowserMainActivity;
        this.mIntentsProvider = intentsProvider;
        this.mAssistantLauncher = assistantLauncher;
        this.mChronograph = broAliceHistogramBridge;
        this.mStateDispatcher = aliceActivityOrVoiceStateDispatcher;
        this.mRuntimeTester = runtimeTester;
    }

    @Override
    public final void cancelVoiceSearch() {
        dismissAlice();
    }

    public final void dismissAlice() {
        // When the dispatcher does not report Alice as opened, nothing happens.
        if (this.mStateDispatcher.mOpened) {
            Intent mainActivityIntent = this.mIntentsProvider.getMainActivityIntent();
            mainActivityIntent.setFlags(335544320);
            mainActivityIntent.putExtra("com.yandex.browser.utils.EXTRA_ALICE_ACTIVITY", true);
            // Dismissal works by restarting the main activity from this activity with the fixed
            // flags and a true boolean extra, not by closing Alice directly.
            this.mActivity.startActivity(mainActivityIntent);
        }
    }

    @Override
    public final void dismissVoiceSearch() {
        dismissAlice();
    }

    @Override
    public final void openVoiceSearch(int i) {
        // Started before the switch, so it runs for every code, including unknown ones.
        this.mRuntimeTester.startViewWatchdog(RuntimeTestsViewKey.AliceCloud.INSTANCE);
        String str2 = "superapp_voice_search";
        AssistantLauncher assistantLauncher = this.mAssistantLauncher;
        switch (i) {
            // Codes 0, 2, 3 and 6 launch with the default source and do not record a tap time.
            case 0:
            case 2:
            case 3:
            case 6:
                assistantLauncher.launch(str2);
                return;
            case 1:
            case 4:
            case 5:
            case 7:
            case 8:
            case 9:
            case 10:
            case 11:
                // Only this group records the tap time, using uptimeMillis, so the value excludes
                // deep sleep and is not wall-clock time.
                BroAliceHistogramBridge broAliceHistogramBridge = this.mChronograph;
                broAliceHistogramBridge.mUserTapTime = SystemClock.uptimeMillis();
                // Maps the code to a source: 1 is omnibox, 4 is bottom bar, 5 is mic button, and 7
                // to 11 are suggest, shortcut, bottom bar on site, bottom bar on SERP and widget.
                // For example, 9 gives superapp_bottom_bar_site.
                if (i == 1) {
                    str2 = "superapp_omnibox";
                } else if (i != 4) {
                    if (i != 5) {
                        switch (i) {
                            case 7:
                                str2 = "superapp_suggest";
                                break;
                            case 8:
                                str2 = "superapp_shortcut";
                                break;
                            case 9:
                                str2 = "superapp_bottom_bar_site";
                                break;
                            case 10:
                                str2 = "superapp_bottom_bar_serp";
                                break;
                            case 11:
                                str2 = "superapp_widget";
                                break;
                            default:
                                str2 = "superapp_voice_search";
                                break;
                        }
                    } else {
                        str2 = "superapp_mic_button";
                    }
                } else {
                    str2 = "superapp_bottom_bar";
                }
                assistantLauncher.launch(str2);
                return;
            default:
                // Codes outside 0 to 11 fall back to the default source without a tap time.
                assistantLauncher.launch("superapp_voice_search");
                return;
        }
    }

    @Override
    public final void openVoiceSearch(int i, WebViewLambda5 webViewLambda5) {
        openVoiceSearch(i);
    }
}
