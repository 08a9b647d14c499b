/*
 * Stores a list of strings and a click callback, and when invoked during composition draws them
 * with Arrays.WordInflectionTabledContent, leaving its other parameters at their defaults.
 */
package ru.yandex.mt.ui.dict.wordinflection

import androidx.compose.runtime.Composable
import org.bouncycastle.util.Arrays

class WordInflectionTabledContentLambda(
    private val content: List<String>,
    private val onClick: (String) -> Unit,
) {
    @Composable
    operator fun invoke() {
        Arrays.WordInflectionTabledContent(content, onClick = onClick)
    }
}
