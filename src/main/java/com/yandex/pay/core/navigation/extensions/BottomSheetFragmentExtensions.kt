package com.yandex.pay.core.navigation.extensions

import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import com.yandex.pay.base.presentation.navigation.bottomsheet.BottomSheetNavFragment
import com.yandex.pay.core.design.extensions.getScreenHeight
import com.yandex.pay.core.navigation.bottomsheet.transaction.BottomSheetTransition
import com.yandex.yazeka.R

internal val Fragment.bottomSheetContainerHolder: BottomSheetNavFragment
    get() {
        var parent: Fragment? = this
        // Starts with this fragment itself, so a BottomSheetNavFragment returns itself. Throws if
        // no ancestor matches.
        while (parent !is BottomSheetNavFragment) {
            parent = parent?.parentFragment
            if (parent == null) {
                error("Fragment is not a child of BottomSheetContainerHolder")
            }
        }
        return parent
    }

internal fun Fragment.maximizeBottomSheetFragmentHeight(sheetView: View) {
    val layoutParams = sheetView.layoutParams as ViewGroup.LayoutParams
    // Fills the screen except for the top handle's height.
    layoutParams.height = getScreenHeight() - resources.getDimensionPixelSize(R.dimen.ypay_bottomsheet_top_handle)
    sheetView.layoutParams = layoutParams
}


fun BottomSheetFragment.setAnimationSharedElement(fragment: Fragment) {
    // The enter transition runs from this sheet to fragment, and the return transition runs the
    // same pair in reverse.
    fragment.sharedElementEnterTransition = BottomSheetTransition(
        getTargetCoordinatesForAnimation = {
            getTargetCoordinatesForAnimation(previousFragment = this, nextFragment = fragment)
        },
        startEnterId = R.animator.ypay_slide_in_to_left,
        startExitId = R.animator.ypay_slide_out_to_left
    )

    fragment.sharedElementReturnTransition = BottomSheetTransition(
        getTargetCoordinatesForAnimation = {
            getTargetCoordinatesForAnimation(previousFragment = fragment, nextFragment = this)
        },
        startEnterId = R.animator.ypay_slide_in_to_right,
        startExitId = R.animator.ypay_slide_out_to_right
    )
}
