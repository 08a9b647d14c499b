package flex.section.divkit

import com.yandex.div.DivDataTag
import core.divkit.wrap.model.EquableDivData

/** What a list item shows of a snippet: its div data under its tag. */
data class DivkitSnippetVo(
    val id: String,
    val data: EquableDivData,
    val divDataTag: DivDataTag,
)
