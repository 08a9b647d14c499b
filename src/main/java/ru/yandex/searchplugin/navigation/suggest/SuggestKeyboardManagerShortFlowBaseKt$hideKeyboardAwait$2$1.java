/*
 * Collects keyboard result codes and resumes a waiting coroutine on the first result. Each code is
 * appended to the shared list before the check, so later codes are still recorded. When the
 * continuation is no longer active, an error listing every code received so far is logged instead.
 */
package ru.yandex.searchplugin.navigation.suggest;

import com.yandex.report.ReportManager;

import java.util.ArrayList;

import kotlin.Unit;

import kotlinx.coroutines.CancellableContinuationImpl;

public final class SuggestKeyboardManagerShortFlowBaseKt$hideKeyboardAwait$2$1 {
    public final ArrayList $resultCodes;
    public final CancellableContinuationImpl $continuation;

    public SuggestKeyboardManagerShortFlowBaseKt$hideKeyboardAwait$2$1(ArrayList arrayList, CancellableContinuationImpl cancellableContinuationImpl) {
        this.$resultCodes = arrayList;
        this.$continuation = cancellableContinuationImpl;
    }

    public final void onKeyboardResult(int i) {
        Integer valueOf = Integer.valueOf(i);
        this.$resultCodes.add(valueOf);
        CancellableContinuationImpl cancellableContinuationImpl = this.$continuation;
        // isActive turns false after a resume or a cancellation, so a second result, or one that
        // arrives after cancellation, goes to the error log.
        if (cancellableContinuationImpl.isActive()) {
            cancellableContinuationImpl.resumeWith(Unit.INSTANCE);
            return;
        }
        ReportManager.getReporter("main").logError("ResultReceiver#onReceiveResult calls multiple times", "resultCodes: " + this.$resultCodes, null);
    }
}
