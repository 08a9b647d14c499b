/*
 * Renders one split-payment plan as a selectable row: it inflates its layout, builds the binding
 * from the found children, and fills the texts from a SplitPlanItemState. The texts are the amount
 * and count of payments, the first payment, the overpayment and the payment interval. It also sets
 * the visibility of the radio, progress and loading views from whether the screen is selectable
 * and whether this plan is selected or primary. render applies a state at once, while
 * renderAnimated applies the same texts and returns an AnimatorSet for added or removed rows; when
 * that set completes it calls onPlanSelect with the last plan. Clicking the row passes its own
 * plan to onPlanSelect, and hint clicks from the progress view are forwarded to
 * onPaymentIncreasedHintClick.
 */
package com.yandex.pay.feature.splitview.parts.item

import android.animation.Animator
import android.animation.AnimatorSet
import android.animation.ValueAnimator
import android.annotation.SuppressLint
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.animation.LinearInterpolator
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.Barrier
import androidx.core.animation.doOnCancel
import androidx.core.view.isInvisible
import androidx.core.view.updateLayoutParams
import com.galraro.time.animateShow
import com.galraro.time.onComplete
import com.yandex.pay.base.databinding.YpayViewSplitItemBinding
import com.yandex.pay.core.design.extensions.getColor
import com.yandex.pay.core.design.extensions.getCurrentLocale
import com.yandex.pay.core.design.extensions.hide
import com.yandex.pay.feature.splitview.anim.AnimatedConstraintLayout
import com.yandex.pay.feature.splitview.anim.AnimatedItemState
import com.yandex.pay.feature.splitview.model.OverpaymentType
import com.yandex.pay.feature.splitview.model.PaymentsInterval
import com.yandex.pay.feature.splitview.model.SplitPlan
import com.yandex.pay.feature.splitview.model.SplitViewState
import com.yandex.pay.feature.splitview.parts.progress.SplitProgressView
import androidx.viewbinding.ViewBindings
import com.yandex.yazeka.R
import kotlinx.coroutines.launch

/**
 * The lint check is suppressed because the view needs its callbacks in the constructor, so it has
 * no (Context, AttributeSet) constructor for XML inflation.
 */
@SuppressLint("ViewConstructor")
internal class SplitPlanItemView(
    context: Context,
    val onPaymentIncreasedHintClick: () -> Unit,
    val onPlanSelect: (SplitPlan) -> Unit,
) : AnimatedConstraintLayout(context) {

    /**
     * Built by hand in init from the inflated children instead of through a generated inflate
     * call, so every child must be found first.
     */
    val binding: YpayViewSplitItemBinding

    init {
        // Passing this as the root attaches the inflated children to this layout, which the
        // lookups below depend on.
        LayoutInflater.from(context).inflate(R.layout.ypay_view_split_item, this)
        val annotation = findRequiredView<TextView>(R.id.ypayAnnotation)
        val annotationTags = findRequiredView<TextView>(R.id.ypayAnnotationTags)
        // Barriers are only checked for presence.
        findRequiredView<Barrier>(R.id.ypayBottomBarrier)
        findRequiredView<Barrier>(R.id.ypayControllersBarrier)
        val delimiter = findRequiredView<View>(R.id.ypayDelimiter)
        val expandDescription = findRequiredView<TextView>(R.id.ypayExpandDescription)
        val itemBackground = findRequiredView<View>(R.id.ypayItemBackground)
        val itemTitleText = findRequiredView<TextView>(R.id.ypayItemTitleText)
        val progressView = findRequiredView<SplitProgressView>(R.id.ypayProgressView)
        val splitItemRadio = findRequiredView<ImageView>(R.id.ypaySplitItemRadio)
        // Arguments are passed by position, so their order must match the binding constructor's
        // parameter order.
        binding = YpayViewSplitItemBinding(
            this,
            annotation,
            annotationTags,
            delimiter,
            expandDescription,
            itemBackground,
            itemTitleText,
            progressView,
            splitItemRadio,
        )
        // Hint clicks in the progress view go straight to the callback given to this view.
        progressView.onPaymentIncreasedHintClick = onPaymentIncreasedHintClick
    }

    @Suppress("UNCHECKED_CAST")
    private fun <T : View> findRequiredView(id: Int): T {
        val view: View? = ViewBindings.findChildViewById<View>(this, id)
        return view as T?
            ?: throw NullPointerException("Missing required view with ID: " + resources.getResourceName(id))
    }

    /**
     * Counts every payment when a first payment is required and isToday is false, otherwise one
     * fewer; with 4 payments that gives 4, or 3 when isToday is true or no first payment is
     * required.
     */
    fun getPaymentsCountDescription(selectedPlan: SplitPlan, isToday: Boolean): String {
        val paymentsCount = with(selectedPlan) {
            if (isFirstPayRequired && !isToday) {
                payments.size
            } else {
                payments.size - 1
            }
        }

        return resources.getQuantityString(R.plurals.ypay_split_payment_format, paymentsCount, paymentsCount)
    }

    /**
     * A state of any other type fails the cast with ClassCastException; texts are set before
     * visibility.
     */
    override fun render(state: AnimatedItemState) {
        state as SplitPlanItemState

        renderInternal(state)

        renderVisibility(state, state.splitViewState)
    }

    /**
     * Applies the texts immediately, then collects animators for the visibility changes and for
     * the update type, all played together.
     */
    override fun renderAnimated(state: AnimatedItemState, type: UpdateType): AnimatorSet = with(binding) {
        state as SplitPlanItemState

        val plan = state.plan
        renderInternal(state)

        val splitViewState = state.splitViewState
        val animators = mutableListOf<Animator>()

        val booksButton = binding.booksButton as SplitProgressView
        val bookCover = binding.bookCover as TextView
        val bookTitle = binding.bookTitle as TextView

        val isSelectableScreen = splitViewState.isEnabled
        // A plan counts as selected only on a selectable screen whose selected constructor matches
        // the plan's constructorId.
        val isSelected = isSelectableScreen && splitViewState.plansState.selectedConstructor?.value == plan.constructorId
        // Here, unlike renderVisibility, the primary plan is always the root plan of the last
        // container, even on a selectable screen.
        val isPrimary =
            splitViewState.plansState.planContainers.lastOrNull()?.rootSplitPlan?.constructorId == plan.constructorId

        // On a selectable screen the radio and texts fade in; otherwise only the radio is hidden
        // and the rest stay as they are.
        if (isSelectableScreen) {
            animators.add(bookCoverImage.animateShow())
            animators.add(bookCover.animateShow())
            animators.add(bookAuthor.animateShow())
            animators.add(booksButton.animateShow())
        } else {
            bookCoverImage.hide()
        }

        if (isSelected) {
            // The hint position is requested only for the selected plan and only until the tooltip
            // state reports it as shown.
            if (!splitViewState.paymentIncreasedTooltipState.wasShown) {
                scope.launch {
                    booksButton.getPaymentIncreasedHintPosition()
                }
            }
            booksButton.visibility = VISIBLE
        } else {
            booksButton.hide()
        }

        // isInvisible keeps the loading view's space in the layout, so hiding it on the primary
        // plan does not shift the other children.
        bookAuthorLoading.isInvisible = isPrimary

        when (type) {
            UpdateType.Removed -> {
                val wrapperHide = AnimatorSet()
                wrapperHide.interpolator = LinearInterpolator()

                // The current measured height is read before any change, so a row that has not
                // been laid out yet collapses from 0.
                val elementHeight = (binding.rootView as SplitPlanItemView).height

                // The height is pinned to a fixed value first, so the animator drives an exact
                // number instead of a wrap-content height.
                this@SplitPlanItemView.updateLayoutParams {
                    height = elementHeight
                }

                // Collapses the item height to zero.
                val itemHide = ValueAnimator.ofInt(elementHeight, 0)
                itemHide.interpolator = LinearInterpolator()
                itemHide.duration = 300L
                // Each frame writes the animated height back, for example going from 120 down to 0
                // over 300 ms.
                itemHide.addUpdateListener { animator ->
                    this@SplitPlanItemView.updateLayoutParams {
                        height = animator.animatedValue as Int
                    }
                }
                // The row is hidden only after the collapse finishes, so the row's space is taken
                // back at the end of the collapse.
                itemHide.onComplete {
                    this@SplitPlanItemView.hide()
                }

                // Fades the item out if it is currently visible.
                val childViewHide: Animator = if (this@SplitPlanItemView.visibility == VISIBLE) {
                    ValueAnimator.ofFloat(1.0f, 0.0f).apply {
                        interpolator = LinearInterpolator()
                        duration = 300L
                        addUpdateListener { animator ->
                            this@SplitPlanItemView.alpha = animator.animatedValue as Float
                        }
                        // A cancelled fade still hides the row, so it is not left partly
                        // transparent.
                        doOnCancel {
                            this@SplitPlanItemView.hide()
                        }
                    }
                } else {
                    // An empty set keeps playTogether at two animators when the row is already not
                    // visible.
                    AnimatorSet()
                }

                wrapperHide.playTogether(itemHide, childViewHide)

                animators.add(wrapperHide)
            }
            UpdateType.Normal -> {
                // Do nothing
            }
            UpdateType.Added -> {
                // The texts are hidden first so that animateShow starts from the hidden state for
                // a newly added row.
                bookCover.hide()
                bookAuthor.hide()
                bookTitle.hide()
                animators.add(bookCover.animateShow())
                animators.add(bookAuthor.animateShow())
                animators.add(bookTitle.animateShow())
            }
        }

        val animatorsOverall = AnimatorSet()
        animatorsOverall.interpolator = LinearInterpolator()
        // Every collected animator runs in parallel under one linear interpolator.
        animatorsOverall.playTogether(animators)
        animatorsOverall.onComplete {
            // On completion the last entry of allPlans is selected; with no plans nothing is
            // called.
            state.splitViewState.plansState.allPlans.lastOrNull()?.let {
                onPlanSelect(it)
            }
        }

        animatorsOverall
    }

    /**
     * Shared by both render paths; it sets texts, the radio image and the click listener, but not
     * the selection visibility.
     */
    fun renderInternal(state: SplitPlanItemState) = with(binding) {
        val plan = state.plan

        val booksButton = binding.booksButton as SplitProgressView
        val backButton = binding.backButton as TextView
        val bookCover = binding.bookCover as TextView
        val bookTitle = binding.bookTitle as TextView

        (binding.rootView as SplitPlanItemView).setOnClickListener {
            onPlanSelect(state.plan)
        }

        booksButton.render(plan, state.splitViewState.splitCurrency, state.splitViewState.isPrepayment)

        backButton.text = resources.getQuantityString(
            R.plurals.ypay_split_options_format,
            state.nestedPlansCount,
            state.nestedPlansCount,
        )

        // The nested-plans label shows only when there are nested plans and the screen is not
        // selectable.
        if (state.nestedPlansCount != 0 && !state.splitViewState.isEnabled) {
            backButton.visibility = VISIBLE
        } else {
            backButton.hide()
        }

        bookCover.text = with(plan) {
            // The first-payment headline applies only with a required first payment and at least
            // two payments whose first two amounts differ, as with 1000 then 500.
            if (isFirstPayRequired && payments.size > 1 && payments[0].amount != payments[1].amount) {
                // For prepayment the headline shows the first payment's amount; otherwise it shows
                // the regular amount and the count from getPaymentsCountDescription with isToday
                // true.
                if (state.splitViewState.isPrepayment) {
                    context.getString(
                        R.string.ypay_when_receiving_sum_format,
                        payments.firstOrNull()?.amount?.toFormatted(
                            locale = context.getCurrentLocale(),
                            currency = state.splitViewState.splitCurrency,
                            omitCents = false,
                        ),
                    )
                } else {
                    context.getString(R.string.ypay_split_payment_overlimited_split_plan_title).format(
                        regularPaymentAmount?.toFormatted(
                            locale = context.getCurrentLocale(),
                            currency = state.splitViewState.splitCurrency,
                            omitCents = false,
                        ),
                        getPaymentsCountDescription(plan, true),
                    )
                }
            } else {
                "${regularPaymentAmount?.toFormatted(
                    locale = context.getCurrentLocale(),
                    currency = state.splitViewState.splitCurrency,
                    omitCents = false,
                )} × ${getPaymentsCountDescription(plan, false)}"
            }
        }

        // The same selection rule as in renderAnimated picks the checked or unchecked radio icon.
        val isSelected =
            state.splitViewState.isEnabled && state.splitViewState.plansState.selectedConstructor?.value == plan.constructorId

        bookCoverImage.setImageResource(
            if (isSelected) {
                com.yandex.yazeka.R.drawable.ypay_ic_card_item_radio_checked
            } else {
                com.yandex.yazeka.R.drawable.ypay_ic_card_item_radio_not_checked
            },
        )

        bookAuthor.apply {
            // The branches are checked in order, so a plan without a required first payment gets
            // the first text even when it also has an overpayment.
            when {
                !plan.isFirstPayRequired -> {
                    // A selectable screen shows a zero first-payment sum, worded for prepayment or
                    // for payment today; a screen that is not selectable shows the
                    // no-first-payment text instead.
                    text = if (state.splitViewState.isEnabled) {
                        if (state.splitViewState.isPrepayment) {
                            context.getString(R.string.ypay_when_receiving_sum_format, "0 ₽")
                        } else {
                            context.getString(R.string.ypay_split_payment_today_sum_format, "0 ₽")
                        }
                    } else {
                        context.getString(R.string.ypay_split_payment_without_first_pay)
                    }
                    setTextColor(getColor(R.color.ypay_color_6_500, this@SplitPlanItemView))
                }

                // An overpayment shows its formatted amount in the secondary color; no overpayment
                // shows its own text in the positive color.
                plan.overpaymentType is OverpaymentType.Overpayment -> {
                    val overpayment = plan.overpaymentType as OverpaymentType.Overpayment
                    text = context.getString(
                        R.string.ypay_split_overpayment_format,
                        overpayment.amount.toFormatted(
                            locale = context.getCurrentLocale(),
                            currency = state.splitViewState.splitCurrency,
                            omitCents = false,
                        ),
                    )
                    setTextColor(getColor(R.color.ypay_text_secondary, this@SplitPlanItemView))
                }

                plan.overpaymentType is OverpaymentType.WithoutOverpayment -> {
                    text = context.getString(R.string.ypay_split_payment_without_overpayment)
                    setTextColor(getColor(R.color.ypay_text_positive, this@SplitPlanItemView))
                }

                else -> throw NoWhenBranchMatchedException()
            }
        }

        bookTitle.text = buildList {
            val upgradePlanOverpayment = plan.overpaymentType as? OverpaymentType.Overpayment

            // The overpayment item is added only when an upgrade is required, the screen is
            // selectable and the plan carries an overpayment.
            if (plan.isUpgradeRequired &&
                state.splitViewState.isEnabled &&
                upgradePlanOverpayment != null) {
                add(
                    context.getString(
                        R.string.ypay_split_overpayment_format,
                        upgradePlanOverpayment.amount.toFormatted(
                            locale = context.getCurrentLocale(),
                            currency = state.splitViewState.splitCurrency,
                            omitCents = false,
                        ),
                    ),
                )
            }

            val paymentsInterval = plan.paymentsInterval
            // The count is passed into the interval format string matching the unit code; an
            // unknown code throws.
            val intervalCount = paymentsInterval.count
            add(
                when (paymentsInterval.type) {
                    // The type is coded 1 days, 2 weeks, 3 months, 4 years (see PaymentsInterval).
                    1 -> context.getString(
                        R.string.ypay_split_days_short_time_unit_format,
                        intervalCount,
                    )

                    2 -> context.getString(
                        R.string.ypay_split_weeks_short_time_unit_format,
                        intervalCount,
                    )

                    3 -> context.getString(
                        R.string.ypay_split_month_short_time_unit_format,
                        intervalCount,
                    )

                    4 -> context.getString(
                        R.string.ypay_split_years_short_time_unit_format,
                        intervalCount,
                    )

                    else -> throw NoWhenBranchMatchedException()
                },
            )
        }
            .fold(StringBuilder()) { acc, string ->
                acc.append(" • %s".format(string))
            }.toString()
    }

    /**
     * Sets the selection visibility at once, without animation, and is used by render.
     */
    fun renderVisibility(state: SplitPlanItemState, splitViewState: SplitViewState) = with(binding) {
        val booksButton = binding.booksButton as SplitProgressView

        val isSelectable = splitViewState.isEnabled
        val isSelected = isSelectable && splitViewState.plansState.selectedConstructor?.value == state.plan.constructorId
        // On a selectable screen the primary plan is the last of allPlans; otherwise it is the
        // root plan of the last container.
        val isPrimary = if (isSelectable) {
            splitViewState.plansState.allPlans.lastOrNull()?.constructorId == state.plan.constructorId
        } else {
            splitViewState.plansState.planContainers.lastOrNull()?.rootSplitPlan?.constructorId == state.plan.constructorId
        }

        if (isSelectable) {
            bookCoverImage.visibility = VISIBLE
        } else {
            bookCoverImage.hide()
        }

        if (isSelected) {
            // As in renderAnimated, the tooltip position is requested only for the selected plan
            // while the tooltip has not been shown.
            if (!state.splitViewState.paymentIncreasedTooltipState.wasShown) {
                scope.launch {
                    booksButton.getPaymentIncreasedHintPosition()
                }
            }
            booksButton.visibility = VISIBLE
        } else {
            booksButton.hide()
        }

        bookAuthorLoading.apply {
            isInvisible = isPrimary
        }
    }
}
