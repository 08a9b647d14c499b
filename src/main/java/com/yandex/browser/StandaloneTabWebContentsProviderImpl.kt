package com.yandex.browser

/**
 * The default kind (29) of [`Yatagan$YazekaAppMainApplicationComponent$ProviderImpl`], which
 * resolves through the standalone tab's web contents component, moved here unchanged so that the
 * shared provider does not depend on that component: [mIndex] tells which of its bindings get()
 * resolves.
 */
class StandaloneTabWebContentsProviderImpl(
    mDelegate: Any,
    mIndex: Int,
    classId: Int,
) : `Yatagan$YazekaAppMainApplicationComponent$ProviderImpl`(mDelegate, mIndex, classId) {
    override fun get(): Any =
        when (classId) {
            // Any classId this class is made with lands here. A delegate that is not the standalone
            // tab web contents component fails with ClassCastException.
            else -> (mDelegate as `Yatagan$YazekaAppMainApplicationComponent$StandaloneTabActivityComponentImpl$FullDaggerStandaloneTabComponentImpl$TabWebContentsComponentStandaloneTabImpl`).`switch$$access`(mIndex)
        }!!
}
