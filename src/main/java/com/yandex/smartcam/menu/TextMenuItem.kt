/*
 * Text menu item whose text and enabled flag are MenuUpdater-delegated properties bound to this
 * item; it starts enabled.
 */
package com.yandex.smartcam.menu

class TextMenuItem constructor(
	text: String,
	override val id: String,
    override val clickListener: ((IMenuItem) -> Unit)?
) : UpdatableMenuItem() {

	var text: String by MenuUpdater.updatableProperty(text, this, true)
	override var isEnabled: Boolean by MenuUpdater.updatableProperty(true, this, false)
}
