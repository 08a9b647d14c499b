/*
 * Passes the outcome of a payment activity to a one-shot callback. The constructor registers the
 * object with the dispatcher for results and destruction. The callback must be set before the
 * result arrives; onActivityResult takes it for request code 28 and turns the result code and
 * intent into a YPayResult. Destruction drops any pending callback.
 */
package com.yandex.browser.payment;

import android.content.Intent;

import com.yandex.browser.base.lifecycle.ActivityResult;
import com.yandex.ioc.ActivityCallbackDispatcher;
import com.yandex.ioc.ActivityDestroy;
import com.yandex.pay.token.YPayResult;

import kotlin.jvm.functions.Function1;

public final class TokenYandexPayActivityLauncher implements ActivityResult, ActivityDestroy {
    public Function1<? super YPayResult, ?> callback;

    public TokenYandexPayActivityLauncher(ActivityCallbackDispatcher activityCallback) {
        activityCallback.addListener(this);
    }

    @Override
    public final void onActivityDestroy() {
        this.callback = null;
    }

    @Override
    public final void onActivityResult(int i, int i2, Intent intent) {
        // Any request code other than 28 is ignored and leaves the callback in place.
        if (i != 28) {
            return;
        }
        Function1<? super YPayResult, ?> yPayResultCallback = this.callback;
        // Cleared before it is invoked, so each callback fires at most once.
        this.callback = null;
        if (yPayResultCallback == null) {
            return;
        }
        YPayResult result = null;
        // 0 is Activity.RESULT_CANCELED; only 1 counts as success, so any other code, including
        // -1, becomes a failure.
        if (i2 == 0) {
            yPayResultCallback.invoke(YPayResult.Cancelled.INSTANCE);
            return;
        }
        if (i2 != 1) {
            yPayResultCallback.invoke(new YPayResult.Failure("invalid result code"));
            return;
        }
        // A null intent, a missing extra or a wrong type all end as the same parsing failure,
        // because the thrown exception is caught below.
        try {
            if (intent != null) {
                result = (YPayResult) intent.getParcelableExtra("result_key");
            }
            if (result == null) {
                throw new IllegalStateException("Required value was null.");
            }
        } catch (Throwable unused) {
            result = new YPayResult.Failure("invalid intent parsing");
        }
        yPayResultCallback.invoke(result);
    }
}
