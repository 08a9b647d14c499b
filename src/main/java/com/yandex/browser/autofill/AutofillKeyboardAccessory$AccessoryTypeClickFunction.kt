package com.yandex.browser.autofill

import android.view.View
import androidx.compose.ui.node.NodeChain
import com.yandex.browser.autofill.accessorysheet.content.AccessorySheetType

/**
 * The titled accessory buttons' click body (moved, unchanged, from
 * androidx.compose.runtime.ComposerKt$$ExternalSyntheticLambda2 kind 11): first is the button's
 * sheet type, second its view.
 */
class `AutofillKeyboardAccessory$AccessoryTypeClickFunction`(@JvmField val `f$0`: Any?) : Function2<Any?, Any?, Any?> {
    override fun invoke(first: Any?, second: Any?): Any? {
        val chain = `f$0` as NodeChain
        val type = first as AccessorySheetType
        // Tapping an already selected view clears every selection; otherwise the tapped
        // type becomes selected.
        if ((second as View).isSelected) {
            chain.unselectAccessories()
        } else {
            chain.selectAccessory(type)
        }
        return Unit
    }
}
