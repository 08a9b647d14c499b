/*
 * Tracks the tab groups available to an activity and publishes them through LiveData. Until
 * session restoration fills `model`, lookups and published values fall back to `initialGroups`:
 * three mandatory groups, plus a group from cold-start state when one exists. `doWhenRestored`
 * queues work in `pendingOperations` while `model` holds no group. `updateLiveData` republishes
 * the groups and, when the active group has disappeared, activates the default group. The session
 * and device-id listeners are registered at construction and removed on activity destroy.
 */
package com.yandex.browser.lib.tab.impl.group

import android.app.Application
import android.content.Intent
import android.os.Bundle

import androidx.lifecycle.SafeImmutableLiveData
import androidx.lifecycle.SafeLiveData

import com.yandex.browser.assertionui.AssertionDialog
import com.yandex.browser.base.lifecycle.ActivityCreate
import com.yandex.browser.coldstart.ColdStartStateHolder
import com.yandex.browser.id.DeviceIdProvider
import com.yandex.browser.keyboard.KeyboardTeaser
import com.yandex.browser.kotlin.ActivityCoroutineScope
import com.yandex.browser.kotlin.ApplicationCoroutineDispatchersImpl
import com.yandex.browser.kotlin.CoroutineDispatchers
import com.yandex.browser.kotlin.UiScope
import com.yandex.browser.lib.alice.iosdk.IOSdkDeviceIdListener
import com.yandex.browser.lib.tab.group.TabGroupSyncBridge
import com.yandex.browser.lib.tab.params.group.DefaultTabGroupId
import com.yandex.browser.lib.tab.params.group.IncognitoTabGroupId
import com.yandex.browser.lib.tab.params.group.StandaloneTabGroupId
import com.yandex.browser.lib.tab.params.group.SyncableTabGroup
import com.yandex.browser.lib.tab.params.group.TabGroup
import com.yandex.browser.lib.tab.params.group.TabGroupId
import com.yandex.yatagan.Lazy
import com.yandex.browser.profiles.ProfileInfo
import com.yandex.browser.session.session2.SessionModel2Impl
import com.yandex.browser.tabs.navigation.`TabMap$sessionCallback$1`
import com.yandex.ioc.ActivityCallbackDispatcher
import com.yandex.ioc.ActivityDestroy
import com.yandex.yatagan.Optional
import com.yandex.yazeka.R

import java.util.UUID

import org.chromium.base.ObserverList

import ru.yandex.searchplugin.tabs.navigation.SearchAppSessionRestoreController

class TabGroupControllerImpl(
    val tabGroupDataFactory: AssertionDialog,
    val sessionServiceDelegate: SearchAppSessionRestoreController,
    val sessionModel: SessionModel2Impl,
    coroutineDispatchers: ApplicationCoroutineDispatchersImpl,
    uiScope: ActivityCoroutineScope,
    val activeTabGroupController: Lazy<*>,
    val syncBridge: Optional<TabGroupSyncBridge>,
    val deviceIdProvider: DeviceIdProvider,
    keyboardTeaser: KeyboardTeaser,
    coldStartStateHolder: ColdStartStateHolder,
    callbackDispatcher: ActivityCallbackDispatcher,
) : ActivityCreate, ActivityDestroy {

    val coroutineDispatchers: CoroutineDispatchers = coroutineDispatchers

    val uiScope: UiScope = uiScope

    /**
     * Each mandatory group is built with `createInitial`: the default group is titled with the
     * device manufacturer, and the incognito group with a string resource.
     */
    val mandatoryGroups: Map<TabGroupId, TabGroup> = (keyboardTeaser.application as AssertionDialog).let { factory ->
        mapOf(
            DefaultTabGroupId.INSTANCE to factory.createInitial(
                DefaultTabGroupId.INSTANCE,
                (factory.viewHolder as TabGroupDeviceInfoProvider).manufacturer,
            ),
            IncognitoTabGroupId.INSTANCE to factory.createInitial(
                IncognitoTabGroupId.INSTANCE,
                (factory.callbacks as Application).getString(R.string.tab_group_incognito_title),
            ),
            StandaloneTabGroupId.INSTANCE to factory.createInitial(
                StandaloneTabGroupId.INSTANCE,
                "",
            ),
        )
    }

    /**
     * Copies the mandatory groups in insertion order. A cold-start group whose id matches a
     * mandatory one replaces it in place, because `LinkedHashMap.put` keeps the original position
     * of an existing key.
     */
    val initialGroups = LinkedHashMap<TabGroupId, TabGroup>(mandatoryGroups).apply {
        coldStartStateHolder.mColdStartState.mGroupState?.let { data ->
            put(data.id, AssertionDialog.createFromColdState(data))
        }
    }

    // Groups restored from the session; empty until restoration completes.
    val model: ProfileInfo = ProfileInfo().apply {
        mLifecycle = LinkedHashMap<TabGroupId, TabGroup>()
        val firstGroups = ArrayList<TabGroup>()
        mPassportAccountsProvider = firstGroups
        val secondGroups = ArrayList<TabGroup>()
        mObservers = secondGroups
        val thirdGroups = ArrayList<TabGroup>()
        mAccountChangeListener = thirdGroups
        // `mProfileInfoBridge` is a lazy flattened sequence over the three lists, so it reflects
        // later additions without being rebuilt. When all three lists are empty, the code treats
        // the groups as not yet restored.
        val lists = arrayOf<List<TabGroup>>(firstGroups, secondGroups, thirdGroups)
        mProfile = lists
        mProfileInfoBridge = sequenceOf(*lists).flatten()
    }

    val pendingOperations = arrayListOf<() -> Unit>()

    val restorationObservers = ObserverList<Any>()

    /**
     * Runs the operation at once if any list holds a group, and otherwise appends it to
     * `pendingOperations`. The check is re-evaluated on every call.
     */
    fun doWhenRestored(globalRestore: () -> Unit) {
        if (!(model.mProfileInfoBridge as Sequence<*>).any()) {
            pendingOperations.add(globalRestore)
        } else {
            globalRestore()
        }
    }

    /**
     * Seeded with the initial groups so observers see the mandatory groups before restoration
     * completes.
     */
    val _allGroups = SafeLiveData(initialGroups.values.toList())
    val allGroups: SafeImmutableLiveData<List<TabGroup>> = _allGroups.toImmutable()

    /**
     * After restoration the id is looked up in the `mLifecycle` map, and the elvis falls back to
     * `initialGroups` when the map lacks it. For example, `IncognitoTabGroupId` before restoration
     * yields the mandatory incognito group.
     */
    fun groupById(id: TabGroupId): TabGroup? =
        model.takeIf { (it.mProfileInfoBridge as Sequence<*>).any() }
            ?.let { (it.mLifecycle as Map<TabGroupId, TabGroup>)[id] }
            ?: initialGroups[id]

    /**
     * Searches only the restored lists, first list first, so it returns null before restoration
     * even for initial groups.
     */
    fun groupBySyncUuid(syncUuid: UUID): TabGroup? =
        (model.mProfileInfoBridge as Sequence<TabGroup>).firstOrNull {
            it is SyncableTabGroup && it.syncUuid == syncUuid
        }

    val sessionListener = `TabMap$sessionCallback$1`(this, 1)

    val deviceIdListener = IOSdkDeviceIdListener(this, 1)

    /**
     * The listener fields keep the same instances that `onActivityDestroy` later unregisters.
     */
    init {
        sessionServiceDelegate.registerSessionServiceCallback(sessionListener)
        deviceIdProvider.addDeviceIdListener(deviceIdListener)
        callbackDispatcher.addListener(this)
    }

    override fun onActivityCreate(intent: Intent, savedInstanceState: Bundle?) = Unit

    /**
     * Undoes the two registrations made in `init`.
     */
    override fun onActivityDestroy() {
        sessionServiceDelegate.callbacks.removeObserver(sessionListener)
        deviceIdProvider.removeDeviceIdListener(deviceIdListener)
    }

    fun updateLiveData() {
        // Keys and values fall back to the initial groups independently. Keys fall back when the
        // map is empty, and values fall back when every list is empty.
        val keys = (model.mLifecycle as Map<TabGroupId, TabGroup>).keys.takeIf(Set<TabGroupId>::isNotEmpty) ?: initialGroups.keys
        val values = (model.mProfileInfoBridge as Sequence<TabGroup>).toList().takeIf { it.isNotEmpty() } ?: initialGroups.values.toList()
        val controller = activeTabGroupController.get() as ActiveTabGroupController
        // The last history entry is read before `actualizeTabGroupIds` is called with the current
        // keys.
        val entry = controller.activeGroupHistory.lastItem()
        controller.activeGroupHistory.actualizeTabGroupIds(keys)
        // If the active group id is no longer present, the default group is activated, reusing the
        // last entry's source. A null entry or a source of 0 becomes 1, and a source of 3 stays 3.
        if (controller.value !in keys) {
            controller.activate(DefaultTabGroupId.INSTANCE, entry?.source.takeIf { it != 0 } ?: 1)
        }
        // Published last, after the active group has been corrected against the same keys.
        _allGroups.value = values
    }
}
