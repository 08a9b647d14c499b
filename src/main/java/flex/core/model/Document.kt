package flex.core.model

/**
 * A loaded document: its content, the scaffold around it, its shared data, the opaque context
 * the server wants back, the actions it runs on lifecycle events, and its transition settings.
 */
data class Document(
    val content: Content,
    val scaffold: Scaffold? = null,
    val shared: SharedData = SharedData.EMPTY,
    val context: OpaqueData? = null,
    val actions: Actions? = null,
    val transitionSettings: TransitionSettings? = null,
) {
    val sharedData: SharedData get() = shared

    /** Actions that the document runs when it is shown, updated or hidden. */
    data class Actions(
        val onShow: List<Action> = emptyList(),
        val onUpdate: List<Action> = emptyList(),
        val onHide: List<Action> = emptyList(),
    )

    /** How the document is animated in when it replaces another. */
    data class TransitionSettings(val animated: Boolean = true, val durationMs: Long = 0L)
}
