package flex.engine.section.controller

/**
 * The items a section controller shows. [showItems] keeps them and hands them to every observer
 * of the controller, in the order they were added.
 */
class SectionViewState(private val controller: SectionController) {

    /** Told each time the controller shows a new list of items. */
    fun interface Observer {
        fun onItemsChanged(items: List<*>)
    }

    var items: List<*> = emptyList<Any>()
        private set

    fun showItems(items: List<*>) {
        this.items = items
        for (observer in ArrayList<Any?>(controller.observers)) {
            (observer as Observer).onItemsChanged(items)
        }
    }
}
