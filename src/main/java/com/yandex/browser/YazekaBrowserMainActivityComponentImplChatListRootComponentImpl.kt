/*
 * Holds per-instance singletons for a chat list scope, building each on its first request and
 * returning the stored object on later calls. It keeps the parent activity and application
 * components and takes build dependencies from the activity component. The incognito path gets the
 * helper from the activity component, wires it into a new JustAdapterDelegate, then caches that
 * delegate in a nullable field. Callers need no call order, since each cache method resolves its
 * own dependencies.
 */
package com.yandex.browser

import com.yandex.browser.incognito.IncognitoStateHelperImpl
import com.yandex.camera.CameraApi
import com.yandex.chatlist.data.storage.IncognitoStateDataStorageListener
import com.yandex.music.MusicLogger
import just.adapter.JustAdapterDelegate
import kotlinx.coroutines.flow.MutableStateFlow

class `Yatagan$YazekaAppMainApplicationComponent$YazekaBrowserMainActivityComponentImpl$ChatListRootComponentImpl`(
    @JvmField val mYazekaBrowserMainActivityComponent: `Yatagan$YazekaAppMainApplicationComponent$YazekaBrowserMainActivityComponentImpl`,
    @JvmField val mYazekaAppMainApplicationComponent: `Yatagan$YazekaAppMainApplicationComponent`,
) {
    @JvmField var mChatEntitiesStorageInstance: CameraApi? = null
    @JvmField var mFiltersStorageInstance: `Yatagan$YazekaAppMainApplicationComponent$YazekaBrowserMainActivityComponentImpl$ChatListRootComponentImpl$FiltersStorage`? = null
    @JvmField var mIncognitoStateDataStorageInstance: JustAdapterDelegate? = null
    @JvmField var mOrientationDataStorageInstance: JustAdapterDelegate? = null
    @JvmField var mTabsEntitiesStorageInstance: MusicLogger? = null

    /**
     * After the first call this returns the same FiltersStorage each time. A null field is the
     * only sign that it has not been built yet.
     */
    fun cacheFiltersStorage(): `Yatagan$YazekaAppMainApplicationComponent$YazekaBrowserMainActivityComponentImpl$ChatListRootComponentImpl$FiltersStorage` {
        var filtersStorage = mFiltersStorageInstance
        if (filtersStorage == null) {
            filtersStorage = `Yatagan$YazekaAppMainApplicationComponent$YazekaBrowserMainActivityComponentImpl$ChatListRootComponentImpl$FiltersStorage`()
            mFiltersStorageInstance = filtersStorage
        }
        return filtersStorage
    }

    fun cacheIncognitoStateDataStorage(): JustAdapterDelegate {
        var incognitoStateDataStorage = mIncognitoStateDataStorageInstance
        if (incognitoStateDataStorage == null) {
            // The helper comes from the activity component's cache, so this storage wraps the
            // helper that the activity component holds.
            val incognitoStateHelper: IncognitoStateHelperImpl =
                mYazekaBrowserMainActivityComponent.cacheIncognitoStateHelperImpl()
            incognitoStateDataStorage = JustAdapterDelegate()
            incognitoStateDataStorage.itemAdapterManager = incognitoStateHelper
            // The flow starts from the value isIncognito() returns here, read once at the moment
            // this storage is first built.
            incognitoStateDataStorage.plugins = MutableStateFlow(incognitoStateHelper.isIncognito())
            // The listener is given the storage it is attached to, so it can only be made after
            // the delegate exists.
            incognitoStateDataStorage.pluginPayloadsContainerPool =
                IncognitoStateDataStorageListener(incognitoStateDataStorage, 0)
            // The delegate is stored only after all three fields are set, so any later call
            // returns a fully wired object.
            mIncognitoStateDataStorageInstance = incognitoStateDataStorage
        }
        return incognitoStateDataStorage
    }
}
