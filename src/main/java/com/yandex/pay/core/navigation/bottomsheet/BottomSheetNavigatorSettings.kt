/*
 * Groups what BottomSheetNavigatorImpl reads: the controller it navigates with, and the resolver
 * whose fragment view supplies transition extras.
 */
package com.yandex.pay.core.navigation.bottomsheet

import androidx.annotation.IdRes
import androidx.navigation.NavHostController
import com.yandex.pay.base.presentation.navigation.bottomsheet.BottomSheetNavFragmentResolver
import com.yandex.pay.core.mvi.BaseFragmentResultDispatcher
import com.yandex.yazeka.R

/**
 * The container id defaults to the same resource id that getExtras looks up directly.
 */
data class BottomSheetNavigatorSettings(
    val navController: NavHostController,
    val navFragmentResolver: BottomSheetNavFragmentResolver,
    val resultDispatcher: BaseFragmentResultDispatcher,
    @IdRes val bottomSheetContainerId: Int = R.id.ypay_bottomsheet_container,
)
