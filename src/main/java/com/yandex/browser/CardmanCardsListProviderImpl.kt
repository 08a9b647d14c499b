package com.yandex.browser

/**
 * Kind 6 of [`Yatagan$YazekaAppMainApplicationComponent$ProviderImpl`], which resolves through the
 * cards list activity component, moved here unchanged so that the shared provider does not depend
 * on that component: [mIndex] tells which of its bindings get() resolves.
 */
class CardmanCardsListProviderImpl(
    mDelegate: Any,
    mIndex: Int,
    classId: Int,
) : `Yatagan$YazekaAppMainApplicationComponent$ProviderImpl`(mDelegate, mIndex, classId) {
    override fun get(): Any =
        when (classId) {
            6 -> (mDelegate as `Yatagan$YazekaAppMainApplicationComponent$CardmanCardsListActivityComponentImpl`).`switch$$access`(mIndex)
            else -> super.get()
        }!!
}
