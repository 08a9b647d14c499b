package flex.section.divkit

import core.divkit.action.DivkitActionHandler

/** A snippet shown outside a list, with the handler of its actions if it has any. */
data class SimpleDivkitVo(
    val vo: DivkitSnippetVo,
    val actionHandler: DivkitActionHandler?,
)
