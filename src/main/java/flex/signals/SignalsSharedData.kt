package flex.signals

import flex.core.model.Action
import flex.core.model.SharedData

/** The document's signals: each signal name with the action it stands for. */
data class SignalsSharedData(@JvmField val signals: Map<String, Action>) : SharedData.Slice {
    /** On a shared name the newer action wins. */
    override fun merge(slice: SharedData.Slice): SharedData.Slice =
        if (slice is SignalsSharedData) SignalsSharedData(signals + slice.signals) else this
}
