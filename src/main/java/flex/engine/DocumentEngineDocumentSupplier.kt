package flex.engine

import androidx.core.util.Supplier
import ru.yandex.searchplugin.settings.config.ConfigResponseImpl
import ru.yandex.searchplugin.settings.config.`ConfigResponseImpl$Builder`

/**
 * Supplies, depending on [classId], the document of the last rendered state of the
 * engine or the config response builder held in [outer].
 */
public class DocumentEngineDocumentSupplier : Supplier<Any?> {
    public val classId: Int
    public var outer: Any? = null

    /**
     * This form sets classId 1 with a null outer, which must be assigned before get() is called.
     */
    public constructor() {
        classId = 1
    }

    public constructor(outer: DocumentEngine) {
        classId = 0
        this.outer = outer
    }

    override fun get(): Any? = when (classId) {
        0 -> (outer as DocumentEngine).lastRenderedState?.lastDocument?.document
        else -> outer as `ConfigResponseImpl$Builder`
    }
}
