/*
 * Adapts a favicon load subscription into a no-argument callback that disposes it, for use as a
 * close handler.
 */
package com.yandex.chatlist.data.usecase

import com.yandex.browser.utils.Disposable

/**
 * Disposes a favicon load subscription when invoked.
 */
public class DisposeFaviconLambda(
    private val lambda: Disposable,
    private val classId: Int,
) : () -> Unit {
    override fun invoke() {
        // Both branches call dispose, so every classId behaves the same.
        when (classId) {
            0 -> lambda.dispose()
            else -> lambda.dispose()
        }
    }
}
