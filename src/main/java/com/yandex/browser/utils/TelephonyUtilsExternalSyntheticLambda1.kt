/*
 * Runs one of many small single-argument functions, picked by the integer given at construction,
 * on an untyped input that each branch casts to the type it expects. The branches restore tabs
 * into a session list, iterate and filter tabs, set viewer and configuration side effects, check
 * attachment upload states, parse URIs and map chat tabs by dialog id. An instance holds only its
 * selector, so it can be invoked any number of times. An input of the wrong type makes the
 * branch's cast throw.
 */
package com.yandex.browser.utils

import NAlice.NAliceApi.`TLocalIoTSource$$ExternalSyntheticOutline0`
import android.net.Uri
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.Composer
import androidx.compose.runtime.currentComposer
import androidx.room.util.DBUtilApp
import com.yandex.android.common.logger.Log
import com.yandex.browser.config.Features
import com.yandex.browser.lib.tab.TabController
import com.yandex.browser.menu.navigation.MenuNavigationHistoryStack
import com.yandex.browser.pdf.ui.PdfViewerFragment
import com.yandex.browser.session.api.tab.TabSavableData
import com.yandex.browser.tabs.BaseTabController
import com.yandex.browser.tabs.navigation.SessionedTabList
import com.yandex.browser.tabs.navigation.TabListRestoreModel
import com.yandex.browser.tabs.navigation.activetab.impl.ActiveTabConfigImpl
import com.yandex.browser.tabs.tablist.TabHelper
import com.yandex.browser.yazeka.YazekaUriUtils
import com.yandex.browser.yazeka.attachments.domain.model.PageContentExtractState
import com.yandex.browser.yazeka.attachments.domain.model.YazekaOmniboxAttachmentUploadState
import com.yandex.browser.yazeka.attachments.domain.model.YazekaOmniboxUploadableAttachment
import com.yandex.browser.yazeka.attachments.domain.model.YazekaSsdkOmniboxAttachment
import com.yandex.chatlist.data.models.entity.TabEntity
import com.yandex.chatlist.data.repository.ChatsRepositoryKt.DIALOG_ID_REGEX
import com.yandex.chatlist.presentation.allchats.views.chatfulllist.shimmers.AllChatsShimmerListKt
import com.yandex.chatlist.presentation.chatlist.models.TabUiItem
import java.util.ArrayList
import java.util.Objects
import kotlin.sequences.asSequence
import com.yandex.browser.turboapps.`TurboAppUriMapper$SelfMapping`
import com.yandex.browser.yazeka.attachments.domain.model.`PageContentExtractState$Idle`


/**
 * Selectors 0 to 28 each pick a branch; any other value halves an Int input.
 */
class `TelephonyUtils$$ExternalSyntheticLambda1`(@JvmField val `$r8$classId`: Int) : Function1<Any?, Any?> {

    /**
     * The first argument is ignored; only the selector is kept.
     */
    constructor(o: Any?, i: Int) : this(i)

    /**
     * Every branch returns at once, so exactly one branch runs per call, and branches kept only
     * for their effect return Unit.
     */
    override fun invoke(o: Any?): Any? {
        when (`$r8$classId`) {
            0 -> {
                val intArray = o as IntArray
                // An empty array returns the empty sequence at once; any other array is wrapped.
                if (intArray.size == 0) {
                    return emptySequence<Int>()
                }
                return intArray.asSequence()
            }
            1 -> return (o as TabListRestoreModel)._ignoredTabs
            // Merges a restore model into its session tab list at most once: parents are relinked,
            // restored tabs go in front and tabs already present are re-added after them;
            // defaultOrderedList is returned in every case.
            2 -> {
                val model = o as TabListRestoreModel
                val defaultOrderedList = model.defaultOrderedList
                // Link every restored tab to its restored parent.
                val size = defaultOrderedList.size
                for (i in 0 until size) {
                    val controller = defaultOrderedList[i] as BaseTabController
                    // Every restored controller must carry TabSavableData, because a missing entry
                    // makes the cast to a non-null type throw.
                    val parentId = (controller.getUserData(TabSavableData::class.java) as TabSavableData).parentId
                    if (parentId != null) {
                        // A parentId absent from restoredTabs sets mParentTab to null rather than
                        // failing, since the cast target is nullable.
                        controller.mParentTab = model.restoredTabs[parentId] as BaseTabController?
                    }
                }
                defaultOrderedList.size
                val accessOrderedList = model.accessOrderedList
                accessOrderedList.size
                DBUtilApp.assertsAreIgnored()
                val tabList: SessionedTabList = model.tabList
                var activeTab: BaseTabController? = model.activeTab
                val hideOnCloseTab: BaseTabController? = model.hideOnCloseTab
                val mTabList = tabList.mTabList
                // mIsRestored makes a second call on the same list skip the merge.
                if (tabList.mIsRestored) {
                    Objects.toString(tabList.mGroupId)
                } else {
                    tabList.mIsRestored = true
                    // Snapshot of the tabs that were already in the session before the restore.
                    val iterator = mTabList.iterator()
                    val list = ArrayList<Any?>()
                    while (iterator.hasNext()) {
                        list.add(iterator.next())
                    }
                    // With both lists empty, only the flag changes.
                    if (!defaultOrderedList.isEmpty() || !list.isEmpty()) {
                        if (!defaultOrderedList.isEmpty()) {
                            // With no restored active tab, the first access-ordered tab is used;
                            // an empty accessOrderedList here makes next() throw
                            // NoSuchElementException.
                            if (activeTab == null) {
                                activeTab = accessOrderedList.iterator().next() as BaseTabController
                            }
                            defaultOrderedList.size
                            accessOrderedList.size
                            (defaultOrderedList as List<*>).contains(null)
                            (accessOrderedList as List<*>).contains(null)
                            val duplicates = ArrayList<Any?>(defaultOrderedList)
                            duplicates.retainAll(mTabList)
                            duplicates.isEmpty()
                            // Restored tabs go in front, in their default order, so existing [C]
                            // plus restored [A, B] is [A, B, C] at this point.
                            mTabList.addAll(0, defaultOrderedList)
                            val mAccessOrder: MenuNavigationHistoryStack = tabList.mAccessOrder
                            mAccessOrder.mNavigationStack.addAll(accessOrderedList)
                            // An active or hide-on-close tab already set on the list wins over the
                            // restored one.
                            if (tabList.mActiveTab == null) {
                                tabList.mActiveTab = activeTab
                            }
                            if (tabList.mHideOnCloseTab == null) {
                                tabList.mHideOnCloseTab = hideOnCloseTab
                            }
                            mTabList.size
                            mAccessOrder.mNavigationStack.size
                        }
                        // Read after the merge so that the earlier tabs are compared with whatever
                        // the list now holds.
                        val mActiveTab = tabList.mActiveTab
                        val mHideOnCloseTab = tabList.mHideOnCloseTab
                        // appendAfter comes from defaultOrderedList only when it has elements;
                        // otherwise it is null.
                        val appendAfter: BaseTabController? = if (!defaultOrderedList.isEmpty())
                            `TLocalIoTSource$$ExternalSyntheticOutline0`.m_2(1, defaultOrderedList) as BaseTabController
                        else null
                        // Each tab from the snapshot taken before the merge is re-added after
                        // appendAfter, flagged by identity as the list's active or hide-on-close
                        // tab.
                        for (element in list) {
                            val tab = element as BaseTabController
                            tabList.addTabAfterToSession(tab, appendAfter, mActiveTab === tab,
                                mHideOnCloseTab === tab, null)
                        }
                    }
                }
                return defaultOrderedList
            }
            // Selectors 3 and 4 both give a lazy sequence over a fresh mTabList iterator; it can
            // be iterated only once.
            3 -> return (o as SessionedTabList).mTabList.iterator().asSequence()
            4 -> return (o as SessionedTabList).mTabList.iterator().asSequence()
            5 -> {
                val config = o as ActiveTabConfigImpl
                if (Log.isEnabled()) {
                    Objects.toString(config)
                }
                return Unit
            }
            6 -> {
                (o as PdfViewerFragment).allowComposition.value = true
                return Unit
            }
            // True only for helpers still in the tab list, so it can serve as a filter.
            7 -> return !(o as TabHelper).isRemovedFromTabList()
            8 -> return !(o as TabHelper).isRemovedFromTabList()
            9 -> {
                // A SelfMapping whose own selector is 0 always matches; any other matches only
                // when Features.TAXI has a URI pattern.
                return when ((o as `TurboAppUriMapper$SelfMapping`).classId) {
                    0 -> true
                    else -> Features.TAXI.uriPattern != null
                }
            }
            10 -> {
                // Only the input type is checked; the value is not used.
                o as Boolean
                return Unit
            }
            11 -> {
                o as Int
                return Unit
            }
            12 -> {
                val attachment = o as YazekaOmniboxUploadableAttachment
                // Only a Success upload state yields an id-to-uploaded-attachment pair; any other
                // state gives null.
                val success = attachment.uploadState as? YazekaOmniboxAttachmentUploadState.Success
                if (success != null) {
                    return attachment.attachmentId to success.uploadedAttachment
                }
                return null
            }
            13 -> {
                o as YazekaSsdkOmniboxAttachment.AskPage
                return "AskPageAttachment"
            }
            14 -> {
                val attachment = o as YazekaOmniboxUploadableAttachment
                // Non-AskPage attachments map to null.
                return attachment as? YazekaSsdkOmniboxAttachment.AskPage
            }
            15 -> return (o as YazekaSsdkOmniboxAttachment.AskPage).uploadState is YazekaOmniboxAttachmentUploadState.Idle
            16 -> return (o as YazekaSsdkOmniboxAttachment.AskPage).contentExtractState !is `PageContentExtractState$Idle`
            17 -> {
                o as YazekaSsdkOmniboxAttachment.AskPage
                return "AskPageAttachment"
            }
            18 -> return (o as YazekaSsdkOmniboxAttachment).attachmentId
            19 -> return Uri.parse(o as String)
            20 -> {
                // Every string yields false.
                o as String
                return false
            }
            21 -> return Uri.parse(o as String)
            22 -> {
                val tabController = o as TabController
                // True for both chat and nested page URIs.
                return YazekaUriUtils.isYazekaChatUri(tabController.url) || YazekaUriUtils.isYazekaNestedPageUri(tabController.url)
            }
            23 -> return YazekaUriUtils.isYazekaChatUri((o as TabController).url)
            24 -> return TabEntity(o as TabController)
            25 -> {
                val entity = o as TabEntity
                val url = entity.tabController.url
                val dialogId: String? =
                    if (YazekaUriUtils.isYazekaChatUri(url) || YazekaUriUtils.isYazekaNestedPageUri(url)) {
                        // The dialog id is the first capture group; no match gives null, and then
                        // the entity is dropped by returning null instead of a pair.
                        DIALOG_ID_REGEX.find(url)?.groups?.get(1)?.value
                    } else {
                        null
                    }
                return if (dialogId != null) dialogId to entity else null
            }
            26 -> return TabEntity(o as TabController)
            27 -> {
                // The item content is the shimmer list's compiled composable lambda, run with this
                // item's composer.
                (o as LazyListScope).items(20) { index ->
                    @Suppress("UNCHECKED_CAST")
                    (AllChatsShimmerListKt.allChatsShimmerLambda as Function4<LazyItemScope, Int, Composer, Int, Unit>)(this, index, currentComposer, 0)
                }
                return Unit
            }
            28 -> return (o as TabUiItem).thumbnailId
            else -> return (o as Int) / 2
        }
    }
}
