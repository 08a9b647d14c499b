/*
 * Lazily builds and caches the music, Plus and idle-task objects a bottom sheet depends on, using
 * shared services from the given application component and the activity. Each of the four getters
 * reads a volatile field. Only while that field still holds its placeholder lock does a getter
 * synchronize on the lock, re-read the field, construct the object and overwrite the field, so
 * concurrent callers end up with one instance. provideBottomMenuMusicApi calls
 * cacheBottomSheetMusicPlayerDelegate while holding its own lock, so the music API is always built
 * on the cached delegate. No other call order is required.
 */
package com.yandex.browser

import androidx.fragment.app.FragmentActivity
import ru.yandex.searchplugin.dagger.`MainActivityBottomSheetModule$$ExternalSyntheticLambda0`
import ru.yandex.searchplugin.menu.IdleTasksRunner
import ru.yandex.searchplugin.menu.model.api.BottomMenuMusicApiImpl
import ru.yandex.searchplugin.menu.model.api.BottomSheetMusicPlayerDelegate
import ru.yandex.searchplugin.menu.sheet.api.plus.BottomSheetPlusApiImpl

// Each binding starts as an UninitializedLock placeholder, which also serves as the monitor
// for double-checked lazy initialisation.
class `Yatagan$YazekaAppMainApplicationComponent$BottomSheetDependenciesComponentImpl`(
        @JvmField val mYazekaAppMainApplicationComponent: `Yatagan$YazekaAppMainApplicationComponent`,
        @JvmField val mActivity: FragmentActivity,
        @JvmField val mBookPlayerCreator: `MainActivityBottomSheetModule$$ExternalSyntheticLambda0`
) {

    /**
     * Holds its placeholder lock until provideBottomMenuMusicApi stores the built
     * BottomMenuMusicApiImpl here; volatile so the unsynchronized first read sees a fully
     * constructed object.
     */
    @Volatile
    @JvmField
    var mBottomMenuMusicApiInstance: Any = `Yatagan$YazekaAppMainApplicationComponent$BottomSheetDependenciesComponentImpl$UninitializedLock`()

    @Volatile
    @JvmField
    var mBottomSheetPlusApiInstance: Any = `Yatagan$YazekaAppMainApplicationComponent$BottomSheetDependenciesComponentImpl$UninitializedLock`()

    @Volatile
    @JvmField
    var mBottomSheetPlusControllerInstance: Any = `Yatagan$YazekaAppMainApplicationComponent$BottomSheetDependenciesComponentImpl$UninitializedLock`()

    @Volatile
    @JvmField
    var mMusicPlayerDelegateInstance: Any = `Yatagan$YazekaAppMainApplicationComponent$BottomSheetDependenciesComponentImpl$UninitializedLock`()

    @Volatile
    @JvmField
    var mOpenNativeServiceActionsInstance: Any = `Yatagan$YazekaAppMainApplicationComponent$BottomSheetDependenciesComponentImpl$UninitializedLock`()

    @Volatile
    @JvmField
    var mBottomSheetLoggerInstance: Any = `Yatagan$YazekaAppMainApplicationComponent$BottomSheetDependenciesComponentImpl$UninitializedLock`()

    @Volatile
    @JvmField
    var mBottomSheetUriHandlerInstance: Any = `Yatagan$YazekaAppMainApplicationComponent$BottomSheetDependenciesComponentImpl$UninitializedLock`()

    @Volatile
    @JvmField
    var mIdleTasksRunnerInstance: Any = `Yatagan$YazekaAppMainApplicationComponent$BottomSheetDependenciesComponentImpl$UninitializedLock`()

    /**
     * Shared by cacheBottomSheetMusicPlayerDelegate and, through it, by provideBottomMenuMusicApi,
     * so both see the same delegate.
     */
    @Volatile
    @JvmField
    var mBottomSheetMusicPlayerDelegateInstance: Any = `Yatagan$YazekaAppMainApplicationComponent$BottomSheetDependenciesComponentImpl$UninitializedLock`()

    /**
     * Returns the one BottomSheetMusicPlayerDelegate for this component, creating it on the first
     * call and returning the cached object afterwards.
     */
    fun cacheBottomSheetMusicPlayerDelegate(): BottomSheetMusicPlayerDelegate {
        var instance = mBottomSheetMusicPlayerDelegateInstance
        // Fast path: once the field holds a real delegate, no lock is taken at all.
        if (instance is `Yatagan$YazekaAppMainApplicationComponent$BottomSheetDependenciesComponentImpl$UninitializedLock`) {
            synchronized(instance) {
                // Re-read under the lock, because another thread may have finished initialisation
                // while this one waited; without the second check each waiting thread would build
                // its own delegate.
                instance = mBottomSheetMusicPlayerDelegateInstance
                if (instance is `Yatagan$YazekaAppMainApplicationComponent$BottomSheetDependenciesComponentImpl$UninitializedLock`) {
                    `Yatagan$YazekaAppMainApplicationComponent$ProviderImpl`(mYazekaAppMainApplicationComponent, 83, 0)

                    val bottomSheetMusicPlayerDelegate =
                            BottomSheetMusicPlayerDelegate()

                    // Publishing the object into the volatile field sends later callers down the
                    // fast path; the lock object is no longer referenced by this field after this.
                    mBottomSheetMusicPlayerDelegateInstance = bottomSheetMusicPlayerDelegate
                    instance = bottomSheetMusicPlayerDelegate
                }
            }
        }
        // The cast holds because, once the field is no longer the lock, only a
        // BottomSheetMusicPlayerDelegate was ever written to it.
        return instance as BottomSheetMusicPlayerDelegate
    }

    fun provideBottomMenuMusicApi(): BottomMenuMusicApiImpl {
        var instance = mBottomMenuMusicApiInstance
        if (instance is `Yatagan$YazekaAppMainApplicationComponent$BottomSheetDependenciesComponentImpl$UninitializedLock`) {
            synchronized(instance) {
                instance = mBottomMenuMusicApiInstance
                if (instance is `Yatagan$YazekaAppMainApplicationComponent$BottomSheetDependenciesComponentImpl$UninitializedLock`) {
                    val component = mYazekaAppMainApplicationComponent

                    // Built while this getter's lock is held; cacheBottomSheetMusicPlayerDelegate
                    // may take the delegate's lock inside it, and that nesting always runs in this
                    // order.
                    val bottomMenuMusicApiImpl = BottomMenuMusicApiImpl(
                            component.mApplication,
                            component.cacheMusicMenuAccess(),
                            `Yatagan$YazekaAppMainApplicationComponent$ProviderImpl`(component, 83, 0),
                            cacheBottomSheetMusicPlayerDelegate(),
                            mYazekaAppMainApplicationComponent.cacheMusicPlayerObserver(),
                            mYazekaAppMainApplicationComponent.cacheMusicScenarioObserver()
                    )

                    mBottomMenuMusicApiInstance = bottomMenuMusicApiImpl
                    instance = bottomMenuMusicApiImpl
                }
            }
        }
        return instance as BottomMenuMusicApiImpl
    }

    fun provideBottomSheetPlusApi(): BottomSheetPlusApiImpl {
        var instance = mBottomSheetPlusApiInstance
        if (instance is `Yatagan$YazekaAppMainApplicationComponent$BottomSheetDependenciesComponentImpl$UninitializedLock`) {
            synchronized(instance) {
                instance = mBottomSheetPlusApiInstance
                if (instance is `Yatagan$YazekaAppMainApplicationComponent$BottomSheetDependenciesComponentImpl$UninitializedLock`) {
                    val component = mYazekaAppMainApplicationComponent

                    // Captures mActivity, so the cached Plus API stays tied to the activity this
                    // component was created with.
                    val bottomSheetPlusApiImpl = BottomSheetPlusApiImpl(
                            `Yatagan$YazekaAppMainApplicationComponent$ProviderImpl`(component, 108, 0),
                            component.cachePlusObserver(),
                            mYazekaAppMainApplicationComponent.cachePortalAccountFacadeImpl(),
                            mActivity,
                            mYazekaAppMainApplicationComponent.cacheUiThreadExecutor()
                    )

                    mBottomSheetPlusApiInstance = bottomSheetPlusApiImpl
                    instance = bottomSheetPlusApiImpl
                }
            }
        }
        return instance as BottomSheetPlusApiImpl
    }

    fun provideIdleTasksRunner(): IdleTasksRunner {
        var instance = mIdleTasksRunnerInstance
        if (instance is `Yatagan$YazekaAppMainApplicationComponent$BottomSheetDependenciesComponentImpl$UninitializedLock`) {
            synchronized(instance) {
                instance = mIdleTasksRunnerInstance
                if (instance is `Yatagan$YazekaAppMainApplicationComponent$BottomSheetDependenciesComponentImpl$UninitializedLock`) {
                    // Same double-checked pattern; the runner wraps the scheduler obtained from
                    // the application component at first use.
                    val idleTasksRunner = IdleTasksRunner(
                            mYazekaAppMainApplicationComponent.accessMordaAwareIdleTaskScheduler()
                    )

                    mIdleTasksRunnerInstance = idleTasksRunner
                    instance = idleTasksRunner
                }
            }
        }
        return instance as IdleTasksRunner
    }

}
