package flex.section.divkit

import core.kotlinx.parser.context.ParserContext

/** The id of the section whose snippets are being parsed. */
class CurrentSectionContext(val sectionId: String) : ParserContext.Context()
