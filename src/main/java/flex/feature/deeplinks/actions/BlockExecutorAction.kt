/*
 * Declares an abstract, memberless Action subtype with an empty constructor.
 */
package flex.feature.deeplinks.actions

import flex.core.model.Action

abstract class BlockExecutorAction() : Action()
