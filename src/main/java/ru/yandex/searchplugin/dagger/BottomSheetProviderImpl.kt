package ru.yandex.searchplugin.dagger

import com.yandex.browser.`Yatagan$YazekaAppMainApplicationComponent$BottomSheetDependenciesComponentImpl$UninitializedLock`
import com.yandex.browser.`Yatagan$YazekaAppMainApplicationComponent$ProviderImpl`
import com.yandex.feedsdk.di.`Yatagan$FeedSdkComponent$ProviderImpl`
import ru.yandex.searchplugin.menu.`BottomSheetDependencyModule$1`
import yads.`vc$$ExternalSyntheticLambda0`

/**
 * Kind 6 of [`Yatagan$FeedSdkComponent$ProviderImpl`], which resolves through the bottom sheet
 * component, moved here unchanged so that the shared provider does not depend on that component:
 * [mIndex] tells which of its bindings get() resolves.
 */
class BottomSheetProviderImpl(
        mDelegate: Any,
        mIndex: Int,
        classId: Int,
) : `Yatagan$FeedSdkComponent$ProviderImpl`(mDelegate, mIndex, classId) {
    override fun get(): Any? = when (classId) {
        // Class 6 reads mDelegate as a Yatagan$BottomSheetComponent, and mIndex picks the binding
        // within it.
        6 -> getBottomSheetComponentProvider()
        else -> throw AssertionError()
    }

    /**
     * This resolves bindings of a Yatagan$BottomSheetComponent. Index 0 and index 1 both reach
     * through mBottomSheetDependencies into the application-level component.
     */
    private fun getBottomSheetComponentProvider(): Any? {
        val component: `Yatagan$BottomSheetComponent` = mDelegate as `Yatagan$BottomSheetComponent`
        return when (mIndex) {
            // Index 0 is taken straight from the application component, with no local caching.
            0 -> component.mBottomSheetDependencies.mYazekaAppMainApplicationComponent.cacheImageManager()
            1 -> {
                val dependencies = component.mBottomSheetDependencies
                // Double-checked initialization of the scoped binding.
                var controller = dependencies.mBottomSheetPlusControllerInstance
                // This is the same double-checked pattern as the DivKit bindings, but it locks on
                // the sentinel kept in the dependencies component.
                if (controller is `Yatagan$YazekaAppMainApplicationComponent$BottomSheetDependenciesComponentImpl$UninitializedLock`) {
                    synchronized(controller) {
                        var current = dependencies.mBottomSheetPlusControllerInstance
                        if (current is `Yatagan$YazekaAppMainApplicationComponent$BottomSheetDependenciesComponentImpl$UninitializedLock`) {
                            // The controller receives a provider for binding 222 of the
                            // application component instead of a resolved value. Nothing from that
                            // binding is created while this lock is held.
                            val applicationProvider = `Yatagan$YazekaAppMainApplicationComponent$ProviderImpl`(
                                dependencies.mYazekaAppMainApplicationComponent,
                                222,
                                0,
                            )
                            current = `BottomSheetDependencyModule$1`(applicationProvider)
                            dependencies.mBottomSheetPlusControllerInstance = current
                        }
                        controller = current
                    }
                }
                controller as `BottomSheetDependencyModule$1`
            }
            else -> {
                `vc$$ExternalSyntheticLambda0`.`m$1`()
                null
            }
        }
    }
}
