package flex.engine.section

/**
 * What allows the sections list to scroll and to be pulled to refresh: the content's settings,
 * the scrollable setting an action changes, and a disable that an action asked to persist. Until
 * content says otherwise the list scrolls and does not refresh.
 */
data class ScrollState(
    val refreshableByContent: Boolean = false,
    val scrollableByContent: Boolean = true,
    val scrollableBySetting: Boolean = true,
    val forceDisableScroll: Boolean = false,
)
