/*
 * A no-argument callback whose classId picks the action. 0 and 1 launch hide3ds or
 * startPlusCardSyncing in viewModelScope and return Unit without waiting. Any other id returns the
 * view model's current payment.
 */
package com.yandex.payment.divkit.select

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch

internal class DKSelectViewModelRefactorActions(
    private val refactor: DKSelectViewModelRefactor,
    private val classId: Int,
) : () -> Any? {
    override fun invoke(): Any? =
        when (classId) {
            0 -> {
                refactor.viewModelScope.launch { refactor.hide3ds() }
                Unit
            }
            1 -> {
                refactor.viewModelScope.launch { refactor.startPlusCardSyncing() }
                Unit
            }
            else -> refactor.payment
        }
}
