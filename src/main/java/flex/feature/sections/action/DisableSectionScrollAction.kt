/*
 * Declares a serializable action that holds a nullable persist flag, and compares, hashes and
 * prints instances by that flag alone.
 */
package flex.feature.sections.action

import flex.core.model.Action

import kotlinx.serialization.Serializable

@Serializable
class DisableSectionScrollAction(@JvmField val persist: Boolean?) : Action() {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is DisableSectionScrollAction) return false

        // Null, true and false are three distinct values here, so a null flag never equals false.
        if (persist != other.persist) return false

        return true
    }

    override fun hashCode(): Int {
        return persist.hashCode()
    }

    override fun toString(): String {
        return "DisableSectionScrollAction(persist=$persist)"
    }

}
