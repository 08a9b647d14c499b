/*
 * Shows a loading screen driven by a BaseLoadingViewModel. The `binding` delegate is built from
 * bindLoadingView, which checks that the required views exist in the inflated layout. Tapping the
 * back button calls the view model's restartFlow. render treats every state as a LoadingState and
 * fills in the avatar, title, subtitle and back-button visibility from it.
 */
package com.yandex.pay.base.presentation.features.loading

import android.os.Bundle
import com.yandex.pay.core.mvi.viewmodel.viewBinding
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.res.ResourcesCompat
import androidx.core.view.isVisible

import com.yandex.pay.base.databinding.YpayFragmentLoadingBinding
import com.yandex.pay.core.mvi.BaseFragment
import com.yandex.pay.core.widgets.buttons.BackButtonView
import com.yandex.pay.core.widgets.view.BoxLoaderView
import androidx.viewbinding.ViewBindings
import com.yandex.yazeka.R


abstract class BaseLoadingFragment : BaseFragment<Any, Any>() {

    abstract override val viewModel: BaseLoadingViewModel

    /**
     * Delegate built from bindLoadingView, so it throws if any required view is absent from the
     * inflated layout.
     */
    val binding by viewBinding(::bindLoadingView)

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.ypay_fragment_loading, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        binding.ypayLoadingBackButton.setOnClickListener {
            viewModel.restartFlow()
        }
        super.onViewCreated(view, savedInstanceState)
    }

    /**
     * Final, so subclasses cannot change how the loading state is drawn; they only supply the view
     * model.
     */
    final override fun render(state: Any) {
        // The loading view model's state holder is untyped; this screen only draws LoadingState.
        state as LoadingState
        // A null avatarDrawable falls back to the placeholder drawable, resolved against the
        // current theme.
        binding.ypayAvatar.setImageDrawable(
            state.avatarDrawable ?: ResourcesCompat.getDrawable(
                resources,
                R.drawable.ypay_ic_avatar_placeholder,
                requireContext().theme
            )
        )

        // Clips the avatar image to the view's outline, so the image takes on the outline's shape
        // instead of drawing past it.
        binding.ypayAvatar.clipToOutline = true

        val titleId = state.titleId
        val subTitleId = state.subTitleId

        // A null id yields an empty string, so a text from an earlier state is cleared rather than
        // left on screen.
        binding.ypayLoadingTitle.text = titleId?.let { requireContext().getString(it) }.orEmpty()
        binding.ypayLoadingSubtitle.text = subTitleId?.let { requireContext().getString(it) }.orEmpty()

        val isBackButtonEnabled = state.isBackButtonEnabled
        // When false, isVisible hides the button as GONE, so it takes no space in the layout.
        binding.ypayLoadingBackButton.isVisible = isBackButtonEnabled
    }
}

// Binds the loading layout, failing on the first required view that is missing.
private fun bindLoadingView(view: View): YpayFragmentLoadingBinding {
    // missingId is moved forward before each lookup, so the exception names the first view not
    // found; for example, if only the logo is absent, the message names ypayLoadingLogo.
    var missingId = R.id.ypay_avatar
    val avatar = ViewBindings.findChildViewById<View>(view, R.id.ypay_avatar) as ImageView?
    if (avatar != null) {
        missingId = R.id.ypayLoadingBackButton
        val backButton = ViewBindings.findChildViewById<View>(view, R.id.ypayLoadingBackButton) as BackButtonView?
        if (backButton != null) {
            missingId = R.id.ypayLoadingLogo
            // The logo and progress views are only checked for presence; they are not passed to
            // the binding.
            if ((ViewBindings.findChildViewById<View>(view, R.id.ypayLoadingLogo) as ImageView?) != null) {
                missingId = R.id.ypayLoadingProgress
                if ((ViewBindings.findChildViewById<View>(view, R.id.ypayLoadingProgress) as BoxLoaderView?) != null) {
                    missingId = R.id.ypay_loading_subtitle
                    val subtitle = ViewBindings.findChildViewById<View>(view, R.id.ypay_loading_subtitle) as TextView?
                    if (subtitle != null) {
                        missingId = R.id.ypayLoadingTitle
                        val title = ViewBindings.findChildViewById<View>(view, R.id.ypayLoadingTitle) as TextView?
                        if (title != null) {
                            // The root is cast to ConstraintLayout, so a layout with another root
                            // type fails here with a ClassCastException.
                            return YpayFragmentLoadingBinding(view as ConstraintLayout, avatar, backButton, subtitle, title)
                        }
                    }
                }
            }
        }
    }
    throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(missingId))
}
