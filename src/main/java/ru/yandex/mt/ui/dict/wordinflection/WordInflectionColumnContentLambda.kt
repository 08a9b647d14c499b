/*
 * Stores a list of strings and a click callback, and when invoked during composition hands both to
 * WordInflectionColumnContent.
 */
package ru.yandex.mt.ui.dict.wordinflection

import androidx.compose.runtime.Composable
import okhttp3.logging.WordInflectionColumnContent

class WordInflectionColumnContentLambda(
    private val content: List<String>,
    private val onClick: (String) -> Unit
) {
    @Composable
    operator fun invoke() {
        WordInflectionColumnContent(content, onClick)
    }

}
