/*
 * Reports beta mode analytics. logEvent turns a screen value into a screen name and sends it, with
 * the caller's action string, to the "main" reporter under the event "beta_mode".
 */
package com.yandex.browser.yazeka.beta.mode.presentation;

import kotlin.collections.MapsKt;
import androidx.camera.camera2.internal.ZoomStateImpl$$ExternalSyntheticOutline0;

import com.yandex.report.ReportManager;

import kotlin.Pair;

import yads.bl0$$ExternalSyntheticLambda0;

public final class YazekaBetaModeLogger {
    public boolean isBetaModeFlowStarted;

    /**
     * The ordinal picks the screen name: 0 gives beta_mode_main, 1 beta_mode_whitelist, 2
     * beta_mode_success. Any other ordinal returns before anything is reported.
     */
    public static void logEvent(int i, String str) {
        String str2;
        int ordinal = ZoomStateImpl$$ExternalSyntheticOutline0.ordinal(i);
        if (ordinal != 0) {
            if (ordinal == 1) {
                str2 = "beta_mode_whitelist";
            } else if (ordinal != 2) {
                bl0$$ExternalSyntheticLambda0.m();
                return;
            } else {
                str2 = "beta_mode_success";
            }
        } else {
            str2 = "beta_mode_main";
        }
        // The payload is a two-entry map, for example screen=beta_mode_success with the given
        // action.
        ReportManager.getReporter("main").logEvent("beta_mode", MapsKt.mapOf(new Pair("screen", str2), new Pair("action", str)));
    }
}
