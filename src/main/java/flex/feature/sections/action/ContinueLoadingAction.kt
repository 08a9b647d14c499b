/*
 * Declares a serializable action that carries an optional page token and compares, hashes and
 * prints instances by that token alone.
 */
package flex.feature.sections.action

import flex.core.model.Action

import kotlinx.serialization.Serializable

@Serializable
class ContinueLoadingAction(@JvmField val forcedPageToken: String?) : Action() {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ContinueLoadingAction) return false

        if (forcedPageToken != other.forcedPageToken) return false

        return true
    }

    override fun hashCode(): Int {
        // A null token hashes to 0, which keeps this consistent with equals, where two null tokens
        // are equal.
        return forcedPageToken.hashCode()
    }

    override fun toString(): String {
        return "ContinueLoadingAction(forcedPageToken=$forcedPageToken)"
    }
}
