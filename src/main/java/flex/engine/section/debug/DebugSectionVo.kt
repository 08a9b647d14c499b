package flex.engine.section.debug

/** What the debug list item shows of a [DebugSection]. */
data class DebugSectionVo(val message: String, val details: String?, val crit: Boolean)
