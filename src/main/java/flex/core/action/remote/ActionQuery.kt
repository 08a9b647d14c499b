package flex.core.action.remote

/** The request of a remote action: the path that the action's content is fetched from. */
data class ActionQuery(val path: String)
