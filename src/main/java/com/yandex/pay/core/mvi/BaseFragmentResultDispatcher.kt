package com.yandex.pay.core.mvi

import com.yandex.pay.core.navigation.bottomsheet.BottomSheetResult

/** Hands a bottom sheet's result on to the fragment that waits for it. */
fun interface BaseFragmentResultDispatcher {
    operator fun invoke(result: BottomSheetResult)
}
