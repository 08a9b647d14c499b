/*
 * Maps the integer stored under EXTRA_URI_HANDLER_FROM in a bundle to a small source code.
 */
package com.yandex.feedback.intent;

import android.os.Bundle;

public final class FeedbackIntentHelper {
    public static int getSource(Bundle bundle) {
        int i;
        if (bundle != null) {
            i = bundle.getInt("EXTRA_URI_HANDLER_FROM", -1);
        } else {
            i = -1;
        }
        // 10 gives 2, 20 gives 4 and 21 gives 1. Any other value, including a null bundle or a
        // missing key read as -1, gives 0.
        if (i != 10) {
            if (i != 20) {
                if (i != 21) {
                    return 0;
                }
                return 1;
            }
            return 4;
        }
        return 2;
    }
}
