package ru.yandex.searchplugin.dialog.ui

import android.app.Activity
import android.content.Context
import android.os.Handler
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.RecyclerViewAccessibilityDelegate
import com.google.crypto.tink.KeysetHandle
import com.yandex.alice.contextmenu.actions.Alice2SuggestsPreferencesEditor
import com.yandex.alice.log.AliceDialogLogger
import com.yandex.alice.ui.accessibility.AliceAccessibilityDelegate
import com.yandex.alice.ui.ads.`AdViewController$$ExternalSyntheticLambda3`
import com.yandex.alice.ui.suggest.AliceSuggestsView
import com.yandex.alice.ui.suggest.SuggestLayoutManager
import com.yandex.alice.views.VerticalRecyclerView
import com.yandex.alice.vins.VinsDirectivePerformer
import com.yandex.alicekit.core.utils.LooperHandler
import com.yandex.alicekit.core.utils.SafeHandler
import com.yandex.alicekit.core.utils.UiThreadHandler
import com.yandex.android.websearch.util.Safe
import com.yandex.feedsdk.di.`Yatagan$FeedSdkComponent`
import com.yandex.images.ImageManagerImpl
import com.yandex.omnibarmenu.MenuAdapter
import com.yandex.yatagan.Lazy
import com.yandex.yatagan.Optional
import com.yandex.yazeka.R
import io.appmetrica.analytics.impl.`Hf$$ExternalSyntheticLambda0`
import kotlinx.coroutines.CoroutineScope
import kotlinx.serialization.json.`JsonObject$$ExternalSyntheticLambda0`
import ru.rustore.sdk.pushclient.n.e
import ru.yandex.common.util.NullableProvider
import ru.yandex.searchplugin.dialog.progressive.ProgressiveTextController
import ru.yandex.searchplugin.dialog.progressive.ProgressiveTextController.TypingState
import yads.k0
import javax.inject.Provider

/**
 * The dialog's suggests row: shows or collapses it and binds its items. Moved here unchanged from
 * the suggest-controller layout of the merged org.chromium ShareParams; the fields keep that
 * class's names.
 */
class DialogSuggestController(
    progressProvider: `Yatagan$FeedSdkComponent`.ProviderImpl,
    preferencesEditor: Optional<*>,
    group: ViewGroup,
    parentGroup: ViewGroup,
    performer: VinsDirectivePerformer,
    provider: NullableProvider,
    logger: AliceDialogLogger,
    dialogViews: e,
    scope: CoroutineScope,
) {
    @JvmField val mWindow: Any?
    @JvmField var mTitle: Any? = null
    @JvmField val mText: Any?
    @JvmField val mUrl: Any?
    @JvmField var mFileContentType: Any? = null
    @JvmField val mFileUris: Any?
    @JvmField var mSingleImageUri: Any? = null
    @JvmField var mSource: Int = 0
    @JvmField val mCallback: Any?

    init {
        mWindow = progressProvider
        mTitle = preferencesEditor
        mText = scope
        val view: AliceSuggestsView = Safe.findViewAndCast(R.id.alice_suggests_view, group)
        val impl: ImageManagerImpl = provider.getImageManager()
        val context: Context = group.context
        val suggestColors = k0(
            ContextCompat.getColor(context, R.color.alice_suggest_text_color_v2),
            ContextCompat.getColor(context, R.color.alice_suggest_background_color_v2),
            ContextCompat.getColor(context, R.color.alice_suggest_background_stroke_color_v2),
        )
        mUrl = KeysetHandle(view, performer, impl, logger, suggestColors)
        val container: View = Safe.findViewAndCast(R.id.alice_suggests_container, group)
        mFileContentType = container
        mFileUris = dialogViews.b as VerticalRecyclerView
        mSingleImageUri = NoScrollableViewController(
            preferencesEditor,
            mFileUris as RecyclerView,
            container,
            mUrl as KeysetHandle,
        )
        mCallback = AliceAccessibilityDelegate(view, parentGroup, `JsonObject$$ExternalSyntheticLambda0`(5))
        // Full height of the suggests row in pixels. bindImpl and tryShowSuggests set the row to
        // this value when showing suggests and to 0 when hiding them.
        mSource = group.resources.getDimensionPixelSize(R.dimen.allou_suggests_height)
        container.setBackgroundResource(R.drawable.dialog_suggests_background_alice_v2)
        // mCallback must already hold the delegate here, because it is cast to
        // RecyclerViewAccessibilityDelegate.
        view.setAccessibilityDelegateCompat(mCallback as RecyclerViewAccessibilityDelegate)
    }

    fun bindImpl(holder: AllouViewHolder, items: List<*>, forceHide: Boolean) {
        val progressProvider = this.mWindow as `Yatagan$FeedSdkComponent`.ProviderImpl
        val scrollController = this.mSingleImageUri as NoScrollableViewController
        val suggestsController = this.mUrl as KeysetHandle
        val annotations = suggestsController.annotations as MenuAdapter
        // Equality is taken before the assignment. Later steps use it to tell whether this bind
        // brought a new list.
        val areEqual = annotations.items == items
        if (annotations.items != items) {
            annotations.items = items
            annotations.notifyDataSetChanged()
        }
        suggestsController.updateSuggestViewVisibility()
        val entries = suggestsController.entries as SuggestLayoutManager
        // A new list scrolls back to the start and re-arms the one-time rotation handling.
        if (!areEqual) {
            entries.scrollToPosition(0)
            entries.rotationAlreadyHappened = false
        }
        val context = entries.context
        val activity: Activity? = if (context is Activity) context else null
        if (activity != null) {
            val rotation = activity.windowManager.defaultDisplay.rotation
            if (entries.currentRotation != rotation) {
                entries.currentRotation = rotation
                // Only the first rotation change after a new list posts the task. Later changes
                // just record the rotation.
                if (!entries.rotationAlreadyHappened) {
                    entries.rotationAlreadyHappened = true
                    val info: LooperHandler = UiThreadHandler.`INSTANCE$1`
                    val rotationTask = `AdViewController$$ExternalSyntheticLambda3`(entries, 10)
                    val state: SafeHandler = info.state as SafeHandler
                    // The task is posted to the main handler rather than run inline, so it runs
                    // after this bind returns.
                    val wrappedTask = `Hf$$ExternalSyntheticLambda0`(7, rotationTask)
                    (state.strategy as Handler).post(wrappedTask)
                }
            }
        }
        val showSuggests: Boolean
        // forceHide wins over everything. While text is in progress the row keeps its height.
        // Otherwise an empty list hides it, and a missing editor or unset preference (default
        // true) shows it.
        if (!forceHide) {
            if (!(progressProvider.get() as ProgressiveTextController).isInProgress) {
                if (items.isEmpty()) {
                    showSuggests = false
                } else {
                    val value: Provider<*>? = (mTitle as Optional<*>).value as Lazy<*>?
                    if (value != null) {
                        val editor = value.get() as Alice2SuggestsPreferencesEditor?
                        showSuggests = !(editor != null &&
                            !editor.alicePreferences.mPreferencesProvider.getBoolean(
                                "is_suggests_visible_in_alice_v2",
                                true,
                            ))
                    } else {
                        showSuggests = true
                    }
                }
            } else {
                showSuggests = true
            }
        } else {
            showSuggests = false
        }
        ViewSizes.setHeight(if (showSuggests) mSource else 0, holder.itemView)
        // A controller whose view has zero height is left untouched.
        if (scrollController.view.height != 0) {
            scrollController.blockScrollEvents = (progressProvider.get() as ProgressiveTextController).isInProgress
            // Being in progress keeps the row's height but still hides and blocks the scroll
            // controller.
            if (showSuggests && !(progressProvider.get() as ProgressiveTextController).isInProgress) {
                scrollController.show()
                return
            }
            scrollController.hide(true)
        }
    }

    fun tryShowSuggests() {
        // The suggests row is expected at adapter position 1. If that holder is not bound, nothing
        // changes.
        val holder: RecyclerView.ViewHolder? = (mFileUris as VerticalRecyclerView).findViewHolderForAdapterPosition(1)
        val itemView: View = holder?.itemView ?: return
        // Unlike bindImpl, this requires the typing state to be IDLE and never keeps the height
        // while typing.
        if ((((mWindow as `Yatagan$FeedSdkComponent`.ProviderImpl).get() as ProgressiveTextController)
                .typingState.`$$delegate_0`.value == TypingState.IDLE) &&
            !((mUrl as KeysetHandle).annotations as MenuAdapter).items.isEmpty()
        ) {
            val value: Provider<*>? = (mTitle as Optional<*>).value as Lazy<*>?
            val editor = value?.get() as Alice2SuggestsPreferencesEditor?
            if (value == null || editor == null ||
                editor.alicePreferences.mPreferencesProvider.getBoolean("is_suggests_visible_in_alice_v2", true)
            ) {
                ViewSizes.setHeight(mSource, itemView)
                val scrollController = this.mSingleImageUri as NoScrollableViewController
                // Scroll events are unblocked here, whereas bindImpl sets the flag from the
                // progress state.
                scrollController.blockScrollEvents = false
                scrollController.show()
                return
            }
        }
        // Every path that does not show suggests collapses the row.
        ViewSizes.setHeight(0, itemView)
    }
}
