/*
 * Callback adapter that forwards a result to a wrapped CancelableCallback, with the branch chosen
 * by $r8$classId. Id 0 checks an app state integer and forwards it; id 1 replaces the incoming
 * result with an empty list.
 */
package com.yandex.browser.turboapps;

import com.yandex.browser.autofill.service.data.PasswordDataController;
import com.yandex.browser.utils.CancelableCallback;

import java.util.ArrayList;

import org.chromium.base.Callback;
import org.chromium.base.Log;

public final class NativeTurboAppHelper$$ExternalSyntheticLambda0 implements Callback {
    public final /* synthetic */ int $r8$classId;
    public final /* synthetic */ CancelableCallback f$0;

    public /* synthetic */ NativeTurboAppHelper$$ExternalSyntheticLambda0(CancelableCallback cancelableCallback) {
        this.$r8$classId = 0;
        this.f$0 = cancelableCallback;
    }

    public /* synthetic */ NativeTurboAppHelper$$ExternalSyntheticLambda0(PasswordDataController passwordDataController, CancelableCallback cancelableCallback) {
        this.$r8$classId = 1;
        this.f$0 = cancelableCallback;
    }

    @Override // org.chromium.base.Callback
    public final void onResult(Object obj) {
        switch (this.$r8$classId) {
            case 0:
                Integer num = (Integer) obj;
                // States the rule that an app state lies in 0..5 inclusive; a null obj would throw
                // on unboxing here.
                Log.assertTrue("Invalid value of AppState: " + num, num.intValue() >= 0 && num.intValue() <= 5);
                this.f$0.onResult(num);
                break;
            default:
                Exception exc = (Exception) obj;
                // Whatever the Exception, the wrapped callback receives a new, empty ArrayList.
                this.f$0.onResult(new ArrayList());
                break;
        }
    }
}
