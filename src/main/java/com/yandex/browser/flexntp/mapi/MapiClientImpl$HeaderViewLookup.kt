package com.yandex.browser.flexntp.mapi

import android.view.View
import com.yandex.browser.accessibility.utils.setAccessibilityDelegateButtonClassName
import com.yandex.browser.base.utils.ViewUtils
import com.yandex.yazeka.R

/**
 * Finds one of the menu header's views when first asked; [classId] picks which. Moved, bodies
 * unchanged, out of com.yandex.pay.feature.splitview.anim.AnimationExtKtExternalSyntheticLambda6
 * (kinds 1-4), beside its one creator, MapiClientImpl's (View) constructor.
 */
class `MapiClientImpl$HeaderViewLookup`(
    private val classId: Int,
    private val view: View,
) : Function0<Any?> {

    override fun invoke(): Any? = when (classId) {
        1 -> ViewUtils.findViewById(R.id.bro_header_filter, view)
        2 -> {
            val loginContainer: View = ViewUtils.findViewById(R.id.bro_login_container, view)
            loginContainer.setAccessibilityDelegateButtonClassName(false)
            loginContainer
        }
        3 -> ViewUtils.findViewById(R.id.bro_header_login_icon_divider, view)
        4 -> ViewUtils.findViewById(R.id.bro_header_bell_container, view)
        else -> throw IllegalStateException("Unknown kind $classId")
    }
}
