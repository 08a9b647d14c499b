package com.yandex.smartcamera.multiplatform.feedback.ui

import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.ComposableLambdaImpl
import androidx.compose.runtime.updateChangedFlags

// Recomposition callback: restarts SnackbarAsView for classId 0, SnackbarButton otherwise.
internal class SnackbarComposeLambda private constructor(
    private val onDismissed:() -> Unit,
    private val content:ComposableLambdaImpl,
    private val param:Int,
    private val classId:Int,
): Function2<Composer, Int, Unit> {

    /**
     * Selects the SnackbarAsView restart; param comes first so this signature differs from the
     * SnackbarButton one.
     */
    constructor(
        param:Int,
        onDismissed:() -> Unit,
        content:ComposableLambdaImpl,
        flags:Int,
    ):this(onDismissed,content,param,0)

    /**
     * Selects the SnackbarButton restart.
     */
    constructor(
        onDismissed:() -> Unit,
        content:ComposableLambdaImpl,
        param:Int,
    ):this(onDismissed,content,param,1)

    override fun invoke(composer:Composer,changed:Int) {
        var f = param
        when (classId) {
            0 -> SnackbarAsView(f,onDismissed,content,composer,updateChangedFlags(3079))
            else -> SnackbarButton(onDismissed,content,composer,updateChangedFlags(f or 1))
        }
    }
}
