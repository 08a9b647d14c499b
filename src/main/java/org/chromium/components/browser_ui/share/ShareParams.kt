package org.chromium.components.browser_ui.share

import android.app.Activity
import android.content.Context
import android.net.Uri
import android.os.Handler
import android.os.Looper
import android.text.TextUtils
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.view.inputmethod.InputMethodManager
import android.view.inputmethod.InputMethodSubtype
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.core.provider.`CallbackWrapper$2`
import androidx.core.view.ViewGroupKtApp
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.WindowInsetsControllerCompat
import androidx.core.view.accessibility.AccessibilityNodeInfoCompat
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.RecyclerViewAccessibilityDelegate
import com.google.crypto.tink.KeysetHandle
import com.yandex.alice.DialogInfoProvider
import com.yandex.alice.contextmenu.actions.Alice2SuggestsPreferencesEditor
import com.yandex.alice.impl.DefaultAlicePreferences
import com.yandex.alice.log.AliceDialogLogger
import com.yandex.alice.ui.accessibility.AliceAccessibilityDelegate
import com.yandex.alice.ui.ads.`AdViewController$$ExternalSyntheticLambda3`
import com.yandex.alice.ui.suggest.AliceSuggestsView
import com.yandex.alice.ui.suggest.SuggestLayoutManager
import com.yandex.alice.views.VerticalRecyclerView
import com.yandex.alice.vins.VinsDirectivePerformer
import com.yandex.alicekit.core.base.ObserverList
import com.yandex.alicekit.core.utils.LooperHandler
import com.yandex.alicekit.core.utils.SafeHandler
import com.yandex.alicekit.core.utils.UiThreadHandler
import com.yandex.browser.accessibility.utils.setAccessibilityDelegateButtonClassName
import com.yandex.browser.accessibility.utils.setNewAccessibilityAction
import com.yandex.browser.base.utils.`Vibrator$$ExternalSyntheticLambda0`
import com.yandex.browser.commonmenu.widgets.header.HeaderViewController
import com.yandex.browser.commonmenu.widgets.header.`HeaderWidget$$ExternalSyntheticLambda0`
import com.yandex.browser.flexntp.mapi.MapiClientImpl
import com.yandex.browser.omnibar.menu.widgets.header.MobileMenuHeaderWidgetModel
import com.yandex.browser.speech.alice.BroAliceActivity
import com.yandex.android.websearch.util.Safe
import com.yandex.divpro.ShowSource
import com.yandex.feedsdk.di.`Yatagan$FeedSdkComponent`
import com.yandex.images.ImageManagerImpl
import com.yandex.omnibarmenu.MenuAdapter
import com.yandex.omnibarmenu.MenuFacade
import com.yandex.omnibarmenu.MenuThemeController
import com.yandex.yatagan.Lazy
import com.yandex.yatagan.Optional
import com.yandex.yazeka.R
import com.yandex.yazeka.`Yatagan$YazekaFlexNtpComponent`
import io.appmetrica.analytics.impl.`Hf$$ExternalSyntheticLambda0`
import kotlinx.coroutines.CoroutineScope
import kotlinx.serialization.json.`JsonObject$$ExternalSyntheticLambda0`
import org.chromium.content_public.browser.WebContents
import org.chromium.ui.base.WindowAndroid
import ru.rustore.sdk.pushclient.handler.PushHandler
import ru.rustore.sdk.pushclient.n.e
import ru.yandex.common.util.NullableProvider
import ru.yandex.searchplugin.dialog.progressive.ProgressiveTextController
import ru.yandex.searchplugin.dialog.progressive.ProgressiveTextController.TypingState
import ru.yandex.searchplugin.dialog.ui.AliceDialogInputController
import ru.yandex.searchplugin.dialog.ui.`AliceDialogInputController$4`
import ru.yandex.searchplugin.dialog.ui.AllouViewHolder
import ru.yandex.searchplugin.dialog.ui.NoScrollableViewController
import ru.yandex.searchplugin.dialog.ui.ViewSizes
import yads.`bl0$$ExternalSyntheticLambda0`
import yads.k0
import java.util.ArrayList
import javax.inject.Provider

/**
 * Each constructor fills the shared fields with different types, and each method casts them back
 * to one constructor's layout. bindImpl and tryShowSuggests need the second constructor,
 * updateKeyboardHeight the first, and getTextAndUrl the third. Any other pairing throws
 * ClassCastException.
 */
class ShareParams {
    @JvmField val mWindow: Any?
    @JvmField var mTitle: Any? = null
    @JvmField val mText: Any?
    @JvmField val mUrl: Any?
    @JvmField var mFileContentType: Any? = null
    @JvmField val mFileUris: Any?
    @JvmField var mSingleImageUri: Any? = null
    @JvmField var mSource: Int = 0
    @JvmField val mCallback: Any?
    @JvmField var mWebContents: Any? = null

    constructor(activity: BroAliceActivity, provider: `Yatagan$YazekaFlexNtpComponent`.ProviderImpl) {
        mWindow = activity
        mText = provider
        mUrl = activity.getSystemService("input_method") as InputMethodManager
        mFileUris = ObserverList<Any>()
        // -1 means no keyboard height has been reported yet, so updateKeyboardHeight skips
        // observers when the first report is 0.
        mSource = -1
        mCallback = Handler(Looper.getMainLooper())
        mWebContents = `CallbackWrapper$2`(this)
    }

    constructor(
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

    /**
     * Arguments are stored as given, so fileUris keeps the caller's list rather than a copy.
     */
    constructor(
        window: WindowAndroid,
        title: String?,
        text: String?,
        url: String?,
        fileContentType: String?,
        fileUris: ArrayList<*>?,
        singleImageUri: Uri?,
        callback: PushHandler?,
        source: Int,
        webContents: WebContents?,
    ) {
        mWindow = window
        mTitle = title
        mText = text
        mUrl = url
        mFileContentType = fileContentType
        mFileUris = fileUris
        mSingleImageUri = singleImageUri
        mCallback = callback
        mSource = source
        mWebContents = webContents
    }

    constructor(
        view: View,
        model: MobileMenuHeaderWidgetModel,
        headerController: HeaderViewController,
        menuFacade: MenuFacade,
        themeController: MenuThemeController,
        mapiClient: MapiClientImpl,
    ) {
        mWindow = model
        mTitle = headerController
        mText = menuFacade
        mUrl = themeController
        mFileContentType = mapiClient
        val provider = DialogInfoProvider(6, view)
        (provider.dialogInfoJob as ImageView).setOnClickListener(`HeaderWidget$$ExternalSyntheticLambda0`(this, 0))
        val infoLoadedCallbacks: View = provider.infoLoadedCallbacks as ImageView
        // Each click listener gets a distinct index (0 to 3), which is how the callback tells the
        // views apart.
        infoLoadedCallbacks.setOnClickListener(`HeaderWidget$$ExternalSyntheticLambda0`(this, 1))
        val compat = AccessibilityNodeInfoCompat.AccessibilityActionCompat.ACTION_CLICK
        infoLoadedCallbacks.setNewAccessibilityAction(R.string.bro_menu_bell_info, compat)
        val dialogsStorage = provider.dialogsStorage as View
        dialogsStorage.setOnClickListener(`HeaderWidget$$ExternalSyntheticLambda0`(this, 2))
        dialogsStorage.setNewAccessibilityAction(R.string.bro_menu_reviews_info, compat)
        (provider.dialogUpdateObserver as ImageView)
            .setOnClickListener(`HeaderWidget$$ExternalSyntheticLambda0`(this, 3))
        (provider.dialogInfoStub as TextView).setAccessibilityDelegateButtonClassName(false)
        mFileUris = provider
        val context = view.context
        mSingleImageUri = context
        mSource = ViewGroupKtApp.convertDpToPixels(context, 1).toInt()
        // LazyThreadSafetyMode.NONE does no locking, so the first access must not race across
        // threads.
        mCallback = lazy(LazyThreadSafetyMode.NONE, `Vibrator$$ExternalSyntheticLambda0`(this, 27))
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

    /**
     * With text "Hi" and url "u" this returns "Hi u". An empty url returns text unchanged, even
     * when text is null.
     */
    fun getTextAndUrl(): String? {
        val text = this.mText as String?
        val url = this.mUrl as String?
        if (TextUtils.isEmpty(url)) {
            return text
        }
        if (TextUtils.isEmpty(text)) {
            return url
        }
        return "$text $url"
    }

    fun hideKeyboard() {
        // Focus is cleared before the insets controller hides the keyboard.
        val input: View? = this.mFileContentType as EditText?
        input?.clearFocus()
        val currentInput: View? = this.mFileContentType as EditText?
        if (currentInput != null) {
            val window: Window = ShowSource.getActivity(currentInput).window
            val rootView = currentInput.rootView
            // The compat controller picks the insets implementation by API level.
            WindowInsetsControllerCompat(window, rootView).hide(WindowInsetsCompat.Type.ime())
            // A height of 0 is reported right away. updateKeyboardHeight casts mUrl to
            // InputMethodManager, so this needs the first constructor's layout.
            updateKeyboardHeight(0)
        }
    }

    fun showKeyboardInternal() {
        val input: View? = this.mFileContentType as EditText?
        input?.requestFocus()
        val currentInput: View? = this.mFileContentType as EditText?
        if (currentInput != null) {
            val window: Window = ShowSource.getActivity(currentInput).window
            val rootView = currentInput.rootView
            WindowInsetsControllerCompat(window, rootView).show(WindowInsetsCompat.Type.ime())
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

    fun updateKeyboardHeight(height: Int) {
        val previousHeight = this.mSource
        this.mSource = height
        val keyboardShown = height > 0
        // Repeating the same height does nothing, and the locale is not re-read either.
        if (height != previousHeight) {
            val inputMethodManager = this.mUrl as InputMethodManager
            val currentInputMethodSubtype: InputMethodSubtype? = inputMethodManager.currentInputMethodSubtype
            var newLocale: String? = null
            if (currentInputMethodSubtype != null) {
                val locale = currentInputMethodSubtype.locale
                // An empty locale is kept as null, so it never counts as a language switch.
                if (locale.length != 0) {
                    newLocale = locale
                }
            }
            val previousLocale = this.mTitle as String?
            this.mTitle = newLocale
            // A keyboard closing because the input language was switched is not reported to the observers.
            val localeChanged = !keyboardShown && inputMethodManager.isAcceptingText &&
                inputMethodManager.lastInputMethodSubtype != null && newLocale != null &&
                previousLocale != null && newLocale != previousLocale
            // Going from the initial -1 straight to 0 notifies nobody. Any later change, or any
            // positive height, does notify.
            if (previousHeight != -1 || keyboardShown) {
                val observerList = this.mFileUris as ObserverList<*>
                val observers: ArrayList<*> = observerList.mObservers
                // Raising the iteration depth lets observers be removed during the walk. Removed
                // entries become null and are compacted afterwards.
                observerList.mIterationDepth++
                val size = observers.size
                // size is taken once, so observers added during the walk are not visited this
                // time.
                var index = 0
                var compacted = false
                // Walks the observers, skipping removed (null) entries.
                while (true) {
                    var next = index
                    while (next < size && observers[next] == null) {
                        next++
                    }
                    val hasNext: Boolean
                    if (next < size) {
                        hasNext = true
                    } else {
                        // The depth is lowered exactly once. This happens either here when the
                        // list runs out, or after the loop on break.
                        if (!compacted) {
                            ObserverList.`_$$Nest$mdecrementIterationDepthAndCompactIfNeeded`(observerList)
                            compacted = true
                        }
                        hasNext = false
                    }
                    if (!hasNext) {
                        return
                    }
                    while (index < size && observers[index] == null) {
                        index++
                    }
                    if (index >= size) {
                        break
                    }
                    // Every observer must be an AliceDialogInputController$4, otherwise the cast
                    // throws.
                    val controller: AliceDialogInputController =
                        (observers[index] as `AliceDialogInputController$4`).`this$0`
                    index++
                    if (!localeChanged) {
                        val alicePreferences: DefaultAlicePreferences = controller.alicePreferences
                        val textInput: View = controller.textInput
                        // Stores whether the keyboard was open, so it can be restored later.
                        alicePreferences.mPreferencesProvider.setValue("should_restore_keyboard", keyboardShown)
                        if (keyboardShown) {
                            textInput.requestFocus()
                            com.yandex.alicekit.core.accessibility.AccessibilityUtils.gainAccessibilityFocus(textInput)
                        } else {
                            textInput.clearFocus()
                        }
                    }
                }
                // Covers the break path, where the depth has not been lowered yet.
                if (!compacted) {
                    ObserverList.`_$$Nest$mdecrementIterationDepthAndCompactIfNeeded`(observerList)
                }
                `bl0$$ExternalSyntheticLambda0`.`m$5`()
                return
            }
        }
    }
}
