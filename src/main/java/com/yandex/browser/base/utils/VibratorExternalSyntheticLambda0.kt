package com.yandex.browser.base.utils

import com.yandex.browser.commonmenu.widgets.header.HeaderContainerViewHolder

/**
 * Change observer of the menu header, registered on its widget model and view controller while the
 * header is attached. [classId] 26, the only kind any file creates: the header holder refills its
 * views from the model.
 */
class VibratorExternalSyntheticLambda0(private val owner: Any, private val classId: Int) : () -> Unit {
    override fun invoke() {
        when (classId) {
            26 -> (owner as HeaderContainerViewHolder).updateHeaderWidget()
            else -> throw AssertionError()
        }
    }
}
