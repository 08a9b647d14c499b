/*
 * Wraps a snackbar composable as a plain (Composer, Int) function that keeps the dismiss callback,
 * the content slot and an integer parameter, so each call runs the same composable again with the
 * same inputs.
 */
package com.yandex.smartcamera.multiplatform.feedback.ui

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.ComposableLambdaImpl

// Recomposition callback: restarts SnackbarAsView for classId 0, SnackbarButton otherwise.
internal class SnackbarComposeLambda private constructor(
    private val onDismissed:() -> Unit,
    private val content:ComposableLambdaImpl,
    private val param:Int,
    private val classId:Int,
): Function2<Composer, Int, Unit> {

    /**
     * Sets classId 0, so invoke calls SnackbarAsView and passes param to it.
     */
    constructor(
        param:Int,
        onDismissed:() -> Unit,
        content:ComposableLambdaImpl,
        flags:Int,
    ):this(onDismissed,content,param,0)

    /**
     * Sets classId 1, so invoke calls SnackbarButton and does not pass param on.
     */
    constructor(
        onDismissed:() -> Unit,
        content:ComposableLambdaImpl,
        param:Int,
    ):this(onDismissed,content,param,1)

    override fun invoke(composer:Composer,changed:Int) {
        @Suppress("UNCHECKED_CAST")
        val slot = content as @Composable () -> Unit
        val body: @Composable () -> Unit = {
            when (classId) {
                0 -> SnackbarAsView(param,onDismissed,slot)
                else -> SnackbarButton(onDismissed,slot)
            }
        }
        // Calling the composable as a two-argument function hands it the caller's composer and
        // change bits directly.
        @Suppress("UNCHECKED_CAST")
        (body as Function2<Composer, Int, Unit>)(composer, changed)
    }
}
