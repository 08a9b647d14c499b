package flex.engine.section

/** Handed to the sections list by the host; a pull-to-refresh gesture calls [onRefresh]. */
fun interface SwipeRefreshConfigurator {
    fun onRefresh()
}
