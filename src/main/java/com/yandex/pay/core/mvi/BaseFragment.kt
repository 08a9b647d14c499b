package com.yandex.pay.core.mvi

import android.os.Bundle
import android.view.View
import androidx.annotation.ColorRes
import androidx.annotation.LayoutRes
import androidx.core.content.ContextCompat
import androidx.core.view.WindowCompat
import androidx.fragment.app.Fragment
import com.yandex.pay.core.design.extensions.isDarkMode
import com.yandex.yazeka.R

/**
 * A pay screen bound to its view model: renders each state and handles each side effect while
 * the view is started.
 */
abstract class BaseFragment<S, E>(@LayoutRes layoutId: Int = 0) : Fragment(layoutId) {

    abstract val viewModel: BaseViewModel<out S, out E>

    /** Whether the screen is shown inside the bottom sheet. */
    open val isBottomSheetFragment: Boolean = false

    /** Colour resource of the status bar while this screen shows. */
    @get:ColorRes
    open val statusBarColor: Int
        get() = R.color.ypay_default_0

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        if (!isBottomSheetFragment) {
            setupStatusBar(statusBarColor, !resources.isDarkMode)
        }
        viewModel.observe(viewLifecycleOwner, ::render, ::sideEffect)
    }

    open fun render(state: S) = Unit

    open fun sideEffect(sideEffect: E) = Unit

    open fun setupStatusBar(@ColorRes colorRes: Int, isLight: Boolean) {
        val window = requireActivity().window
        window.statusBarColor = ContextCompat.getColor(requireContext(), colorRes)
        WindowCompat.getInsetsController(window, window.decorView).isAppearanceLightStatusBars = isLight
    }
}
