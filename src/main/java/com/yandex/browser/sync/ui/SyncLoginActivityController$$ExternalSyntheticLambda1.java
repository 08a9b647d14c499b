/*
 * Adapts three unrelated callbacks to a single two-argument consumer, and $r8$classId selects
 * which one accept runs. Case 0 takes a list of accounts, stores their uids on
 * SyncLoginActivityController and then launches the login flow. Case 1 routes an account result
 * either to a runnable (on error) or to a callback (on success). Every other id applies spans from
 * a factory to text ranges of a SpannableString. The two captured objects f$0 and f$1 are cast
 * differently in each branch, so each constructor call must pair the id with the matching object
 * types.
 */
package com.yandex.browser.sync.ui;

import android.text.ParcelableSpan;
import android.text.SpannableString;

import com.yandex.auth.browser.api.account.PassportAccountInfo;
import com.yandex.auth.browser.api.java.result.LoginPropertiesBuilder;
import com.yandex.auth.browser.api.result.PassportResultLauncher;
import com.yandex.auth.browser.utils.PassportLoginSource;
import com.yandex.browser.base.utils.async.CancelableRunnable;
import com.yandex.browser.utils.CancelableCallback;

import java.util.List;
import java.util.function.BiConsumer;

import org.chromium.base.PowerMonitor$$ExternalSyntheticLambda6;
import org.chromium.content.browser.accessibility.AccessibilityNodeInfoBuilder;
import org.chromium.content.browser.accessibility.AccessibilityNodeInfoBuilder$SpanFactory;

public final /* synthetic */ class SyncLoginActivityController$$ExternalSyntheticLambda1 implements BiConsumer {
    /**
     * Chooses the branch in accept: 0 and 1 pick their own cases, and any other value, including
     * the 2 set by the span constructor, falls to the default branch.
     */
    public final /* synthetic */ int $r8$classId;
    public final /* synthetic */ Object f$0;
    public final /* synthetic */ Object f$1;

    public /* synthetic */ SyncLoginActivityController$$ExternalSyntheticLambda1(int classId, Object first, Object second) {
        this.$r8$classId = classId;
        this.f$0 = first;
        this.f$1 = second;
    }

    /**
     * Fixes the id at 2, so this instance always runs the span branch, and stores the string and
     * the factory in the slots that branch reads.
     */
    public /* synthetic */ SyncLoginActivityController$$ExternalSyntheticLambda1(AccessibilityNodeInfoBuilder accessibilityNodeInfoBuilder, SpannableString spannableString, AccessibilityNodeInfoBuilder$SpanFactory spanFactory) {
        this.$r8$classId = 2;
        this.f$0 = spannableString;
        this.f$1 = spanFactory;
    }

    @Override // java.util.function.BiConsumer
    public final void accept(Object first, Object second) {
        switch (this.$r8$classId) {
            case 0:
                SyncLoginActivityController syncLoginActivityController = (SyncLoginActivityController) this.f$0;
                PassportResultLauncher passportResultLauncher = (PassportResultLauncher) this.f$1;
                // The first argument is the account list, and a null list ends the call without
                // launching anything.
                List<PassportAccountInfo> list = (List) first;
                if (list != null) {
                    // Copies each account's uid into a primitive array of the same length; for
                    // example, two accounts with uids 11 and 42 give {11, 42}.
                    long[] uids = new long[list.size()];
                    for (int i = 0; i < list.size(); i++) {
                        uids[i] = list.get(i).getUid().getValue();
                    }
                    // The uids are recorded before the launch, so the controller knows which
                    // accounts existed before the login flow starts.
                    syncLoginActivityController.mInitialAccountsUids = uids;
                    passportResultLauncher.launch(new LoginPropertiesBuilder(PassportLoginSource.makeLoginSource(syncLoginActivityController.mLoginSource))
                            .consume(new PowerMonitor$$ExternalSyntheticLambda6(5)).build());
                    return;
                }
                return;
            case 1:
                CancelableRunnable cancelableRunnable = (CancelableRunnable) this.f$0;
                CancelableCallback cancelableCallback = (CancelableCallback) this.f$1;
                PassportAccountInfo passportAccountInfo = (PassportAccountInfo) first;
                // The second argument is a Throwable, and any non-null error takes the runnable
                // path instead of handing the account to the callback.
                if (((Throwable) second) != null) {
                    cancelableRunnable.run();
                    return;
                } else {
                    cancelableCallback.onResult(passportAccountInfo);
                    return;
                }
            default:
                SpannableString spannableString = (SpannableString) this.f$0;
                AccessibilityNodeInfoBuilder$SpanFactory spanFactory = (AccessibilityNodeInfoBuilder$SpanFactory) this.f$1;
                // Expects two parallel rows, where row 0 holds start offsets and row 1 holds end
                // offsets.
                int[][] ranges = (int[][]) second;
                // Applies nothing unless both rows exist, are non-empty and have equal length.
                if (ranges != null && ranges.length == 2 && ranges[0] != null && ranges[1] != null && ranges[0].length > 0
                        && ranges[0].length == ranges[1].length) {
                    for (int i = 0; i < ranges[0].length; i++) {
                        int start = ranges[0][i];
                        int end = ranges[1][i];
                        // Skips any pair that falls outside the text; for a 10-character string
                        // with ranges {{0,5},{3,20}}, the pair (0,3) gets a span and (5,20) is
                        // dropped because 20 exceeds 10.
                        if (start <= end && start >= 0 && end <= spannableString.length()) {
                            // Creates a fresh span for each range, because calling setSpan again
                            // with the same object moves that span rather than adding a second
                            // one.
                            ParcelableSpan span = spanFactory.createSpan(first);
                            if (span != null) {
                                spannableString.setSpan(span, start, end, 0);
                            }
                        }
                    }
                    return;
                }
                return;
        }
    }
}
