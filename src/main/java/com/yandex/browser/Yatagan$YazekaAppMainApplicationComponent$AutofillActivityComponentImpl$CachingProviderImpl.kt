/*
 * Resolves one binding on demand for the generated application components. On each call, get first
 * reads mValue. On a miss it picks a component type from classId, casts mDelegate to it, and
 * passes mIndex to that component's switch$$access. Both integers are fixed at construction, so
 * one instance always asks for the same binding from the same component.
 */
package com.yandex.browser

import com.yandex.yatagan.Lazy

/**
 * Lazy handle over a binding of one of the application's generated components, kept after the
 * first call. [classId] picks the component type [mDelegate] is cast to, and [mIndex] is the binding
 * id handed to that component's switch. The first non-null value is kept in [mValue] and returned on
 * every later call; a null value is not kept, so the next call asks the component again.
 */
class `Yatagan$YazekaAppMainApplicationComponent$AutofillActivityComponentImpl$CachingProviderImpl`(
    @JvmField val mDelegate: Any,
    @JvmField val mIndex: Int,
    @JvmField val classId: Int,
) : Lazy<Any?> {
    /**
     * Holds the result of the latest lookup. It is null before the first get and again after any
     * lookup that produced null, because the also block stores whatever came back.
     */
    @JvmField
    var mValue: Any? = null

    /**
     * When mValue is already set, no cast and no switch call happen, so a mismatched classId only
     * fails on a cache miss. Every classId without a branch below, for example 0, 2, 16, 17 or 20,
     * falls to else and throws AssertionError.
     */
    override fun get(): Any? =
        mValue ?: when (classId) {
            // If mDelegate's runtime type is not the one this branch names, the cast throws
            // ClassCastException before any switch runs.
            1 -> (mDelegate as `Yatagan$YazekaAppMainApplicationComponent$AppSettingsActivitySubcomponentImpl$BroSettingsFragmentComponentImpl`).`switch$$access`(mIndex)
            3 -> (mDelegate as `Yatagan$YazekaAppMainApplicationComponent$AppSettingsActivitySubcomponentImpl$TabletPasswordsSettingsCategoryComponentImpl`).`switch$$access`(mIndex)
            // For example, the Cardman activity component creates CachingProviderImpl(this, 39,
            // 4). Branch 4 casts to CardmanCardsListActivityComponentImpl and calls its
            // switch$$access(39), which builds a new StubActivationController. That object is kept
            // here and returned on every later get.
            4 -> (mDelegate as `Yatagan$YazekaAppMainApplicationComponent$CardmanCardsListActivityComponentImpl`).`switch$$access`(mIndex)
            5 -> (mDelegate as `Yatagan$YazekaAppMainApplicationComponent$CustomTabActivitySubcomponentImpl`).`switch$$access`(mIndex)
            6 -> (mDelegate as `Yatagan$YazekaAppMainApplicationComponent$CustomTabActivitySubcomponentImpl$FullDaggerCustomTabComponentImpl`).`switch$$access`(mIndex)
            7 -> (mDelegate as `Yatagan$YazekaAppMainApplicationComponent$CustomTabActivitySubcomponentImpl$FullDaggerCustomTabComponentImpl$TabWebContentsComponentStandaloneTabImpl`).`switch$$access`(mIndex)
            8 -> (mDelegate as `Yatagan$YazekaAppMainApplicationComponent$CustomTabActivitySubcomponentImpl$SlidePanelComponentImpl`).`switch$$access`(mIndex)
            9 -> (mDelegate as `Yatagan$YazekaAppMainApplicationComponent$ManualFillActivityComponentImpl`).`switch$$access`(mIndex)
            10 -> (mDelegate as `Yatagan$YazekaAppMainApplicationComponent$PassmanConflictsSettingsActivityComponentImpl`).`switch$$access`(mIndex)
            11 -> (mDelegate as `Yatagan$YazekaAppMainApplicationComponent$PassmanEncryptionSettingsActivityComponentImpl`).`switch$$access`(mIndex)
            12 -> (mDelegate as `Yatagan$YazekaAppMainApplicationComponent$PassmanPasswordsActivityComponentImpl`).`switch$$access`(mIndex)
            13 -> (mDelegate as `Yatagan$YazekaAppMainApplicationComponent$SettingsActivityComponentImpl`).`switch$$access`(mIndex)
            14 -> (mDelegate as `Yatagan$YazekaAppMainApplicationComponent$StandaloneTabActivityComponentImpl`).`switch$$access`(mIndex)
            15 -> (mDelegate as `Yatagan$YazekaAppMainApplicationComponent$StandaloneTabActivityComponentImpl$FullDaggerStandaloneTabComponentImpl`).`switch$$access`(mIndex)
            18 -> (mDelegate as `Yatagan$YazekaAppMainApplicationComponent$YazekaBrowserMainActivityComponentImpl$BookViewerTabComponentImpl`).`switch$$access`(mIndex)
            19 -> (mDelegate as `Yatagan$YazekaAppMainApplicationComponent$YazekaBrowserMainActivityComponentImpl$PdfViewerTabComponentImpl$TabWebContentsComponentPdfViewerTabImpl`).`switch$$access`(mIndex)
            21 -> (mDelegate as `Yatagan$YazekaAppMainApplicationComponent$YazekaBrowserMainActivityComponentImpl$NeuroProtectComponentImpl`).`switch$$access`(mIndex)
            22 -> (mDelegate as `Yatagan$YazekaAppMainApplicationComponent$YazekaBrowserMainActivityComponentImpl$PdfViewerTabComponentImpl`).`switch$$access`(mIndex)
            23 -> (mDelegate as `Yatagan$YazekaAppMainApplicationComponent$YazekaBrowserMainActivityComponentImpl$PdfViewerTabComponentImpl$TabWebContentsComponentPdfViewerTabImpl`).`switch$$access`(mIndex)
            24 -> (mDelegate as `Yatagan$YazekaAppMainApplicationComponent$YazekaBrowserMainActivityComponentImpl$SearchAppBooksTabComponentImpl`).`switch$$access`(mIndex)
            25 -> (mDelegate as `Yatagan$YazekaAppMainApplicationComponent$YazekaBrowserMainActivityComponentImpl$PdfViewerTabComponentImpl$TabWebContentsComponentPdfViewerTabImpl`).`switch$$access`(mIndex)
            26 -> (mDelegate as `Yatagan$YazekaAppMainApplicationComponent$YazekaBrowserMainActivityComponentImpl$PdfViewerTabComponentImpl`).`switch$$access`(mIndex)
            27 -> (mDelegate as `Yatagan$YazekaAppMainApplicationComponent$YazekaBrowserMainActivityComponentImpl$PdfViewerTabComponentImpl$TabWebContentsComponentPdfViewerTabImpl`).`switch$$access`(mIndex)
            28 -> (mDelegate as `Yatagan$YazekaAppMainApplicationComponent$YazekaBrowserMainActivityComponentImpl$SearchAppWebTabComponentImpl`).`switch$$access`(mIndex)
            29 -> (mDelegate as `Yatagan$YazekaAppMainApplicationComponent$YazekaBrowserMainActivityComponentImpl$SearchAppWebTabComponentImpl$TabWebContentsComponentSearchAppWebTabImpl`).`switch$$access`(mIndex)
            else -> throw AssertionError()
        }.also { mValue = it }
}
