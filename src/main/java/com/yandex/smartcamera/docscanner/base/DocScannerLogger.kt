/*
 * Logging contract taking a screen name and optional measures.
 */
package com.yandex.smartcamera.docscanner.base

import melvirix.render.Measures

public interface DocScannerLogger {
    public fun logSome(screen: String, measures: Measures? = null)
}
