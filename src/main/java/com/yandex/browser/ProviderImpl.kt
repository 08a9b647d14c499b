package com.yandex.browser

/**
 * Lazy provider shared by many components: [classId] selects the component type held in
 * [mDelegate], [mIndex] selects the binding resolved from it. This class resolves the
 * application component's own kind (0); every other kind is resolved by a subclass named after its
 * component (AliceCloud2ViewProviderImpl for 1, AddEditBookmarkProviderImpl for 2, ...
 * StandaloneTabWebContentsProviderImpl for the default, 29), so that this class depends only on
 * the application component.
 */
open class `Yatagan$YazekaAppMainApplicationComponent$ProviderImpl`(
    @JvmField val mDelegate: Any,
    @JvmField val mIndex: Int,
    @JvmField val classId: Int,
) : YazekaAppProvider {
    /**
     * Nothing is cached here, so every call resolves again. A binding is shared only where the
     * component memoizes it in one of its own fields, using the "field ?: create().also { field =
     * it }" pattern. Bindings without such a field, like the empty lists and the loggers, come
     * back as a new object on every call.
     */
    override fun get(): Any =
        when (classId) {
            // Components that expose their own index switch are handed mIndex unchanged. An mIndex
            // they do not know is for their switch to reject, not this one.
            0 -> (mDelegate as `Yatagan$YazekaAppMainApplicationComponent`).`switch$$access`(mIndex)
            else -> throw AssertionError()
        }!!
}
