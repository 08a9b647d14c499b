package com.yandex.pay.base.presentation.navigation.bottomsheet

import com.google.android.material.bottomsheet.BottomSheetDialogFragment

/** Gives the bottom sheet navigator the dialog fragment that hosts it. */
fun interface BottomSheetNavFragmentResolver {
    fun getFragment(): BottomSheetDialogFragment

    operator fun invoke(): BottomSheetDialogFragment = getFragment()
}
