package flex.engine.section.model

/**
 * Which sections a command is meant for: all of them, or the one with the given id.
 */
sealed class SectionTarget {
    object All : SectionTarget()

    data class Specific(val sectionId: String) : SectionTarget()
}
