/*
 * Suppliers that scale hackNumber by the controller's pagingReserve, with 1.0 used when it is
 * null; for example, 400 with 0.5 gives 200. The first returns 0 once on the first frame and
 * clears that flag. The second returns 0 for a zero or negative ratio.
 */
package flex.engine.section

class SectionsContentControllerOffsetSupplier(private val delegate: SectionsContentController, private val hackNumber: Int) : () -> Any? {

    override fun invoke(): Any? {
        if (delegate.firstFrame) {
            delegate.firstFrame = false
            return 0
        }
        val calculatedReservedRatio = delegate.pagingReserve ?: 1.0f
        return (hackNumber * calculatedReservedRatio).toInt()
    }
}

class SectionsContentControllerOffset2Supplier(private val delegate: SectionsContentController, private val hackNumber: Int) : () -> Any? {

    override fun invoke(): Any? {
        val calculatedReservedRatio = delegate.pagingReserve ?: 1.0f
        return if (calculatedReservedRatio > 0) (hackNumber * calculatedReservedRatio).toInt() else 0
    }
}
