// Stand-in for the e-book engine's area of a page that holds one entity.
package org.zenvovel.text.view

import org.zenvovel.text.entity.Entity

class Region(@JvmField val entity: Entity) {
    /** Picks regions, for example by the kind of their entity. */
    fun interface Predicate {
        fun test(region: Region): Boolean
    }
}
