/*
 * A Runnable that applies a fixed visibility value to the captured WebContents: classId 0 sets 0,
 * and any other id sets 2.
 */
package com.yandex.browser.tabs

import org.chromium.content_public.browser.WebContents

class ChromiumTabLambda1(
    val classId: Int,
    val `$contents`: WebContents
) : Runnable {
    public override fun run() {
        when (classId) {
            0 -> `$contents`.updateWebContentsVisibility(0)
            else -> `$contents`.updateWebContentsVisibility(2)
        }
    }
}
