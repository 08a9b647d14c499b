/*
 * Lets callers replace a fragment's close action: close() runs closeDelegate if set, else finishes
 * the host activity.
 */
package com.yandex.iot.common.other

import androidx.fragment.app.Fragment

public class CloseDelegateHolder(
    private val fragment: Fragment,
) {

    public var closeDelegate: (suspend () -> Unit)? = null

    public suspend fun close() {
        val c = closeDelegate
        if (c != null) {
            c.invoke()
        } else {
            fragment.requireActivity().finish()
        }
    }

}
