/*
 * Text menu item that carries a caller-supplied isNewCheck callback; its text and enabled flag are
 * MenuUpdater-delegated.
 */
package com.yandex.smartcam.menu

class TextWithNewMenuItem(
	text: String,
	override val id: String,
	@JvmField
	val isNewCheck: () -> Boolean,
	override val clickListener: ((IMenuItem) -> Unit)?
) : UpdatableMenuItem() {

	var text: String by MenuUpdater.updatableProperty(text, this, true)
	override var isEnabled: Boolean by MenuUpdater.updatableProperty(true, this, false)
}
