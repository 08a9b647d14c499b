/*
 * Groups the view states shown in the payment part of the screen into one immutable value that is
 * compared and copied field by field.
 */
package com.yandex.pay.base.presentation.features.payment.cardinputflow.common.cardinput

import android.graphics.drawable.Drawable

import com.yandex.pay.base.presentation.views.payment.SummaryItemStateView
import com.yandex.pay.core.widgets.view.PlusStateView

/**
 * userAvatar may be null, so code that reads it must handle a missing avatar drawable.
 */
internal data class PaymentPartState(
    public val summaryState: SummaryItemStateView,
    public val plusStateView: PlusStateView,
    public val userAvatar: Drawable?,
)
