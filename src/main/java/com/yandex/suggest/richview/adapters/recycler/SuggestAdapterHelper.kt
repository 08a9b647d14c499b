package com.yandex.suggest.richview.adapters.recycler

abstract class SuggestAdapterHelper {

    companion object {
        /**
         * Event name shared by bind-error reports and the later recovery reports.
         */
        const val AFTER_BIND_ERROR_EVENT_NAME = "ssdk after bind error"

        // Container type -> adapter item type it may be bound to
        @JvmField
        val holderTypeToItemType = mapOf(
                0 to 1,
                2 to 3,
                1 to 2,
                -1 to -1
        )
    }
}
