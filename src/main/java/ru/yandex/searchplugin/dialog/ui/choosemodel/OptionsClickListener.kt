/*
 * Handles a tap on one model option by passing that option's type to the callback, then restyling
 * every option in the map so only selectedControl gets the checked background and the selected
 * content description.
 */
package ru.yandex.searchplugin.dialog.ui.choosemodel

import android.graphics.drawable.Drawable
import android.view.View

import com.yandex.alice.DialogModelType

import ru.yandex.searchplugin.dialog.AliceFeatures

class OptionsClickListener(
        private val cb: (type: DialogModelType) -> Unit,
        private val type: DialogModelType,
        private val map: Map<DialogModelType, ChooseAliceModelBottomSheet.ViewControl>,
        private val selectedControl: ChooseAliceModelBottomSheet.ViewControl,
        private val checked: Drawable,
        private val unchecked: Drawable,
        private val features: AliceFeatures,
) : View.OnClickListener {

    override fun onClick(v: View?) {
        cb(type)
        map.onEach { (_, opt) ->
            val isSelected = opt == selectedControl
            opt.stateHolderView.background = if (isSelected)
                checked else unchecked
            features.setItemContentDescription(opt, isSelected)
        }
    }
}
