/*
 * Small suppliers built around the controller. Two have side effects: one publishes a command that
 * disables pagination and the other asks the chain to continue, and both return Unit. The rest
 * read controller state at call time: the last update's context, query path or data, and two
 * flags.
 */
package flex.engine.section

import flex.core.action.DocumentContext
import flex.engine.section.command.SectionsCommand

class SectionsContentControllerSupplier(private val controller: SectionsContentController) : () -> Any? {
    override fun invoke(): Any? {
        controller.commandChannel.publish(SectionsCommand.DisablePagination(null))
        return Unit
    }
}

class SectionsContentControllerAbstractSupplier(private val controller: SectionsContentController) : () -> Any? {
    override fun invoke(): Any? {
        // Null when there is no last update or it has no data; otherwise the data is wrapped in a
        // new DocumentContext on each call.
        return controller.lastContentUpdate?.data?.let { sharedData ->
            DocumentContext(sharedData)
        }
    }
}

class SectionsContentControllerTab2ContextSupplier(private val controller: SectionsContentController) : () -> Any? {
    override fun invoke(): Any? {
        // Null when there is no last update or it has no query.
        return controller.lastContentUpdate?.query?.path
    }
}

class SectionsContentControllerTab2DataSupplier(private val controller: SectionsContentController) : () -> Any? {
    override fun invoke(): Any? {
        // The data is read now, so the lazy holds this value even if a later update arrives; it
        // may hold null.
        val data = controller.lastContentUpdate?.data
        return lazy { data }
    }
}

class SectionsContentControllerContinuationSupplier2(private val controller: SectionsContentController) : () -> Any? {
    override fun invoke(): Any? {
        // Only the request is made here; this supplier does not wait for a result.
        controller.chain.requestChainContinuation()
        return Unit
    }

}

class SectionsContentControllerPredictiveSupplier(private val controller: SectionsContentController) : () -> Any? {
    override fun invoke(): Any? {
        return controller.supportsPredictiveItemAnimations
    }
}

class SectionsContentControllerIsOptimizedPaginationTriggerEnabledSupplier(private val controller: SectionsContentController) : () -> Any? {
    override fun invoke(): Any? {
        return controller.isOptimizedPaginationTriggerEnabled
    }
}
