package flex.engine.section

/**
 * What a sections controller may still load more with: the next page token, unless page-token
 * pagination was turned off, and the ids of onLoadMore actions that turned pagination off.
 */
class PaginationState {
    @JvmField
    var isPageTokenEnabled = true

    @JvmField
    val disabledActionIds: MutableSet<String?> = LinkedHashSet()
}
