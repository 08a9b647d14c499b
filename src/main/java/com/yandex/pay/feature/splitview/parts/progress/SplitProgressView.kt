/*
 * Lays out the payment schedule of a split plan as a row of item views inside a ConstraintLayout.
 * render picks one of three layouts: a preview with three blocks (paid today, on receipt, next
 * payments), a two-block layout for more than four payments, or one item per payment arranged by a
 * horizontal Flow helper. Each render first removes the views recorded in insertedViews and clears
 * the Flow references, so that list must always match the children the last render added.
 * getPaymentIncreasedHintPosition waits for layout, then searches those same views for a visible,
 * tagged hint.
 */
package com.yandex.pay.feature.splitview.parts.progress

import android.content.Context
import android.graphics.Point
import android.util.AttributeSet
import android.view.View
import android.widget.TextView
import androidx.constraintlayout.helper.widget.Flow
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintSet
import androidx.core.view.doOnLayout
import androidx.core.view.isVisible
import com.yandex.pay.core.design.extensions.getColor
import com.yandex.pay.core.design.extensions.getCurrentLocale
import com.yandex.pay.feature.splitview.model.PlanColorsPalette
import com.yandex.pay.feature.splitview.model.SplitPlan
import com.yandex.pay.feature.splitview.model.SplitStatus
import com.yandex.pay.feature.splitview.parts.progress.model.PrepaymentSplitProgressItem.NextPayments
import com.yandex.pay.feature.splitview.parts.progress.model.PrepaymentSplitProgressItem.PaymentToday
import com.yandex.pay.feature.splitview.parts.progress.model.PrepaymentSplitProgressItem.PaymentWhenReceiving
import com.yandex.yazeka.R
import java.util.Calendar
import java.util.Currency
import kotlin.coroutines.resume
import kotlinx.coroutines.suspendCancellableCoroutine

internal class SplitProgressView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttrs: Int = 0,
) : ConstraintLayout(context, attrs, defStyleAttrs) {

    /**
     * Flow positions only the views whose ids it references; only the per-payment branch of render
     * fills those references.
     */
    private val flow: Flow = Flow(context)

    /**
     * Used as the Flow gap and as the start margin between blocks chained by constraints, so both
     * layouts space items alike.
     */
    private val horizontalGap = context.resources.getDimensionPixelSize(R.dimen.ypay_grid_6)

    /**
     * Children added by the last render; the next render removes exactly these and leaves the Flow
     * in place.
     */
    private var insertedViews = listOf<SplitProgressItemView>()

    /**
     * Read in getItemView when items are created, so a new value reaches the items only on the
     * next render.
     */
    var onPaymentIncreasedHintClick: () -> Unit = { }

    init {
        // The constraint code connects children to this view by its own id, so it needs a real id.
        if (id == View.NO_ID) {
            id = View.generateViewId()
        }

        // The Flow needs its own id to take part in the ConstraintSet clone and apply steps.
        flow.id = View.generateViewId()
        flow.setHorizontalGap(horizontalGap)
        flow.setOrientation(Flow.HORIZONTAL)
        // With spread-inside, the first and last items sit at the edges and any remaining space
        // goes between them.
        flow.setHorizontalStyle(Flow.CHAIN_SPREAD_INSIDE)
        flow.layoutParams = LayoutParams(
            LayoutParams.MATCH_PARENT,
            LayoutParams.MATCH_PARENT
        )

        // Added once here; no branch of render removes it.
        addView(flow)
    }

    /**
     * Rebuilds all payment views on every call, since there is no diffing.
     */
    fun render(plan: SplitPlan, splitCurrency: Currency, previewMode: Boolean) {
        val constructorId: String = plan.constructorId
        val isFirstPayRequired: Boolean = plan.isFirstPayRequired
        val planColors: PlanColorsPalette? = plan.paletteOverlay
        val payments = plan.payments
        // A local copy so the ConstraintSet lambdas below use this value rather than the
        // ConstraintSet's own members.
        val horizontalGap: Int = this.horizontalGap
        when {
            previewMode -> {
                insertedViews.forEach { removeView(it) }
                flow.setReferencedIds(intArrayOf())

                // Each call creates a new view with a new id.
                val todayPaymentView = getItemView(currency = splitCurrency)
                val increasedPaymentView = getItemView(currency = splitCurrency)
                val futurePaymentView = getItemView(currency = splitCurrency)
                todayPaymentView.renderPrepaymentState(
                    PaymentToday,
                    planColors ?: getDefaultPalette(isFirstPayRequired),
                )
                // The hint shows only when the first payment is increased and still EXPECTED. With
                // no payments, firstOrNull gives a null amount and a hidden hint. The
                // constructorId is passed as the hint tag.
                increasedPaymentView.renderPrepaymentState(
                    PaymentWhenReceiving(
                        paymentAmount = payments.firstOrNull()?.amount,
                        isPaymentIncreasedHintVisible = payments.firstOrNull()?.isIncreased == true &&
                            payments.firstOrNull()?.status == SplitStatus.EXPECTED,
                        paymentIncreasedHintTag = constructorId,
                    ),
                    planColors ?: getDefaultPalette(isFirstPayRequired),
                )
                // paymentsNumber is lastIndex, so it counts every payment after the first: 4
                // payments give 3, an empty list gives -1.
                futurePaymentView.renderPrepaymentState(
                    NextPayments(
                        payments = payments,
                        paymentsNumber = payments.lastIndex,
                        // Frequency depends on the interval type and, for type 3, on the interval count
                        paymentsFrequency = when {
                            // Traced through the branches: type 3 with count 2 gives 1, type 3
                            // with count 3 gives 2, type 1 or 2 gives 1 for any count, and any
                            // other type gives 2.
                            plan.paymentsInterval.count <= 2 && plan.paymentsInterval.type == 3 -> 1
                            plan.paymentsInterval.type == 2 -> 1
                            plan.paymentsInterval.type == 1 -> 1
                            else -> 2
                        }
                    ),
                    planColors ?: getDefaultPalette(isFirstPayRequired),
                )
                // The clone keeps the constraints of the existing children, including the Flow,
                // and the new ids are added on top.
                ConstraintSet().apply {
                    clone(this@SplitProgressView)

                    // The today block sits at the parent's top-start corner at its content size.
                    constrainHeight(todayPaymentView.id, ConstraintSet.WRAP_CONTENT)
                    constrainWidth(todayPaymentView.id, ConstraintSet.WRAP_CONTENT)
                    connect(todayPaymentView.id, ConstraintSet.START, id, ConstraintSet.START)
                    connect(todayPaymentView.id, ConstraintSet.TOP, id, ConstraintSet.TOP)

                    constrainHeight(increasedPaymentView.id, ConstraintSet.WRAP_CONTENT)
                    constrainWidth(increasedPaymentView.id, ConstraintSet.WRAP_CONTENT)
                    setMargin(increasedPaymentView.id, ConstraintSet.START, horizontalGap)
                    connect(increasedPaymentView.id, ConstraintSet.START, todayPaymentView.id, ConstraintSet.END)
                    connect(increasedPaymentView.id, ConstraintSet.TOP, id, ConstraintSet.TOP)

                    constrainHeight(futurePaymentView.id, ConstraintSet.WRAP_CONTENT)
                    // Zero-width match-constraint with start and end connections makes this block
                    // fill the space from the on-receipt block to the parent end.
                    constrainWidth(futurePaymentView.id, ConstraintSet.MATCH_CONSTRAINT)
                    setMargin(futurePaymentView.id, ConstraintSet.START, horizontalGap)
                    connect(futurePaymentView.id, ConstraintSet.START, increasedPaymentView.id, ConstraintSet.END)
                    connect(futurePaymentView.id, ConstraintSet.TOP, id, ConstraintSet.TOP)
                    connect(futurePaymentView.id, ConstraintSet.END, id, ConstraintSet.END)

                    // These calls go to the layout, since ConstraintSet has no addView. The views
                    // must be children before applyTo, because applyTo only sets constraints on
                    // existing children.
                    addView(todayPaymentView)
                    addView(increasedPaymentView)
                    addView(futurePaymentView)

                    applyTo(this@SplitProgressView)
                }
                // Recorded so the next render can remove them.
                insertedViews = listOf(
                    todayPaymentView,
                    increasedPaymentView,
                    futurePaymentView
                )
                requestLayout()
                return
            }
            // With more than four payments, the first payment gets its own item and every later
            // payment is summarised in one banner block.
            payments.size > 4 -> {
                if (payments.isEmpty()) {
                    return
                }

                insertedViews.forEach { removeView(it) }
                flow.setReferencedIds(intArrayOf())

                val paymentToday = getItemView(currency = splitCurrency)
                val otherPayments = getItemView(currency = splitCurrency)

                paymentToday.renderItemState(
                    payments[0],
                    planColors ?: getDefaultPalette(isFirstPayRequired),
                    constructorId
                )
                val palette = planColors ?: getDefaultPalette(isFirstPayRequired)
                if (payments.size >= 2) {
                    // The summary banner is filled through the binding, not through
                    // renderItemState. The header describes the schedule, the body shows the
                    // second payment's amount, and the colors follow the second payment's status.
                    otherPayments.binding.apply {
                        (bannerHeader as TextView).text = run {
                            // Groups all payments, including the first, by day of month, using the
                            // device's default calendar. A day is used only if more than half the
                            // payments fall on it. With 6 payments and 4 on the 15th, 4 > 3, so
                            // the header uses day 15 with quantity 5. If no day holds a majority,
                            // the common format with only the count is used.
                            payments.groupBy { payment ->
                                Calendar.getInstance().apply {
                                    time = payment.datetime
                                }.get(Calendar.DAY_OF_MONTH)
                            }.filterValues { dayPayments ->
                                dayPayments.size > payments.size / 2
                            }
                                .keys
                                .firstOrNull()?.let { day ->
                                    otherPayments.resources.getQuantityString(
                                        R.plurals.ypay_split_payment_announcement_format,
                                        payments.lastIndex,
                                        payments.lastIndex, day
                                    )
                                } ?: otherPayments.resources.getQuantityString(
                                R.plurals.ypay_split_payment_announcement_common_format,
                                payments.lastIndex,
                                payments.lastIndex
                            )
                        }
                        (bannerBody as TextView).text = if (payments.size < 2) "" else otherPayments.context.getString(
                            R.string.ypay_split_next_dates_amount_format,
                            payments[1].amount
                                .toFormatted(otherPayments.context.getCurrentLocale(), otherPayments.splitCurrency, omitCents = false)
                        )
                        // Colors the banner root by the second payment's status, using the same
                        // palette as the first item.
                        SplitProgressItemView.applyStatus(
                            bannerRoot,
                            payments[1].status,
                            palette
                        )
                    }
                }

                ConstraintSet().apply {
                    clone(this@SplitProgressView)
                    constrainHeight(paymentToday.id, ConstraintSet.WRAP_CONTENT)
                    constrainWidth(paymentToday.id, ConstraintSet.WRAP_CONTENT)
                    connect(id, ConstraintSet.START, paymentToday.id, ConstraintSet.START)
                    connect(id, ConstraintSet.TOP, paymentToday.id, ConstraintSet.TOP)
                    constrainHeight(otherPayments.id, ConstraintSet.WRAP_CONTENT)
                    // The summary block takes the width left after the first item and the gap.
                    constrainWidth(otherPayments.id, ConstraintSet.MATCH_CONSTRAINT)
                    setMargin(otherPayments.id, ConstraintSet.START, horizontalGap)
                    connect(otherPayments.id, ConstraintSet.START, paymentToday.id, ConstraintSet.END)
                    connect(otherPayments.id, ConstraintSet.TOP, paymentToday.id, ConstraintSet.TOP)
                    // Top and bottom are tied to the first item, so both blocks share one vertical
                    // band.
                    connect(otherPayments.id, ConstraintSet.BOTTOM, paymentToday.id, ConstraintSet.BOTTOM)
                    connect(otherPayments.id, ConstraintSet.END, id, ConstraintSet.END)

                    // Added to the layout before applyTo, for the same reason as in the preview
                    // branch.
                    addView(paymentToday)
                    addView(otherPayments)

                    applyTo(this@SplitProgressView)
                }
                insertedViews = listOf(
                    paymentToday,
                    otherPayments,
                )
                requestLayout()
                return
            }
            else -> {
                // Used for four or fewer payments outside preview mode: one item per payment, laid
                // out by the Flow.
                insertedViews.forEach { removeView(it) }
                flow.setReferencedIds(intArrayOf())

                // The views are created in payment order, so index i of this list matches
                // plan.payments[i]. An empty plan leaves the Flow with no references.
                val payments: List<SplitProgressItemView> = payments.map {
                    getItemView(currency = splitCurrency)
                }
                ConstraintSet().apply {
                    clone(this@SplitProgressView)
                    payments.forEachIndexed { index, payment ->
                        getConstraint(payment.id).layout.heightDefault = ConstraintSet.MATCH_CONSTRAINT_WRAP
                        // An increased payment keeps its content width; the other items spread to
                        // share the remaining space.
                        getConstraint(payment.id).layout.widthDefault =
                            if (plan.payments[index].isIncreased) ConstraintSet.MATCH_CONSTRAINT_WRAP
                            else ConstraintSet.MATCH_CONSTRAINT_SPREAD
                        addView(payment)
                        payment.renderItemState(
                            plan.payments[index],
                            planColors ?: getDefaultPalette(isFirstPayRequired),
                            constructorId
                        )
                    }
                    applyTo(this@SplitProgressView)
                }

                // Set after applyTo, so the Flow chains the new items in payment order with
                // horizontalGap between them.
                flow.setReferencedIds(payments.map { it.id }.toIntArray())

                insertedViews = payments
                requestLayout()
            }
        }
    }

    /**
     * Where the visible payment-increased hint (the one that carries a tag) sits on screen, once
     * this view is laid out; null when no hint is shown.
     */
    suspend fun getPaymentIncreasedHintPosition(): Point? {
        // Screen positions are only valid after layout, so this suspends until the next layout
        // pass when none has happened yet or one is pending.
        if (!isLaidOut || isLayoutRequested) {
            suspendCancellableCoroutine { cont -> doOnLayout { cont.resume(Unit) } }
        }
        // The views are searched in insertion order and the first visible hint with a tag wins.
        // Returns null when no view has one, including right after an empty render.
        val hint = insertedViews.asSequence()
            .mapNotNull { it.findViewById<View>(R.id.ypayPaymentIncreasedHint) }
            .firstOrNull { it.isVisible && it.tag != null } ?: return null
        // getLocationOnScreen writes the top-left x and y into this array.
        val location = IntArray(2)
        hint.getLocationOnScreen(location)
        return Point(location[0], location[1])
    }

    /**
     * Each call creates a new view with a new generated id and captures the current hint-click
     * callback.
     */
    private fun getItemView(currency: Currency): SplitProgressItemView {
        return SplitProgressItemView(
            context,
            currency,
            onPaymentIncreasedHintClick
        ).apply {
            id = View.generateViewId()
        }
    }

    /**
     * Receives isFirstPayRequired. It picks one of two color families for PAID and EXPECTED;
     * COMING and CANCELED share a neutral color, and FAILED has its own. A new palette is built on
     * every call.
     */
    private fun getDefaultPalette(isUnpaid: Boolean) = PlanColorsPalette(
        mapOf(
            SplitStatus.COMING to getColor(R.color.ypay_default_200, this),
            SplitStatus.PAID to getColor(if (isUnpaid) R.color.ypay_color_4_200 else R.color.ypay_color_6_200, this),
            SplitStatus.EXPECTED to getColor(if (isUnpaid) R.color.ypay_color_4_400 else R.color.ypay_color_6_400, this),
            SplitStatus.CANCELED to getColor(R.color.ypay_default_200, this),
            SplitStatus.FAILED to getColor(R.color.ypay_color_1_400, this)
        )
    )
}
