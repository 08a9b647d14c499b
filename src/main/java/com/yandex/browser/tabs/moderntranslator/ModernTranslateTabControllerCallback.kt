/*
 * Adapts a Callback<Any?> into a promise callback. Each result is cast to Int? and wrapped, with
 * the target and the stored x and y, in a ModernTranslateTabControllerArgs that is handed to
 * promiseCallback.
 */
package com.yandex.browser.tabs.moderntranslator

import com.yandex.browser.tabs.translate.TranslateUiControllerDelegateAndroid

import org.chromium.base.Callback
import org.chromium.base.`Promise$$ExternalSyntheticLambda1`

class ModernTranslateTabControllerCallback(
    private val target: Any,
    private val x: Int,
    private val y: Int,
    field: `Promise$$ExternalSyntheticLambda1`,
    private val classId: Int
) :
    Callback<Any?> {

    private val promiseCallback: `Promise$$ExternalSyntheticLambda1` = field
    override fun onResult(property: Any?) {
        // classId 0 casts the target to ModernTranslateTabController and tags the args 0. Any
        // other value casts it to TranslateUiControllerDelegateAndroid and tags them 1, so a
        // target that does not match the classId throws ClassCastException. A result that is not
        // an Int also fails its cast.
        when (classId) {
            0 -> {
                val delegate = target as ModernTranslateTabController
                val owner = ModernTranslateTabControllerArgs(
                    delegate,
                    property as Int?,
                    x,
                    y,
                    0
                )
                promiseCallback.onResult(owner)
                return
            }

            else -> {
                val translateUiControllerDelegateAndroidArgs = target as TranslateUiControllerDelegateAndroid
                val owner = ModernTranslateTabControllerArgs(
                    translateUiControllerDelegateAndroidArgs,
                    property as Int?,
                    x,
                    y,
                    1
                )
                promiseCallback.onResult(owner)
                return
            }
        }
    }
}
