/*
 * Adapts openWebAuthN into a (String) -> Boolean function bound to one Context.
 */
package com.yandex.auth.authenticator.library.ui.components.controls

import android.content.Context

internal class NavigationWebAuthNOpener(private val context: Context) : (String) -> Boolean {
    override fun invoke(qrContent: String): Boolean = openWebAuthN(context, qrContent)
}
