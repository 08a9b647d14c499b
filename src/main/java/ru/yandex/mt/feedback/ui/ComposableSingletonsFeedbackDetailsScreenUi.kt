/*
 * Wraps four feedback-screen button labels from FeedbackScreenLambda as ComposableLambda values,
 * each built once when the file loads with its own integer key, so every reader shares one
 * instance.
 */
@file:OptIn(ComposeCompilerApi::class)

package ru.yandex.mt.feedback.ui

import androidx.compose.runtime.ComposeCompilerApi
import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.runtime.internal.composableLambdaInstance

@JvmField
val detailsSendLambda: ComposableLambda =
    composableLambdaInstance(1593856276, false, FeedbackScreenLambda.sendWithFontSize)

/**
 * The close label is the medium-weight variant with a fixed line height; detailsSendPlainLambda
 * uses the unstyled send label.
 */
@JvmField
val detailsCloseLambda: ComposableLambda =
    composableLambdaInstance(758319613, false, FeedbackScreenLambda.close)

@JvmField
val detailsSendPlainLambda: ComposableLambda =
    composableLambdaInstance(-311976837, false, FeedbackScreenLambda.sendPlain)

@JvmField
val detailsChangeRateLambda: ComposableLambda =
    composableLambdaInstance(-1212084942, false, FeedbackScreenLambda.changeRate)
