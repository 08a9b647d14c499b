/*
 * Implements the lottie logger with a fail callback that ignores every throwable.
 */
package com.yandex.browser.lottie;

import com.yandex.div.lottie.DivLottieLogger;

public final class DivLottieLoggerImpl implements DivLottieLogger {
    @Override
    public final void fail(Throwable th) {
    }
}
