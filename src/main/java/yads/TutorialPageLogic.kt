package yads

/**
 * The logic behind a tutorial fragment's pages (BaseVideoTutorialFragment's tutorialController):
 * the fragment hands it the page to start on and its back presses, and saves [currentPage].
 */
abstract class TutorialPageLogic(@JvmField val kind: Int) {
    /** The page shown now; a tutorial of one page stays on page 0. */
    open val currentPage: Int
        get() = 0

    /** True when the press was handled here. */
    abstract fun onBackPressed(): Boolean

    abstract fun onViewCreated(pageIndex: Int)
}
