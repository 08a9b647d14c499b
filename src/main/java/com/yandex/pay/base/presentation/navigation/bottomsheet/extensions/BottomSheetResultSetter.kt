package com.yandex.pay.base.presentation.navigation.bottomsheet.extensions

import com.yandex.pay.core.navigation.bottomsheet.BottomSheetResult

interface BottomSheetResultSetter {

    /**
     * Implementers supply the BottomSheetResult reported for a swipe-out.
     */
    val swipeOutResult: BottomSheetResult?

}
