package flex.engine.ui.scaffold

import flex.core.model.Scaffold
import flex.core.model.SharedData

/**
 * The state a scaffold controller gets on each update of its document (the flex role of the
 * merged ScaffoldUpdate name): the document's scaffold, its shared data, and whether only a
 * refresh is shown.
 */
class ScaffoldStateUpdate(
    @JvmField val scaffold: Scaffold,
    @JvmField val shared: SharedData,
    @JvmField val refreshing: Boolean,
)
