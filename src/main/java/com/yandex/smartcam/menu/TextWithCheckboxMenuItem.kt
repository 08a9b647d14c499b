/*
 * Menu item with fixed text and a MenuUpdater-delegated checked flag and enabled flag; its id is
 * always null.
 */
package com.yandex.smartcam.menu

class TextWithCheckboxMenuItem(
	val text: String,
	isChecked: Boolean,
	override val clickListener: ((IMenuItem) -> Unit)?
) : UpdatableMenuItem() {

	var isChecked: Boolean by MenuUpdater.updatableProperty(isChecked, this, true)
	override var isEnabled: Boolean by MenuUpdater.updatableProperty(true, this, false)

	override val id: String? = null
}
