/*
 * Reports the steps of an ESIA binding flow: opening ESIA, the three outcomes of the back
 * redirect, and the final result. Each method collects parameters in a Kotlin list builder,
 * freezes it with CollectionsKt.build and hands it, with a fixed event singleton, to
 * reportWithParams from AbstractReporter. Optional inputs are appended only when non-null.
 * Whenever a method takes the way of reaching ESIA, that value is the last parameter, under code
 * 24.
 */
package com.yandex.passport.internal.report.reporters;

import com.yandex.passport.internal.report.EventReporter;
import androidx.camera.camera2.internal.ZoomStateImpl$$ExternalSyntheticOutline0;
import androidx.compose.ui.input.key.Key$$ExternalSyntheticOutline0;

import com.yandex.passport.common.core.Uid;
import com.yandex.passport.internal.report.CodeParam;
import com.yandex.passport.internal.report.Events$EsiaBinding$Finish;
import com.yandex.passport.internal.report.Events$EsiaBinding$OpenEsia;
import com.yandex.passport.internal.report.Events$EsiaBinding$Redirect$Cancelled;
import com.yandex.passport.internal.report.Events$EsiaBinding$Redirect$EsiaError;
import com.yandex.passport.internal.report.Events$EsiaBinding$Redirect$Success;
import com.yandex.passport.internal.report.UidParam;

import kotlin.collections.CollectionsKt;
import java.util.List;

import yads.ExhaustiveCheck;

public final class EsiaBindingReporter extends AbstractReporter {

    /**
     * Unlike the success and open reports, the uid is added without a null check, so it is always
     * the first parameter.
     */
    public final void reportEsiaBackRedirectCancelled(
        final Uid uid,
        final EsiaBindingReporter$EsiaWay esiaWay
    ) {
        final List arrayList = CollectionsKt.createListBuilder();
        arrayList.add(new UidParam(uid));
        if (esiaWay != null) {
            arrayList.add(new CodeParam(esiaWay.value, 24, false));
        }
        reportWithParams(Events$EsiaBinding$Redirect$Cancelled.INSTANCE, CollectionsKt.build(arrayList));
    }

    public final void reportEsiaBackRedirectEsiaError(
        final Uid uid,
        final String error,
        final String errorDescription,
        final EsiaBindingReporter$EsiaWay esiaWay
    ) {
        final List arrayList = CollectionsKt.createListBuilder();
        arrayList.add(new UidParam(uid));
        // Both error strings are passed with a space character to a helper, and its single result
        // is reported under code 23, between the uid and the way.
        String param = Key$$ExternalSyntheticOutline0.m(' ', error, errorDescription);
        arrayList.add(new CodeParam(param, 23, false));
        if (esiaWay != null) {
            arrayList.add(new CodeParam(esiaWay.value, 24, false));
        }
        reportWithParams(Events$EsiaBinding$Redirect$EsiaError.INSTANCE, CollectionsKt.build(arrayList));
    }

    public final void reportEsiaBackRedirectSuccess(
        final Uid uid,
        final EsiaBindingReporter$EsiaWay esiaWay
    ) {
        final List arrayList = CollectionsKt.createListBuilder();
        if (uid != null) {
            arrayList.add(new UidParam(uid));
        }
        if (esiaWay != null) {
            arrayList.add(new CodeParam(esiaWay.value, 24, false));
        }
        reportWithParams(Events$EsiaBinding$Redirect$Success.INSTANCE, CollectionsKt.build(arrayList));
    }

    /**
     * Maps finishState through the ordinal helper to 0, 1 or 2 and reports success, cancelled or
     * error under code 22, after the optional uid and throwable; for example, a state whose
     * ordinal is 1 gives the parameter cancelled.
     */
    public final void reportFinish(
        final Uid uid,
        final int finishState,
        final Throwable throwable
    ) {
        final List arrayList = CollectionsKt.createListBuilder();
        if (uid != null) {
            arrayList.add(new UidParam(uid));
        }
        if (throwable != null) {
            arrayList.add(new UidParam(throwable));
        }
        int value = ZoomStateImpl$$ExternalSyntheticOutline0.ordinal(finishState);
        CodeParam finishParam;
        if (value != 0) {
            if (value != 1) {
                if (value != 2) {
                    // Any other ordinal reaches the exhaustive-check failure, and the return keeps
                    // the event from being reported.
                    ExhaustiveCheck.fail();
                    return;
                }
                finishParam = new CodeParam("error", 22, false);
            } else {
                finishParam = new CodeParam("cancelled", 22, false);
            }
        } else {
            finishParam = new CodeParam("success", 22, false);
        }
        // The finish state is appended last, after any uid and throwable entries.
        arrayList.add(finishParam);
        reportWithParams(Events$EsiaBinding$Finish.INSTANCE, CollectionsKt.build(arrayList));
    }

    public final void reportOpenEsia(
        final Uid uid,
        final EsiaBindingReporter$EsiaWay esiaWay
    ) {
        final List arrayList = CollectionsKt.createListBuilder();
        if (uid != null) {
            arrayList.add(new UidParam(uid));
        }
        if (esiaWay != null) {
            arrayList.add(new CodeParam(esiaWay.value, 24, false));
        }
        reportWithParams(Events$EsiaBinding$OpenEsia.INSTANCE, CollectionsKt.build(arrayList));
    }

    /**
     * Takes only the event reporter; unlike the feature-gated reporters, this class does not
     * override isReporterEnabled.
     */
    public EsiaBindingReporter(EventReporter reporter) {
        super(reporter);
    }

}
