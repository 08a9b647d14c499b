/*
 * Turns a (String) callback into a no-argument call that always passes text.
 */
package ru.yandex.mt.ui.dict.wordinflection

class WordInflectionColumnContentClick(
    val text: String,
    private val onClick: (String) -> Unit
) : Function0<Unit> {
    override fun invoke() {
        return onClick(text)
    }

}
