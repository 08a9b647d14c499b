/*
 * Holds one captured object and an integer tag, and on each call runs the small action the tag
 * selects against that object. Each action casts the object to the type it needs, reads fields or
 * views from it, and either returns a value or returns Unit after a side effect. The two
 * constructor values are the only state, and nothing is cached between calls, so invoking again
 * repeats the action. Any tag without its own branch, including gaps in the numbering and negative
 * values, reaches the final branch.
 */
package com.yandex.browser.stories

import android.app.Application
import android.content.Context
import android.database.Cursor
import android.media.AudioManager
import android.view.View
import android.view.ViewGroup
import android.view.ViewStub
import android.view.Window
import android.widget.LinearLayout
import android.widget.TextView
import androidx.compose.ui.node.NodeChain
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.dp
import androidx.core.content.ContextCompat
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.isVisible
import androidx.lifecycle.Lifecycle
import androidx.room.util.DBUtilApp
import com.yandex.asm.userclick.AsmOnClick
import com.yandex.browser.RootLayoutDimensions
import com.yandex.browser.accessibility.utils.setAccessibilityDelegateButtonClassName
import com.yandex.browser.base.utils.SingleIteratorObserverList
import com.yandex.browser.books.databinding.ReaderTopControlsBinding
import com.yandex.browser.config.ConfigCore
import com.yandex.browser.config.Features
import com.yandex.browser.di.CustomTabSlowVideoDeterminerComponentProvider
import com.yandex.browser.di.SlowVideoDeterminerComponentProvider
import com.yandex.browser.di.`Yatagan$OtherProcApplicationStartComponent` as OtherProcApplicationStartComponent
import com.yandex.browser.di.`Yatagan$WhoCallsProcessStartComponent` as WhoCallsProcessStartComponent
import com.yandex.browser.lib.slowvideo.SlowVideoNotificationController
import com.yandex.browser.lib.slowvideo.di.SlowVideoDeterminerComponent
import com.yandex.browser.lib_tablist.databinding.TabFolderTutorialBinding
import com.yandex.browser.preferences.PreferencesManager
import com.yandex.browser.profiles.ProfileInfo
import com.yandex.browser.screenshots.ScreenshotFlashAnimator
import com.yandex.browser.session.session2.SessionModel2Impl
import com.yandex.browser.slowvideo.SlowVideoDeterminerViewController
import com.yandex.browser.smartcamera.taptosearch.TapToSearchController
import com.yandex.browser.speech.alice.AliceNewChatPromoController
import com.yandex.browser.speech.alice.greetings.AliceAppScreenInfoReporter
import com.yandex.browser.speech.alice.greetings.ScreenInfo
import com.yandex.browser.startup.CallbackHolder
import com.yandex.browser.startup.BarrierHolder
import com.yandex.browser.summarization.internal.ui.content.SummarizationContentControllerLinearLayout
import com.yandex.browser.summarization.internal.ui.content.recycler.content_list_view.SummarizationItemAnimator
import com.yandex.browser.summarization.internal.ui.content.recycler.content_list_view.ViewModeSelectorView
import com.yandex.browser.summarization.internal.ui.content.recycler.content_list_view.adapter.holders.ChapterHeadingHolder
import com.yandex.browser.summarization.internal.ui.content.recycler.content_list_view.adapter.holders.ProcessingHolder
import com.yandex.browser.summarization.internal.ui.content.recycler.content_list_view.adapter.holders.TitleHolder
import com.yandex.browser.summarization.internal.ui.content.recycler.content_list_view.adapter.holders.ViewModeSelectorHolder
import com.yandex.browser.tabgroups.bookmarks.BookmarksDataController
import com.yandex.browser.tablist.view.grid.folder.TabFolderBottomSheetFragment
import com.yandex.browser.tablist.view.grid.folder.TabFolderController
import com.yandex.browser.tablist.view.grid.folder.TabFolderTutorialHolder
import com.yandex.browser.tabs.ChromiumTabClickListener
import com.yandex.browser.tabs.TabControllerFragmentBasedLayout
import com.yandex.browser.ui.NavigationBarSystemState
import com.yandex.browser.ui.rootlayout.phone.PhoneRootLayoutEdge2EdgeStateProvider
import com.yandex.browser.utils.Barrier
import com.yandex.util.findChildViewById
import com.yandex.yazeka.R
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.map
import okio.FileMetadata
import org.json.JSONException
import org.json.JSONObject
import ru.yandex.speechkit.Language
import yads.ThrowHelper

// Runs one of several deferred actions, selected by [classId], against the [captured] object.
class StoriesViewControllerLambda(
    val captured: Any?,
    val classId: Int,
) : () -> Any? {
    /**
     * The return type is Any?, so the caller must cast the result to whatever the selected branch
     * produces, for example a ViewGroup for tag 12 or an Int for tag 26.
     */
    override fun invoke(): Any? {
        // Every branch casts captured without checking it first, so a tag paired with an object of
        // the wrong type throws ClassCastException.
        when (classId) {
            0 -> {
                // The listener list is read from the captured object's lastAccessedAtMillis
                // property, and that value must be a SingleIteratorObserverList for the cast to
                // succeed.
                val closeListeners = (captured as FileMetadata).lastAccessedAtMillis as SingleIteratorObserverList<*>
                // Each listener gets LAST_STORY as the close reason, and an empty list makes this
                // branch do nothing.
                for (listener in closeListeners) {
                    (listener as (StoryCloseReason) -> Unit).invoke(StoryCloseReason.LAST_STORY)
                }
                // Branches that only cause side effects return Unit, so callers can still treat
                // the result as a value.
                return Unit
            }
            // A new component instance is built on every call, using the Application stored in the
            // holder's callback field.
            1 -> return OtherProcApplicationStartComponent(
                (captured as CallbackHolder).callback as Application
            )
            // Takes the same path as tag 1, but reads the Application from a different holder
            // type.
            2 -> return OtherProcApplicationStartComponent(
                (captured as BarrierHolder).callback as Application
            )
            // Kind 3 (a start component built from a holder's application) is cut: no file creates
            // it, and its holder class (imported as UserFeedbackPopup.TabGridViewHolderFactory, a
            // private rating-bar listener) is in no file.
            4 -> return (captured as ScreenshotFlashAnimator)
                .activity
                .findViewById<ViewStub>(R.id.screenshot_stub).inflate()
            // Each call creates a separate scope on the session's background dispatcher, so
            // cancelling one scope does not affect the others.
            5 -> return CoroutineScope((captured as SessionModel2Impl).backgroundDispatcher)
            // Kind 6 (a limited-size database wrapper over a holder's application) is cut: no file
            // creates it, and its holder class (imported as CameraApi, with an mWindowUtil field) is
            // in no file.
            7 -> {
                // The cursor stays open here and the caller keeps ownership of it.
                val receiver = captured as Cursor
                // Each call moves forward one row and returns column 0 as a blob, so repeated
                // calls walk the rows in order and return null once the last row has been passed.
                return if (receiver.moveToNext()) receiver.getBlob(0) else null
            }
            // The generic provider is tried first and the custom-tab provider second; the result
            // is the first controller found, or null when neither provider exists.
            8 -> return with(captured as SlowVideoDeterminerViewController) {
                // Reading .value on these Lazy delegates creates the component and controller the
                // first time it happens.
                val customTabNotificationController =
                    (genericComponentProvider.value as SlowVideoDeterminerComponentProvider?)
                        ?.let { (it.`component$delegate` as Lazy<*>).value as SlowVideoDeterminerComponent }
                        ?.let { it.slowVideoDeterminerController.value } as SlowVideoNotificationController?
                if (customTabNotificationController != null) {
                    // An early return here keeps the custom-tab provider from being touched when
                    // the generic one already supplies a controller.
                    return customTabNotificationController
                }
                (customTabComponentProvider.value as CustomTabSlowVideoDeterminerComponentProvider?)
                    ?.let { (it.`component$delegate` as Lazy<*>).value as SlowVideoDeterminerComponent }
                    ?.let { it.slowVideoDeterminerController.value } as SlowVideoNotificationController?
            }
            // The result is a Float in pixels; for example, a density of 2.0 turns 300 dp into 600
            // px.
            9 -> return (captured as Density).run { 300.dp.toPx() }
            // The preferences file is opened by name, so every call with this name reads and
            // writes the same stored values.
            10 -> return (captured as TapToSearchController).activity.getSharedPreferences(
                "SmartCameraTapToSearchPrefs", 0
            )
            // The tooltip id is a fixed string, so every click is reported under the same name.
            11 -> {
                (captured as AliceNewChatPromoController).aliceNewChatReporter.reportTooltipClicked(
                    "tooltip_oknyx_create_chat"
                )
                return Unit
            }
            // On the first call this inflates the cloud view and wires it up; on later calls it
            // finds the existing container.
            12 -> return with(captured as NavigationBarSystemState) {
                // ViewStub.inflate replaces the stub in the hierarchy, so after the first
                // inflation this lookup returns null and the setup below does not run again.
                val inflated = (window as Window).findViewById<ViewStub>(R.id.alice_cloud_view_stub)?.run {
                    layoutResource = R.layout.alice_cloud_view_hideable
                    inflate() as ViewGroup
                }
                // Setup runs only on a fresh inflation, which means observers and flow collection
                // are registered once per inflation.
                if (inflated != null) {
                    // Returning CONSUMED stops window insets at this view, so its children never
                    // receive them.
                    ViewCompat.setOnApplyWindowInsetsListener(inflated) { _, _ ->
                        WindowInsetsCompat.CONSUMED
                    }
                    // manageInsets is called after the listener above has been installed.
                    manageInsets(inflated)
                    (navBar as RootLayoutDimensions).addObserver { navBarEnabled: Boolean ->
                        inflated.isVisible = !navBarEnabled
                    }
                    (contrastEnforcer as PhoneRootLayoutEdge2EdgeStateProvider).edge2EdgeEnabled
                        .map { edge2EdgeEnabled: Boolean ->
                            inflated.isVisible = !edge2EdgeEnabled
                        }
                        .launchIn(animator as CoroutineScope)
                }
                // When nothing was inflated, the view is looked up by its container id; the result
                // is null if neither the stub nor the container is in the window.
                val container: ViewGroup? = inflated ?: ((window as Window).findViewById<View>(
                    R.id.alice_cloud_view_container
                ) as ViewGroup?)
                // Two sources control visibility: the view is hidden while the nav bar is enabled
                // or edge-to-edge is enabled, and whichever reports last wins.
                container
            }
            // The as? cast gives null instead of throwing when the service is missing or has
            // another type.
            13 -> return ((captured as ProfileInfo)
                .mLifecycle as Application)
                .getSystemService(Context.AUDIO_SERVICE) as? AudioManager
            // Builds the screen description as JSON: {"tab_info":{...}} for a tab,
            // {"morda_info":{}} for Morda, and {} when there is no screen info or building the
            // object fails.
            14 -> {
                val screenInfo = (captured as AliceAppScreenInfoReporter).screenInfo
                return if (screenInfo != null) {
                    try {
                        if (screenInfo is ScreenInfo.Tab) {
                            // For example, a tab with isSerp false and isInFavorites true produces
                            // {"tab_info":{"is_serp":false,"url":…,"is_in_favorites":true}}.
                            JSONObject().put(
                                "tab_info",
                                JSONObject()
                                    .put("is_serp", screenInfo.isSerp)
                                    .put("url", screenInfo.url)
                                    .put("is_in_favorites", screenInfo.isInFavorites)
                            )
                        } else if (screenInfo == ScreenInfo.Morda) {
                            JSONObject().put("morda_info", JSONObject())
                        } else {
                            // Any other ScreenInfo subtype throws here, and because the catch
                            // below handles only JSONException, this exception reaches the caller.
                            throw NoWhenBranchMatchedException()
                        }
                    } catch (e: JSONException) {
                        // After this call the branch falls back to an empty object, so a JSON
                        // failure never returns null.
                        DBUtilApp.assertsAreIgnored()
                        JSONObject()
                    }
                } else {
                    JSONObject()
                }
            }
            // Kind 15 (the speech language from a holder's context and preferences) is cut: no file
            // creates it, and its holder class is in no file.
            // Returns null if the container is not in the window.
            16 -> return ((captured as Barrier).mBarriers as Window).findViewById<ViewGroup>(
                R.id.alice_cloud_view_container
            )
            // Kind 17 (experiment ids parsed from a holder's ExperimentIdsProvider) is cut: no file
            // creates it, and its holder class (imported as SyncManagerImpl.ReportEventBuilder) is in
            // no file.
            // Kind 18 (updating the neurotools sheet's show configuration) is cut: no file creates it
            // (its only creator, DisplayInfo's lambda kind 4, is cut), and its holder class is in no file.
            19 -> return (captured as SummarizationContentControllerLinearLayout).viewProvider.getView().resources.getDimensionPixelOffset(
                R.dimen.summarization_item_half_padding
            )
            // getDimensionPixelOffset truncates to whole pixels; for example, 4.5 px becomes 4.
            20 -> return (captured as SummarizationItemAnimator).resources.getDimensionPixelOffset(
                R.dimen.summarization_item_half_padding
            )
            // findViewById returns null when the id is not under root, so the caller gets null
            // rather than an exception.
            21 -> return (captured as ChapterHeadingHolder).root.findViewById<TextView>(
                R.id.summarization_chapter_heading_item_text
            )
            22 -> return (captured as ProcessingHolder).root.findViewById<TextView>(
                R.id.summarization_processing_item_text
            )
            // Works like tags 21 and 22, but returns the title text view.
            23 -> return (captured as TitleHolder).root.findViewById<TextView>(R.id.summarization_title_item_text)
            // The type is declared nullable because the view can be absent.
            24 -> return (captured as ViewModeSelectorHolder).root.findViewById<ViewModeSelectorView?>(
                R.id.view_mode_selector
            )
            // Returns -1L when the lookup yields no folder or no id, so callers can check for -1
            // instead of null.
            25 -> return ((captured as NodeChain).innerCoordinator as BookmarksDataController).getFolder(6)?.mId ?: -1L
            // The color is resolved through the fragment's activity as its Context.
            26 -> return ContextCompat.getColor(
                (captured as TabFolderBottomSheetFragment).activity,
                R.color.bro_bottom_sheet_dialog_outside_background_color
            )
            // Closes the folder bottom sheet and returns nothing else.
            27 -> {
                (captured as TabFolderController).tabFolderBottomSheet.closeBottomSheet()
                return Unit
            }
            // Inflates the tutorial, checks that its three text views exist, and only then builds
            // and wires the binding.
            28 -> return (captured as TabFolderTutorialHolder).run {
                // A ViewStub can be inflated only once because it leaves its parent, so calling
                // this branch a second time on the same holder fails.
                val inflated = ((binding as ReaderTopControlsBinding).bookCover as ViewStub).inflate()
                // missingId always holds the id currently being checked, so the failure message
                // names the first view that was not found.
                var missingId = R.id.tab_folder_tutorial_ok_button
                // The children are checked in order: OK button, then text, then title.
                val okButton = findChildViewById(R.id.tab_folder_tutorial_ok_button, inflated) as TextView?
                if (okButton != null) {
                    // Once the OK button is found, the next id to check is the text view.
                    missingId = R.id.tab_folder_tutorial_text
                    val text = findChildViewById(R.id.tab_folder_tutorial_text, inflated) as TextView?
                    if (text != null) {
                        // For example, if both the button and the text are found but the title is
                        // not, the message names the title's resource.
                        missingId = R.id.tab_folder_tutorial_title
                        val title = findChildViewById(R.id.tab_folder_tutorial_title, inflated) as TextView?
                        if (title != null) {
                            // The inflated root must be a LinearLayout; otherwise this cast
                            // throws.
                            val binding = TabFolderTutorialBinding(inflated as LinearLayout, okButton, text, title)
                            // Colors are applied before the click handling and accessibility role
                            // are attached.
                            updateColors(binding)
                            // The click listener passed to the button is wrapped first.
                            okButton.setOnClickListener(AsmOnClick.wrapClickListener(ChromiumTabClickListener(this, 11)))
                            // Passing false sets the button class name through the accessibility
                            // delegate helper.
                            okButton.setAccessibilityDelegateButtonClassName(false)
                            return binding
                        }
                    }
                }
                // Reached only when one of the three views is missing.
                ThrowHelper.fail("Missing required view with ID: " + inflated.resources.getResourceName(missingId))
                // Returns null if fail returns normally.
                null
            }
            else -> {
                (captured as TabControllerFragmentBasedLayout).setMaxFragmentState(Lifecycle.State.RESUMED)
                // The default branch caps the layout's fragments at RESUMED and returns Unit.
                return Unit
            }
        }
    }
}
