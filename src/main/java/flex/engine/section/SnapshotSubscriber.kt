package flex.engine.section

import flex.engine.section.feeder.SectionSnapshot

/** Told each time the section chain's snapshot changes, and whether more content may follow. */
fun interface SnapshotSubscriber {
    fun next(snapshot: List<SectionSnapshot>, hasContinue: Boolean)
}
