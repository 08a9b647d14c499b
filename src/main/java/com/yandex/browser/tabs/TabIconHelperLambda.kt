/*
 * Turns one reusable Function1 into many small callbacks: the primary constructor stores a kind
 * number and two captured values, and invoke branches on that kind to cast the captures and its
 * single argument to the types that case expects. The kinds cover tab icon refresh, sync toggles,
 * tab and tab group row inserts, map building over loaded tabs, link taps, moving tabs between
 * groups, video summary keypoints, books, menus, permissions and story closing. No state is shared
 * between kinds beyond the two captured values, which are never replaced. Callers must pair each
 * kind with captures and an argument of the matching types, or the casts in invoke throw
 * ClassCastException.
 */
package com.yandex.browser.tabs

import J.N
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Rect
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable
import android.net.Uri
import android.os.Bundle
import android.service.voice.VoiceInteractionSession
import android.util.Pair
import android.widget.LinearLayout
import androidx.camera.camera2.internal.`ZoomStateImpl$$ExternalSyntheticOutline0`
import androidx.compose.ui.platform.AndroidUriHandler
import androidx.compose.ui.text.AnnotatedString
import androidx.core.util.Consumer
import androidx.core.widget.NestedScrollView
import androidx.room.util.DBUtilApp
import androidx.sqlite.SQLiteConnection
import com.yandex.android.common.logger.Log
import com.yandex.browser.activator.ActivationEntry
import com.yandex.browser.lib.tab.TabController
import com.yandex.browser.lib.tab.params.group.TabGroup
import com.yandex.browser.profile.login.impl.internal.screen.viewmodel.common.syncdata.ProfileLoginSyncDataTypeViewState
import com.yandex.browser.profiles.ProfileInfo
import com.yandex.browser.session.group.TabGroupDao_Impl
import com.yandex.browser.session.group.TabGroupEntity
import com.yandex.browser.session.group.TabGroupHome
import com.yandex.browser.session.group.TabGroupIndex
import com.yandex.browser.session.tab.db.TabDao_Impl
import com.yandex.browser.session.tab.db.TabEntity
import com.yandex.browser.session.tab.db.TabSessionEntity
import com.yandex.browser.session.tab.db.TabWithActivation
import com.yandex.browser.speech.alice.urihandlers.TabGroupsIntentHandler
import com.yandex.browser.stories.StoryCloseReason
import com.yandex.browser.summarization.data.SummarizationVideoKeypoint
import com.yandex.browser.summarization.internal.core.video.SummarizationVideoActiveTabFacade
import com.yandex.browser.summarization.internal.data.model.video.`SummarizationVideoData$Session$Theses` as Theses
import com.yandex.browser.summarization.internal.data.model.video.SummarizationVideoDataModelImpl
import com.yandex.browser.summarization.internal.ui.content.recycler.content_list_view.ContentListView
import com.yandex.browser.summarization.internal.ui.promo.video.SummarizationVideoPromoPopupController
import com.yandex.browser.summarization.internal.ui.viewmode.InitialVideoViewModeHolder
import com.yandex.browser.summarization.internal.ui.viewmode.ViewMode
import com.yandex.browser.summarization.ui.promo.`SummarizationPromoPopupController$ButtonType` as ButtonType
import com.yandex.browser.tablist.view.TabListResourceResolver
import com.yandex.browser.tabs.books.tab.BooksTabController
import com.yandex.browser.tabs.tablist.TabHelper
import com.yandex.browser.tabs.tablist.contextmenu.TabListContextMenuListenerFactory
import com.yandex.browser.turboapps.TurboAppMenuDialog
import com.yandex.browser.turboapps.geolocation.TurboAppGeolocationDelegate
import com.yandex.browser.tutorial.video.div.`DivStoriesTutorialView$actionListener$1$WhenMappings`
import com.yandex.browser.ui.NavigationBarSystemState
import com.yandex.browser.utils.DataCleanerLambda0
import com.yandex.browser.utils.tryStartActivityNewTask
import com.yandex.browser.turboapps.api.systempermissions.PermissionResultCallback
import com.yandex.io.shared.SafeAudioTrackWrapper
import com.yandex.music.MusicLogger
import com.yandex.browser.tutorial.video.div.stories.DivStoriesTutorialStoriesController
import kotlin.jvm.functions.Function1
import kotlin.jvm.functions.Function2
import kotlin.jvm.internal.Ref
import org.chromium.url.GURL

// Callback shared by several call sites; classId picks the action that runs with the two captured values.
@Suppress("UNCHECKED_CAST")
class TabIconHelperLambda(private val classId: Int, private val arg0: Any?, private val arg1: Any?) : Function1<Any?, Any?> {
    /**
     * The state parameter is ignored and only fixes this overload to kind 7, so the map and ref
     * become the captures used by that case.
     */
    constructor(state: NavigationBarSystemState, map: LinkedHashMap<*, *>, ref: Ref.ObjectRef<*>) : this(7, map, ref)

    /**
     * Each case returns Unit except kind 20, which returns the result of getChildVisibleRect; an
     * unknown kind falls into the final else branch.
     */
    override fun invoke(p1: Any?): Any? {
        return when (classId) {
            0 -> {
                val hostAndPath = arg0 as Pair<String, String>
                val helper = arg1 as TabIconHelper
                val bitmap = p1 as Bitmap
                // The bitmap is applied only if the helper still points at the same host and path,
                // so a late icon for a page already left is dropped.
                if (hostAndPath == helper.tabHostAndPath) {
                    // The icon is stored together with its host and path pair, so later reads can
                    // tell which page it belongs to.
                    helper.lastIcon = Pair<Pair<String, String>, Drawable>(
                        hostAndPath,
                        BitmapDrawable(helper.activity.resources, bitmap)
                    )
                    // Observers run in list order after lastIcon is set, so each of them reads the
                    // new icon.
                    val observers = helper.observers
                    for (index in 0 until observers.size) {
                        observers[index]()
                    }
                    // Clearing the job runs only on a match; a dropped bitmap leaves pendingJob as
                    // it was.
                    helper.pendingJob = null
                }
                Unit
            }
            1 -> {
                val onCheckedChange = arg0 as Function2<Any?, Any?, Any?>
                val state = arg1 as ProfileLoginSyncDataTypeViewState
                // The callback gets the flipped value: a checked item passes false and an
                // unchecked one passes true.
                onCheckedChange.invoke(state.dataType, !state.isChecked)
                Unit
            }
            // Kind 2 (the profile-login report lifecycle, over a SlabLambda0 that no file has) is created by no file: cut.
            // Kind 3 (the sync-setup lifecycle, over a SlabLambda0 that no file has) is created by no file: cut.
            // Cases 4 to 6 and 8 to 10 each insert the captured row, or the rows in case 9,
            // through the DAO's adapter on the connection passed in as p1.
            4 -> {
                (arg0 as TabGroupDao_Impl).__insertAdapterOfTabGroupIndex.insert(p1 as SQLiteConnection, arg1 as TabGroupIndex)
                Unit
            }
            5 -> {
                (arg0 as TabGroupDao_Impl).__insertAdapterOfTabGroupHome.insert(p1 as SQLiteConnection, arg1 as TabGroupHome)
                Unit
            }
            6 -> {
                (arg0 as TabGroupDao_Impl).__insertAdapterOfTabGroupEntity.insert(p1 as SQLiteConnection, arg1 as TabGroupEntity)
                Unit
            }
            7 -> {
                val map = arg0 as LinkedHashMap<Any?, Any?>
                val ref = arg1 as Ref.ObjectRef<Any?>
                val activation = p1 as TabWithActivation
                val tab = activation.tab
                val groupId = tab.groupId
                // Only tabs with no previous link are counted. map.put returns the earlier entry
                // for the same group, so a non-null result means a second such tab in that group.
                // Example: tabs A and B both in group 5 give ref ["5"] when B arrives. Because ref
                // is filled only once, a later duplicate in another group is not added, though the
                // map still keeps the newest tab for every group.
                if (tab.previous == null && map.put(groupId, activation) != null && ref.element == null) {
                    val list = ArrayList<String>()
                    ref.element = list
                    list.add(groupId.toString())
                }
                Unit
            }
            8 -> {
                (arg0 as TabDao_Impl).__insertAdapterOfTabSessionEntity.insert(p1 as SQLiteConnection, arg1 as TabSessionEntity)
                Unit
            }
            9 -> {
                (arg0 as TabDao_Impl).__insertAdapterOfTabEntity.insert(p1 as SQLiteConnection, arg1 as Iterable<TabEntity>)
                Unit
            }
            10 -> {
                (arg0 as TabDao_Impl).__insertAdapterOfTabEntity.insert(p1 as SQLiteConnection, arg1 as TabEntity)
                Unit
            }
            11 -> {
                val text = arg0 as AnnotatedString
                val uriHandler = arg1 as AndroidUriHandler
                val offset = p1 as Int
                // Using the tap offset as both start and end picks the URL annotations that cover
                // that character, and only the first one is opened.
                val range = text.getStringAnnotations(tag = "URL", start = offset, end = offset).firstOrNull()
                if (range != null) {
                    uriHandler.openUri(range.item)
                }
                Unit
            }
            12 -> {
                val tabController = arg0 as TabController
                val handler = arg1 as TabGroupsIntentHandler
                val group = p1 as TabGroup
                // Only a BaseTabController can be moved; for any other controller the group tap
                // does nothing, and activation is recorded before the move.
                val baseController = tabController as? BaseTabController
                if (baseController != null) {
                    handler.activator.activate(ActivationEntry.NEW_TAB_GROUPS_MOVE_BUTTON, null)
                    handler.tabNavigationController.get().moveTabToGroup(baseController, group.id, 2)
                }
                Unit
            }
            // Kind 13 (the assistant launch, over MainActivityLaunch.interactionSession, which no file has) is created by no file: cut.
            14 -> {
                // The session supplies the context for the start, and the consumer receives any
                // exception that tryStartActivityNewTask passes to it.
                @Suppress("UNCHECKED_CAST")
                tryStartActivityNewTask((p1 as VoiceInteractionSession).context, arg0 as Intent, arg1 as Consumer<Exception>)
                Unit
            }
            15 -> {
                val videoUrl = arg0 as GURL
                val keypoints = (arg1 as Array<SummarizationVideoKeypoint>).toList()
                val observer = p1 as SummarizationVideoActiveTabFacade.TabHelperObserver
                val dataModel = observer.facade.dataModel
                if (Log.isEnabled()) {
                    dataModel.currentVideoId
                    videoUrl.spec
                    keypoints.toString()
                }
                val dataHolder = dataModel.dataHolder
                // Keypoints are used only when the current holder was made for this same video URL
                // and is an ActiveDataHolder; otherwise they are dropped without emitting.
                val activeHolder = dataHolder?.takeIf { it.request.videoId == videoUrl }
                    as? SummarizationVideoDataModelImpl.ActiveDataHolder
                if (activeHolder != null) {
                    // If the incoming array repeats an id, associateBy keeps the last keypoint for
                    // that id.
                    val keypointsById = keypoints.associateBy { it.id }
                    val theses = Theses(LinkedHashMap(keypointsById), activeHolder.isFromLocalCache())
                    // Keypoints arriving before start data are reported, but processing still goes
                    // on.
                    if (activeHolder.startData == null) {
                        activeHolder.onInvalidDataOrder("Keypoints data received before start data")
                    }
                    val keypointsData = activeHolder.keypointsData
                    // Example: stored {k1: theses [a]} and incoming {k1: [b], k2: [c]} merge into
                    // {k1: [a, b], k2: [c]}. Title and time code come from the first part, which
                    // is the stored one, and groupBy keeps stored ids ahead of new ones.
                    activeHolder.keypointsData = if (keypointsData != null) {
                        // Keypoints with the same id are joined: their theses are concatenated.
                        val merged = (keypointsData.keypoints.asSequence() + keypointsById.asSequence())
                            .groupBy({ it.key }, { it.value })
                            .mapValues { (id, parts) ->
                                SummarizationVideoKeypoint(
                                    id,
                                    parts.first().title,
                                    parts.flatMap { it.theses },
                                    parts.first().timeCodeSeconds
                                )
                            }
                        Theses(LinkedHashMap(merged), activeHolder.isFromLocalCache())
                    } else {
                        theses
                    }
                    dataModel.dataFlowController.emit(theses)
                }
                Unit
            }
            16 -> {
                val facade = arg0 as SummarizationVideoActiveTabFacade
                val videoUrl = arg1 as GURL
                val enabled = p1 as Boolean
                // When p1 is false, activeTab is null and nothing starts.
                val activeTab = facade.activeTabProvider.takeIf { enabled }
                if (activeTab != null) {
                    val videoTabHelper = activeTab.videoTabHelper
                    if (videoTabHelper != null) {
                        var started = false
                        val coreBridge = videoTabHelper.coreBridge
                        if (coreBridge != null) {
                            // The bridge is checked for destruction before its native pointer is
                            // passed along.
                            coreBridge.assertNotDestroyed("Trying to start after destruction")
                            if (N.MsAL3vy3(coreBridge.mNativePtr, videoUrl)) {
                                started = true
                            }
                        }
                        if (!started && !DBUtilApp.assertsAreIgnored()) {
                            videoUrl.spec
                        }
                    }
                }
                Unit
            }
            17 -> {
                (arg0 as ContentListView).applyVideoSummarizationNewMode(p1 as ViewMode, arg1 as InitialVideoViewModeHolder)
                Unit
            }
            // Kind 18 (ContentListView.onArticleViewModeChanged, which no file has) is created by no file: cut.
            19 -> {
                val onButtonClick = arg0 as TabIconHelperLambda
                val controller = arg1 as SummarizationVideoPromoPopupController
                // The first button type maps to true and the second to false, and the value
                // reaches the callback before the popup state is reset.
                val accepted = when ((p1 as ButtonType).ordinal) {
                    0 -> true
                    1 -> false
                    else -> throw NoWhenBranchMatchedException()
                }
                onButtonClick.invoke(accepted)
                // Clearing the video id after the click means the popup is no longer tracked as
                // shown for any video.
                controller.shownForVideoId = null
                Unit
            }
            20 -> {
                val rect = arg0 as Rect
                val scrollView = arg1 as NestedScrollView
                val view = p1 as LinearLayout
                // The rect is first set to the view's full size in its own coordinates, then
                // getChildVisibleRect narrows it to the part visible inside the scroll view. Its
                // boolean result is returned.
                rect.set(0, 0, view.width, view.height)
                scrollView.getChildVisibleRect(view, rect, null)
            }
            21 -> {
                (arg0 as Function1<TabListResourceResolver, Any?>).invoke(arg1 as TabListResourceResolver)
                Unit
            }
            22 -> {
                // With no navigator, the book is not opened and no Bundle is built.
                val navigator = (arg0 as BooksTabController).navigator()
                if (navigator != null) {
                    val args = Bundle()
                    // The uri goes under "book_uri"; a null uri is still stored under that key.
                    args.putParcelable("book_uri", arg1 as Uri?)
                    navigator.openBook(args)
                }
                Unit
            }
            23 -> {
                val navigator = (arg0 as BooksTabController).navigator()
                if (navigator != null) {
                    val args = Bundle()
                    // This case passes a path string under "book_path_key" instead of a uri.
                    args.putString("book_path_key", arg1 as String?)
                    navigator.openBook(args)
                }
                Unit
            }
            // Kind 24 (opening a book by uri through BookViewerTabController.navigator, which no file has) is created by no file: cut.
            // Kind 25 (opening a book by path through the same missing navigator) is created by no file: cut.
            26 -> {
                val factory = arg0 as TabListContextMenuListenerFactory
                val tabHelper = arg1 as TabHelper
                val group = p1 as TabGroup
                // The tab is looked up by the helper's id; if none is found, or it is not a
                // BaseTabController, no move happens.
                val controller = factory.tabModel.findTabById(tabHelper.mId) as? BaseTabController
                val navigationController = factory.navigationController
                if (controller != null) {
                    navigationController.moveTabToGroup(controller, group.id, 1)
                }
                Unit
            }
            27 -> {
                val onItemSelected = arg0 as DataCleanerLambda0
                val dialog = arg1 as TurboAppMenuDialog
                val itemId = p1 as Int
                // The item id reaches the callback before the dialog is dismissed.
                onItemSelected.invoke(itemId)
                dialog.dismiss()
                Unit
            }
            28 -> {
                (arg0 as PermissionResultCallback).accept(if (!(p1 as Boolean)) 1 else 0)
                (arg1 as TurboAppGeolocationDelegate).requesting = false
                Unit
            }
            else -> {
                // This branch handles kind 29 and any other number not matched above.
                val logger = arg0 as MusicLogger?
                val builder = arg1 as DivStoriesTutorialStoriesController
                // The first close reason maps to 2 and the second to 3; any other ordinal throws.
                val closeType = when ((p1 as StoryCloseReason).ordinal) {
                    0 -> 2
                    1 -> 3
                    else -> throw NoWhenBranchMatchedException()
                }
                if (logger != null) {
                    // Reporting happens only when the first entry of the mapping table is 1;
                    // otherwise the close is not logged.
                    when (`DivStoriesTutorialView$actionListener$1$WhenMappings`.`$EnumSwitchMapping$1`[0]) {
                        1 -> {
                            // The close type is mapped again through the helper's ordinal into a
                            // reported value from 1 to 3.
                            val reportedType = when (`ZoomStateImpl$$ExternalSyntheticOutline0`.ordinal(closeType)) {
                                0 -> 1
                                1 -> 2
                                2 -> 3
                                else -> throw NoWhenBranchMatchedException()
                            }
                            // If the profile is null, onClose is skipped.
                            val profile = (logger.metricaReporter as ProfileInfo).mProfile as SafeAudioTrackWrapper?
                            profile?.onClose(reportedType)
                        }
                        else -> {}
                    }
                }
                // hide runs whether or not a logger was given or the close was reported.
                builder.hide()
                Unit
            }
        }
    }
}
