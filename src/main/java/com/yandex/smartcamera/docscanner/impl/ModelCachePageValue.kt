package com.yandex.smartcamera.docscanner.impl

import com.yandex.smartcamera.docscanner.impl.DocScannerResultModelMultiPageImpl.ModelCacheHolder

/** The entry of [message] (one a page) for the current page of [cause]. */
class ModelCachePageValue(@JvmField val message: ArrayList<*>, @JvmField val cause: ModelCacheHolder) {

    /**
     * Null when currentPage is -1 or beyond the list. For example, currentPage 2 needs at least 3
     * items.
     */
    fun currentValue() =cause.takeIf{it.currentPage!=-1&&message.size>=it.currentPage+1
    }?. let{message.getOrNull(it.currentPage)
    }
}
