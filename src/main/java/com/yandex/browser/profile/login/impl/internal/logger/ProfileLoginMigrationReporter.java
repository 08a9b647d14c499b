/*
 * Sends profile login analytics events to the reporter named "main". Each method builds a small
 * map of string keys and logs it under a fixed event name, using toTypeValue to turn the auth
 * request subtype into a "type" label. Auth flow completion, sync enabling success or failure, and
 * migration screen actions each get their own event.
 */
package com.yandex.browser.profile.login.impl.internal.logger;

import com.yandex.browser.profile.login.api.ProfileLoginAuthFlowController;
import com.yandex.report.AbstractReporter;
import com.yandex.report.ReportManager;

import java.util.Map;
import java.util.Set;

import kotlin.NoWhenBranchMatchedException;
import kotlin.Pair;
import kotlin.collections.MapsKt;

public final class ProfileLoginMigrationReporter {

    /**
     * Logs the keys type, result and source; for a Success with Login params from source s, the
     * map is type=login, result=success, source=s. An unmatched AuthResult or AuthParams subtype,
     * including null, throws NoWhenBranchMatchedException before anything is logged.
     */
    public static void logFlowFinished(ProfileLoginAuthFlowController.AuthParams authParams, ProfileLoginAuthFlowController.AuthResult authResult) {
        String typeValue = toTypeValue(authParams);
        Pair pair = new Pair("type", typeValue);

        String resultValue;
        if (authResult instanceof ProfileLoginAuthFlowController.AuthResult.Cancel) {
            resultValue = "cancelled";
        } else if (authResult instanceof ProfileLoginAuthFlowController.AuthResult.Error) {
            resultValue = "error";
        } else if (authResult instanceof ProfileLoginAuthFlowController.AuthResult.Success) {
            resultValue = "success";
        } else {
            throw new NoWhenBranchMatchedException();
        }

        Pair pair2 = new Pair("result", resultValue);

        String profileLoginSource = authParams.getProfileLoginSource();
        Pair pair3 = new Pair("source", profileLoginSource);

        // MapsKt.mapOf keeps insertion order, so the event parameters appear as type, result,
        // source.
        Map params = MapsKt.mapOf(pair, pair2, pair3);
        AbstractReporter reporter = ReportManager.getReporter("main");
        reporter.logEvent("profile login auth flow finished", params);
    }

    /**
     * Same shape as logSyncEnableSuccess but under the fail event name. The dataTypes set goes
     * into the map as one value rather than being spread into separate keys.
     */
    public static void logSyncEnableFail(ProfileLoginAuthFlowController.AuthParams authParams, Set dataTypes) {
        String typeValue = toTypeValue(authParams);
        Pair pair1 = new Pair("type", typeValue);

        String profileLoginSource = authParams.getProfileLoginSource();
        Pair pair2 = new Pair("source", profileLoginSource);

        Pair pair3 = new Pair("data types", dataTypes);

        Map params = MapsKt.mapOf(pair1, pair2, pair3);
        AbstractReporter reporter = ReportManager.getReporter("main");
        reporter.logEvent("profile login auth flow sync enable fail", params);
    }

    public static void logSyncEnableSuccess(ProfileLoginAuthFlowController.AuthParams authParams, Set dataTypes) {
        String typeValue = toTypeValue(authParams);
        Pair pair1 = new Pair("type", typeValue);

        String profileLoginSource = authParams.getProfileLoginSource();
        Pair pair2 = new Pair("source", profileLoginSource);

        Pair pair3 = new Pair("data types", dataTypes);

        Map params = MapsKt.mapOf(pair1, pair2, pair3);
        AbstractReporter reporter = ReportManager.getReporter("main");
        reporter.logEvent("profile login auth flow sync enable success", params);
    }

    /**
     * Maps action codes 1 to 4 to cross, back, proceed and choose another account;
     * reportMigrationAction(3) logs type=proceed.
     */
    public static void reportMigrationAction(int action) {
        AbstractReporter reporter = ReportManager.getReporter("main");
        String actionValue;
        switch (action) {
            case 1:
                actionValue = "cross";
                break;
            case 2:
                actionValue = "back";
                break;
            case 3:
                actionValue = "proceed";
                break;
            case 4:
                actionValue = "choose another account";
                break;
            default:
                // Any other code, such as 0 or 5, throws a NullPointerException here, after the
                // reporter has already been fetched but before any event is logged.
                throw null;
        }
        reporter.logEvent("profile migration action", MapsKt.mapOf(new Pair("type", actionValue)));
    }

    /**
     * Checks the seven AuthParams subtypes in turn and returns a fixed lowercase label; a null or
     * unlisted subtype throws NoWhenBranchMatchedException.
     */
    public static String toTypeValue(ProfileLoginAuthFlowController.AuthParams authParams) {
        if (authParams instanceof ProfileLoginAuthFlowController.AuthParams.Login) {
            return "login";
        } else if (authParams instanceof ProfileLoginAuthFlowController.AuthParams.Logout) {
            return "logout";
        } else if (authParams instanceof ProfileLoginAuthFlowController.AuthParams.EnableSync) {
            return "enable sync";
        } else if (authParams instanceof ProfileLoginAuthFlowController.AuthParams.RefreshAuth) {
            return "refresh auth";
        } else if (authParams instanceof ProfileLoginAuthFlowController.AuthParams.RefreshOAuthToken) {
            return "refresh oauth token";
        } else if (authParams instanceof ProfileLoginAuthFlowController.AuthParams.InvalidateOAuthToken) {
            return "invalidate oauth token";
        } else if (authParams instanceof ProfileLoginAuthFlowController.AuthParams.DeleteAccount) {
            return "delete account";
        } else {
            throw new NoWhenBranchMatchedException();
        }
    }
}
