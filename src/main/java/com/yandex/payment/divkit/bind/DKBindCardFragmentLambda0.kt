/*
 * Runs one of five no-argument actions for a bind-card fragment, chosen by an integer selector.
 * Selector 0 finds the activity view model from whichever callbacks are set. Selector 1 builds a
 * Div2Context tied to the view lifecycle, and selector 2 creates the view model factory. Selector
 * 3 and any other value return to the method selection screen. Each branch returns its result as
 * Any?, with Unit for the actions.
 */
package com.yandex.payment.divkit.bind

import com.yandex.div.core.Div2Context
import com.yandex.payment.sdk.ui.preselect.PreselectActivity
import yads.ErrorReporter

/**
 * No-argument callbacks of [DKBindCardFragment]; [classId] selects which one runs.
 */
class DKBindCardFragmentLambda0(
    private val fragment: DKBindCardFragment,
    private val classId: Int
) :
    Function0<Any?> {
    override fun invoke(): Any? {
        when (classId) {
            0 -> {
                // Bind callbacks take priority, and preselect callbacks are asked only when they
                // give null. If both give null, the error is logged but null is still returned.
                var bindCard = fragment.bindCallbacks?.activityViewModel()
                if (bindCard == null) {
                    bindCard = fragment.preselectCallbacks
                        ?.let { (it as PreselectActivity.FragmentCallbacks).activity.getActivityViewModel() }
                }
                if (bindCard == null) {
                    ErrorReporter.logError("ViewModel is null, callback isn`t provided")
                }
                return bindCard
            }

            1 -> {
                return Div2Context(
                    fragment.requireActivity(),
                    fragment.divConfiguration,
                    lifecycleOwner = fragment.getViewLifecycleOwner()
                )
            }

            2 -> {
                return DKBindCardViewModelFactory(
                    fragment.fitchBindScreenUseCase,
                    fragment.eventReporter,
                    fragment.paymentApi
                )
            }

            3 -> {
                // The preselect activity's methods are set to null before the select fragment is
                // shown. With no preselect callbacks, neither step runs.
                val preselectCallbacks = fragment.preselectCallbacks as PreselectActivity.FragmentCallbacks?
                preselectCallbacks?.activity?.methods = null
                preselectCallbacks?.showSelectFragment()
                return Unit
            }

            else -> {
                // Navigating back is only safe while the fragment is attached and its state is not saved.
                if (fragment.isAdded() && !fragment.getParentFragmentManager().isStateSaved()) {
                    val preselectCallbacks = fragment.preselectCallbacks as PreselectActivity.FragmentCallbacks?
                    preselectCallbacks?.activity?.methods = null
                    preselectCallbacks?.showSelectFragment()
                }
                return Unit
            }
        }
    }
}
