/*
 * Wraps the OCR close label and the change-rate label from FeedbackScreenLambda as shared
 * ComposableLambda values, each built once with its own integer key.
 */
@file:OptIn(ComposeCompilerApi::class)

package ru.yandex.mt.feedback.ui

import androidx.compose.runtime.ComposeCompilerApi
import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.runtime.internal.composableLambdaInstance

@JvmField
val successOcrCloseLambda: ComposableLambda =
    composableLambdaInstance(-576633495, false, FeedbackScreenLambda.ocrClose)

@JvmField
val successChangeRateLambda: ComposableLambda =
    composableLambdaInstance(-1676590990, false, FeedbackScreenLambda.changeRateDefault)
