/*
 * Builds the dialog screen's toolbar and keeps it in step with the current dialog, its Pro mode
 * and its trial-request state. The init block wires the toolbar buttons once, unless the alicenger
 * view holder is already inflated, and fixes the initial toolbarState. Every later change is
 * routed through updateDialogInfo, setToolbarState and updateTitleConfiguration. Dialog-info
 * updates and the subscription and trial-state callbacks recompute or redraw the title, the
 * model-picker chevron and the trial label. Those views are always looked up by id in toolbar, so
 * they must exist in whatever title layout was last inflated.
 */
package ru.yandex.searchplugin.dialog.ui.alicev2

import android.graphics.Color
import android.graphics.PorterDuff
import android.graphics.RadialGradient
import android.graphics.Shader
import android.net.Uri
import android.os.Bundle
import android.text.TextUtils
import android.util.TypedValue
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.Toolbar
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.core.view.ViewCompat
import androidx.core.view.doOnLayout

import com.yandex.alice.ActivityModel
import com.yandex.alice.AliceHost
import com.yandex.alice.DialogInfoProvider
import com.yandex.alice.DialogModelType
import com.yandex.alice.DialogModelTypeProvider
import com.yandex.alice.DialogModelTypeStore
import com.yandex.alice.alice2.Alice2Experiments
import com.yandex.alice.alicepro.AliceProPaywallRouter
import com.yandex.alice.alicepro.AliceProRouter
import com.yandex.alice.alicepro.AliceProSubscriptionController
import com.yandex.alice.experiments.Alice2Flags
import com.yandex.alice.experiments.AliceFlags
import com.yandex.alice.impl.DefaultAlicePreferences
import com.yandex.alice.list.ChatListFragment
import com.yandex.alice.log.AliceDialogLogger
import com.yandex.alice.log.DialogStage
import com.yandex.alice.model.AliceDialogInfo
import com.yandex.alice.trialrequests.Alice2TrialStateInfoHolder
import com.yandex.alice.trialrequests.AliceTrialRequestsAvailabilityController
import com.yandex.alicekit.core.Disposable
import com.yandex.alicekit.core.accessibility.AccessibilityUtils
import com.yandex.alicekit.core.auth.AccountInfoProvider
import com.yandex.alicekit.core.interfaces.UriHandler
import com.yandex.alicekit.core.utils.dp
import com.yandex.asm.userclick.AsmOnClick
import com.yandex.bricks.BrickSlotView
import com.yandex.android.websearch.util.Safe
import com.yandex.div.core.DivPreloader
import coil.util._Collections
import com.yandex.imagesearch.SwitchModesViewHolder
import com.yandex.util.Icons
import com.yandex.yatagan.Optional
import com.yandex.yazeka.R

import flex.logger.FlexLogger

import java.util.ArrayList
import java.util.Objects

import javax.inject.Provider

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

import ru.yandex.searchplugin.dialog.ui.AliceV2KeyboardController

import ru.yandex.searchplugin.dialog.ui.DialogToolbarController
import ru.yandex.searchplugin.dialog.ui.SkillStoreBrick
import ru.yandex.searchplugin.dialog.ui.auth.AliceV2AuthRequestDialogViewController
import ru.yandex.searchplugin.dialog.ui.bubbles.TutorialFeature
import ru.yandex.searchplugin.dialog.ui.choosemodel.ChooseAliceModelBottomSheet
import ru.yandex.searchplugin.dialog.ui.choosemodel.ChooseAliceModelResult
import ru.yandex.searchplugin.dialog.ui.choosemodel.ChooseAliceModelViewController
import ru.yandex.video.player.baseurls.BaseUrlsManagerImpl

import yads.AlicengerResourcesProvider
import yads.ExamplesAdapterDelegate

/**
 * Arguments declared without val (delegate, alicengerViewHolder, resourcesProvider,
 * skillStoreBrickProvider, scope, aliceDialogModelTypeStore, proSubscriptionController) are read
 * only during init. The val properties are used again by the click handlers and update methods.
 */
class AliceV2ToolbarController(
    delegate: ExamplesAdapterDelegate,
    alicengerViewHolder: SwitchModesViewHolder,
    val dialogInfoProvider: DialogInfoProvider,
    val toolbarView: ViewGroup,
    val commonToolbarController: DialogToolbarController,
    val uriHandler: Provider<UriHandler>,
    val accountInfoProvider: AccountInfoProvider,
    val keyboardController: AliceV2KeyboardController,
    val activityModel: ActivityModel,
    resourcesProvider: AlicengerResourcesProvider,
    val logoController: FlexLogger,
    skillStoreBrickProvider: Provider<SkillStoreBrick>,
    val dialogLogger: AliceDialogLogger,
    val aliceProDialogOpener: AliceProPaywallRouter,
    val trialRequestsAvailabilityController: Optional<AliceTrialRequestsAvailabilityController>,
    val dialogModelTypeProvider: DialogModelTypeProvider,
    val dialogIdProvider: AliceHost,
    val bubblesController: BaseUrlsManagerImpl,
    val alice2Experiments: Alice2Experiments,
    val alicePreferences: DefaultAlicePreferences,
    val trialStateInfoHolder: Optional<Alice2TrialStateInfoHolder>,
    val chooseAliceModelViewController: Optional<ChooseAliceModelViewController>,
    val authRequestDialogViewController: Optional<AliceV2AuthRequestDialogViewController>,
    val aliceProRouter: AliceProRouter,
    scope: CoroutineScope,
    aliceDialogModelTypeStore: Optional<DialogModelTypeStore>,
    proSubscriptionController: Optional<AliceProSubscriptionController>
) {

    /**
     * Taken from the common controller's view holder. The chevron, label, title container and
     * navigate-up lookups all search inside it.
     */
    val toolbar: Toolbar

    // 1, 2 - regular Alice title, 3 - Alice Pro offer, 4 - Alice Pro title
    @JvmField
    var toolbarState: Int
    /**
     * Holds the handle returned by the Pro subscription subscribe call. It stays null when no
     * subscription controller is provided.
     */
    var proSubscriptionDisposable: Disposable? = null
    /**
     * Holds the handle of the trial-state subscription. It is set only when the trial-requests UI
     * experiment is on.
     */
    var trialStateDisposable: Disposable? = null

    /**
     * toolbarState must be assigned before updateTitleConfiguration runs at the end of this block,
     * because that method picks the title layout from it.
     */
    init {
        val aliceHost = resourcesProvider.aliceHost
        toolbar = commonToolbarController.viewHolder().toolbar

        val dialogInfo = dialogInfoProvider.dialogInfo
        // The model type of the already known dialog info wins. With no info yet, the provider's
        // current model type is used.
        val dialogModelType = dialogInfo?.modelType ?: dialogModelTypeProvider.dialogModelType
        toolbarState = getToolbarState(dialogModelType)
        // All button setup below is skipped when the alicenger view holder is already inflated.
        // The gap icon, main button listener and info observers are still installed.
        if (!alicengerViewHolder.inflated) {
            // The chat-list button is shown only for isAliceId or isDedicated dialogs. The lookup
            // is nullable, so layouts without that view are silently skipped.
            if (dialogIdProvider.isAliceId || dialogIdProvider.isDedicated) {
                val aliceChatListButton =
                    toolbarView.findViewById<ImageView?>(R.id.dialog_toolbar_chat_list)
                if (aliceChatListButton != null) {
                    aliceChatListButton.visibility = View.VISIBLE
                    aliceChatListButton.setOnClickListener(
                        AsmOnClick.wrapClickListener {
                            chooseOrOpenChatList()
                        }
                    )
                    // SRC_ATOP tints only the icon's opaque pixels with the toolbar button color
                    // and leaves transparency intact.
                    aliceChatListButton.setColorFilter(
                        aliceChatListButton.resources.getColor(R.color.alice_toolbar_buttons_color_v2),
                        PorterDuff.Mode.SRC_ATOP
                    )
                }
            }
            // Skill dialogs keep the placeholder slot. All other dialogs swap it for the skill
            // store brick's view.
            if (!dialogIdProvider.isSkillId) {
                val skillStoreSlot =
                    toolbarView.findViewById<BrickSlotView>(R.id.dialog_toolbar_skill_store_slot)
                val skillStoreBrick: SkillStoreBrick =
                    skillStoreBrickProvider.get()
                // A slot can be consumed only once. A second replacement attempt on the same slot
                // throws.
                if (skillStoreSlot.mUsed) {
                    throw IllegalStateException()
                }
                // The slot must be attached to a ViewGroup parent, otherwise there is nowhere to
                // insert the brick view.
                val slotParent = skillStoreSlot.parent ?: throw IllegalStateException()
                check(slotParent is ViewGroup) { "viewToReplace must be attached to parent" }
                // Replace the placeholder slot with the brick's view, keeping its id and layout params
                val brickView: View? = skillStoreBrick.mView
                // If the brick's view already is the slot itself, nothing is swapped. Only mUsed
                // is set below.
                if (brickView == null || brickView !== skillStoreSlot) {
                    // On first use the brick adopts mSkillStore as its view. It registers its
                    // controller for attach and detach events so the controller follows the view's
                    // lifecycle.
                    if (brickView == null) {
                        val skillStore = skillStoreBrick.mSkillStore!!
                        skillStoreBrick.mView = skillStore
                        skillStore.addOnAttachStateChangeListener(skillStoreBrick.mBrickController)
                    }
                    // The index is read before removal so the brick view takes exactly the slot's
                    // position among its siblings.
                    val index = slotParent.indexOfChild(skillStoreSlot)
                    slotParent.removeViewInLayout(skillStoreSlot)
                    // Copying the slot's id keeps later findViewById calls for that id working
                    // against the brick view.
                    if (skillStoreSlot.id != View.NO_ID) {
                        skillStoreBrick.mView.id = skillStoreSlot.id
                    }
                    val layoutParams = skillStoreSlot.layoutParams
                    if (layoutParams != null) {
                        slotParent.addView(skillStoreBrick.mView, index, layoutParams)
                    } else {
                        slotParent.addView(skillStoreBrick.mView, index)
                    }
                }
                // Marks the slot as consumed so the guard above rejects any repeat.
                skillStoreSlot.mUsed = true
            }
            // The options button is looked up in the delegate's root view, not in toolbarView.
            // Clicks hand the button itself to delegate.openSettings.
            delegate.rootView.findViewById<ImageView>(R.id.dialog_toolbar_options).apply {
                visibility = View.VISIBLE
                _Collections.setContentDescription(R.string.accessibility_settings_alice_v2, this)
                AccessibilityUtils.markAsAccessibilityButton(this)
                setOnClickListener(AsmOnClick.wrapClickListener {
                    delegate.openSettings(
                        this
                    )
                })
            }
            val navigateUpButton: ImageView = toolbar.findViewById(R.id.navigate_up_button)
            // This uses aliceHost from the resources provider, not dialogIdProvider. isAliceId
            // dialogs get a close icon and the others a back arrow. The content description chosen
            // below follows the same split.
            val closeIcon: Int =
                if (aliceHost.isAliceId) R.drawable.alicenger_ic_close else R.drawable.alicenger_ic_back_alice_v2
            toolbar.overflowIcon = Icons.colorizeDrawable(
                toolbarView.context,
                R.drawable.ic_overflowmenu_button_alice_v2,
                R.color.alice_toolbar_buttons_color_v2,
            )
            val backButtonDrawable = Icons.colorizeDrawable(
                navigateUpButton.context,
                closeIcon,
                R.color.alice_toolbar_buttons_color_v2,
            )
            // When colorizing yields no drawable, the button keeps whatever image its layout
            // already set.
            if (backButtonDrawable != null) {
                navigateUpButton.setImageDrawable(backButtonDrawable)
            }
            val navigateAlertTextId: Int =
                if (aliceHost.isAliceId) R.string.close_button_content_description else R.string.alice_accessibility_back
            _Collections.setContentDescription(navigateAlertTextId, navigateUpButton)
        }

        // The gap view is optional. When present it always shows the pin image.
        val trimmed = toolbarView.findViewById<AppCompatImageView?>(R.id.dialog_toolbar_gap)
        trimmed?.setImageResource(R.drawable.alice_fragment_pin)

        // The main toolbar button either navigates back inside the activity or finishes it; see
        // openSettingsOrBack.
        commonToolbarController.viewHolder().button.setOnClickListener(AsmOnClick.wrapClickListener {
            openSettingsOrBack()
        })

        // Current and future dialog info both go through updateDialogInfo, so the initial and
        // updated toolbars are built by the same path.
        dialogInfoProvider.doWithInfo(::updateDialogInfo)
        dialogInfoProvider.infoUpdatedCallbacks.addObserver(::updateDialogInfo)

        // Builds the title once for the initial toolbarState, even if no dialog info has arrived
        // yet.
        updateTitleConfiguration()

        // Subscription changes only redraw the title for the current toolbarState. The state
        // itself changes only through setToolbarState.
        proSubscriptionController.value?.let { controller ->
            proSubscriptionDisposable =
                controller.subscribe(true) { updateTitleConfiguration() }
        }

        // The store's presence works only as a switch. Its value is not read, and the coroutine
        // just runs updateChevron once.
        aliceDialogModelTypeStore.value?.let {
            scope.launch {
                updateChevron()
            }
        }

        // When the trial UI is enabled, trialStateInfoHolder must be present because get() is
        // called on it. Each trial-state change refreshes the label text, then the chevron and
        // disclaimer.
        if (alice2Experiments.isAliceTrialRequestsUiEnabled()) {
            trialStateDisposable = trialStateInfoHolder.get().subscribe(
                true,
                true
            ) {
                updateLabel()
                updateChevron()
            }
        }
    }

    /**
     * Opens the chat list through a fragment transaction unless the active fragment already is the
     * ChatListFragment. Repeated taps therefore never stack list transactions.
     */
    private fun chooseOrOpenChatList() {
        val controller =
            activityModel.mDelegate.mTransactionsController
        val abstractAliceFragment =
            activityModel.mDelegate.mAliceFragmentTransactions.mViewSwitcher.activeFragment
        if (abstractAliceFragment !is ChatListFragment) {
            val record =
                activityModel.mDelegate.mFragmentSwitchDelegate.startSwitchToList()
            controller.commitTransactionSafe(record)
        }
    }

    /**
     * Navigates back only for non-isAliceId dialogs whose activity has more than one back-stack
     * entry. With a count of 1, or for isAliceId dialogs, the activity is finished instead.
     */
    private fun openSettingsOrBack() {
        if (!dialogIdProvider.isAliceId &&
            activityModel.mDelegate.mFragmentSwitchDelegate.activity
                .supportFragmentManager.backStackEntryCount > 1
        ) {
            // Before going back, the pending single image is closed and dropped, file URIs are
            // cleared and the keyboard is hidden, so no attachment state carries over.
            keyboardController.mSingleImageUri?.close()
            keyboardController.mSingleImageUri = null
            keyboardController.mFileUris.clear()
            keyboardController.hideKeyboard()
            activityModel.navigateBack()
        } else {
            activityModel.mDelegate.mActivity.finish()
        }
        // Runs after either branch. The single image and file content type are reset even when the
        // activity is finishing.
        keyboardController.mSingleImageUri?.close()
        keyboardController.mSingleImageUri = null
        keyboardController.mFileContentType = null
    }

    /**
     * Maps the Pro experiment, the host type and the dialog model type to a state 1–4. Example:
     * with the Pro flag off the result is always 1. For host ordinal 0 with aliceProMode off and
     * promo supported, the result is 3. For ordinal 2 with the trial UI on and a PRO model type,
     * the result is 4 even without Pro mode.
     */
    fun getToolbarState(dialogModelType: DialogModelType?): Int {
        if (!alice2Experiments.experimentConfig.getBooleanValue(AliceFlags.ALICE_PRO)) {
            return 1
        }
        // Branching on the ordinal ties the result to the declaration order of the type enum. Only
        // ordinals 0 and 2 get special handling.
        when (dialogIdProvider.mAliceDependencies.type.ordinal) {
            0 -> {
                if (!alicePreferences.aliceProMode) {
                    return if (alice2Experiments.experimentConfig.getBooleanValue(
                            AliceFlags.ALICE_PRO_PROMO_SUPPORTED)
                    ) {
                        3
                    } else {
                        1
                    }
                }
                return 4
            }
            2 -> {
                val isTrialProRequest = dialogModelType == DialogModelType.PRO
                if (alice2Experiments.isAliceTrialRequestsUiEnabled()) {
                    // Because && binds tighter than ||, this is (no model type and Pro mode) or a
                    // PRO model type. A null type with Pro mode off therefore falls through to 2.
                    if (dialogModelType == null && alicePreferences.aliceProMode || isTrialProRequest) {
                        return 4
                    }
                } else {
                    // Without the trial UI, a PRO model gives 4 only in Pro mode. Without Pro mode
                    // the promo flag picks 3 or 1. Pro mode with a non-PRO model falls through to
                    // 2.
                    if (alicePreferences.aliceProMode && isTrialProRequest) {
                        return 4
                    }
                    if (!alicePreferences.aliceProMode) {
                        return if (alice2Experiments.experimentConfig.getBooleanValue(
                                AliceFlags.ALICE_PRO_PROMO_SUPPORTED)
                        ) {
                            3
                        } else {
                            1
                        }
                    }
                }
                return 2
            }
            else -> {
                return 1
            }
        }
    }

    /**
     * Chooses the accessibility description resource, then formats it with the title text.
     * isAliceId dialogs choose by state. Other dialogs check, in order: skill, Pro state 4, title
     * text equal to the plain assistant name, and the dedicated-chat fallback.
     */
    fun setProperContentDescription(titleTextView: TextView, state: Int) {
        val res: Int
        val context = titleTextView.resources
        if (dialogIdProvider.isAliceId) {
            when (state) {
                3 ->
                    res = if (alice2Experiments.isAliceTrialRequestsUiEnabled()) {
                        R.string.alice_try_pro_title_content_description
                    } else {
                        R.string.alice_pro_title_content_description
                    }
                4 ->
                    res = R.string.alice_pro_main_chat_title_content_description
                else -> {
                    res = R.string.alice_default_chat_title_content_description
                }
            }
        } else {
            if (dialogIdProvider.isSkillId) {
                res = R.string.alice_skill_title_content_description
            } else if (state == 4) {
                res = R.string.alice_pro_chat_title_content_description
            } else if (Objects.equals(commonToolbarController.viewHolder().title?.text?.toString(),
                    commonToolbarController.viewHolder().title?.resources?.getString(
                        R.string.alice))
            ) {
                res = R.string.alice_chat_with_voice_assistant_content_description
            } else {
                res = R.string.alice_dedicated_chat_title_content_description
            }
        }
        // The title's current text is passed as the format argument, so this must run after the
        // title text has been set.
        titleTextView.contentDescription = context.getString(res, titleTextView.text)
    }

    /**
     * Equal states return early. Otherwise updateTitleConfiguration would remove and re-inflate
     * the title views and reset their listeners for nothing.
     */
    fun setToolbarState(state: Int) {
        if (toolbarState == state) {
            return
        }
        toolbarState = state
        updateTitleConfiguration()
    }

    /**
     * Runs only under the dynamic model-type flag and only when the chevron view exists. It then
     * decides whether the title opens the model picker, shows the trial disclaimer, or neither.
     */
    fun updateChevron() {
        if (!alice2Experiments.experimentConfig
                .getBooleanValue(AliceFlags.ALICE_V2_DYNAMIC_DIALOG_MODEL_TYPE)
        ) {
            return
        }
        val toolbar = this.toolbar
        toolbar.findViewById<View?>(R.id.alice_model_chooser_chevron)?.let { chevronIcon ->
            val titleView: View = Safe.findViewAndCast(
                R.id.dialog_toolbar_title, toolbar
            )
            val labelView = toolbar.findViewById<View?>(R.id.dialog_toolbar_label)
            val dialogInfo = dialogInfoProvider.dialogInfo
            val shouldShowChevronIcon =
                dialogInfo == null || dialogInfo.modelType == DialogModelType.UNDEFINED

            val rootView = toolbar.findViewById<View?>(R.id.dialog_toolbar_title_root)
            // Title and chevron are hidden from accessibility so the root container is read as one
            // element, whose description updateTitleBehaviour builds.
            titleView.importantForAccessibility = View.IMPORTANT_FOR_ACCESSIBILITY_NO
            chevronIcon.importantForAccessibility = View.IMPORTANT_FOR_ACCESSIBILITY_NO
            if (rootView != null) {
                AccessibilityUtils.markAsAccessibilityButton(rootView)
            }

            // Dedicated dialogs with an open model type get the picker. The early return skips the
            // label and disclaimer logic and always treats the root as a button.
            if (dialogIdProvider.isDedicated && shouldShowChevronIcon) {
                chevronIcon.visibility = View.VISIBLE
                rootView?.setOnClickListener(AsmOnClick.wrapClickListener { openModelPicker() })
                updateTitleBehaviour(true, rootView, titleView)
                return
            } else {
                // The click listener is cleared so a root that previously opened the picker stops
                // doing so once the model is fixed.
                chevronIcon.visibility = View.GONE
                rootView?.setOnClickListener(null)
            }
            // The trial label is handled only outside Pro mode while the toolbar shows the Pro
            // state 4.
            if (!alicePreferences.aliceProMode && toolbarState == 4 && labelView != null) {
                val limitedText: String

                val leftCount =
                    trialStateInfoHolder
                        .get()
                        .state
                        ?.LeftCount
                val limit =
                    trialStateInfoHolder
                        .get()
                        .state
                        ?.Limit

                if (leftCount != null && limit != null) {
                    labelView.visibility = View.VISIBLE
                    limitedText =
                        if (leftCount.toInt() == 0 && leftCount < limit) {
                            labelView.resources.getString(
                                R.string.alice_trial_requests_limited_disclaimer_info)
                        } else {
                            String.format(
                                labelView.resources.getString(
                                    R.string.alice_trial_requests_disclaimer_info), leftCount, limit)
                        }
                    // The disclaimer text is attached to the root view as the anchor for the
                    // Pro-disclaimer tutorial bubble.
                    if (rootView != null) {
                        bubblesController.registerAnchor(TutorialFeature.ALICE_V2_PRO_DISCLAIMER,
                            rootView, limitedText)
                    }
                } else {
                    // Without both counts in the trial state, the label is hidden.
                    labelView.visibility = View.GONE
                }
            }

            // The root is made an accessibility button only while the label is visible.
            val isLabelVisible = labelView != null && labelView.visibility == View.VISIBLE
            updateTitleBehaviour(isLabelVisible, rootView, titleView)

        }
    }

    /**
     * Applies a new dialog info: recomputes the toolbar state, refreshes chevron and label, then
     * sets title, menu, URL click handling and the skill logo.
     */
    fun updateDialogInfo(info: AliceDialogInfo) {
        // These locals shadow the class property of the same name. isSkillId below reads
        // logoController.tags, and imageView is logoController.loggerConfiguration.
        val dialogIdProvider = logoController.tags
        val imageView = logoController.loggerConfiguration

        // The title is rebuilt only if the model type moves the toolbar to a different state.
        // Chevron and label are refreshed on every update.
        setToolbarState(getToolbarState(info.modelType))
        updateChevron()
        updateLabel()
        val dialogUrl = info.url

        // Only state 1 takes its title and menu from the info. States 2–4 keep the fixed titles
        // set by updateTitleConfiguration.
        if (toolbarState == 1) {
            val dialogMenuItems = info.menuItems

            val items = ArrayList<DialogToolbarController.Info.MenuItem?>()
            for (item in dialogMenuItems) {
                val title = item.mTitle
                val url = item.mUrl
                // Menu entries missing either a title or a URL are dropped. For example, three
                // entries with one empty URL give a two-item menu.
                if (!TextUtils.isEmpty(title) && !TextUtils.isEmpty(url)) {
                    items.add(DialogToolbarController.Info.MenuItem(title, url))
                }
            }
            commonToolbarController.mDialogInfo = DivPreloader.TicketImpl(info.title, items)
            commonToolbarController.setTitle(info.title)
            commonToolbarController.viewHolder().subtitle?.let {
                it.visibility = View.GONE
            }
            // Refreshed after setTitle because the description is formatted from the current title
            // text.
            commonToolbarController.viewHolder().title?.let {
                setProperContentDescription(it, toolbarState)
            }
        }

        // A non-empty URL makes both the title and the image open it. An empty URL leaves any
        // earlier listeners in place.
        if (!TextUtils.isEmpty(dialogUrl)) {
            val urlClickListener = View.OnClickListener {
                uriHandler.get().handleUri(Uri.parse(dialogUrl), null)
            }
            commonToolbarController.viewHolder().title?.setOnClickListener(
                AsmOnClick.wrapClickListener(
                    urlClickListener
                )
            )
            imageView.setOnClickListener(AsmOnClick.wrapClickListener(urlClickListener))
        }

        val imageUrl = info.imageUrl

        // The image is shown only when tags report a skill id. Everything below runs only in that
        // case.
        if (dialogIdProvider.isSkillId) {
            imageView.visibility = View.VISIBLE
        } else {
            imageView.visibility = View.GONE
        }

        if (!dialogIdProvider.isSkillId) {
            return
        }

        // Any image load still pending from an earlier info is cancelled first, so it cannot
        // overwrite the logo loaded next.
        val ticket = logoController.logContextId
        if (ticket != null) {
            ticket.cancel()
            logoController.logContextId = null
        }
        // With no image URL, the avatar source, border, background and bitmap are all cleared so
        // no earlier logo remains.
        if (imageUrl.isEmpty()) {
            imageView.avatarRenderer.scope = null
            imageView.avatarResId = 0
            imageView.borderRenderer.paint.color = Color.TRANSPARENT
            imageView.backgroundPaint.color = Color.TRANSPARENT
            imageView.setImageDrawable(null)
            imageView.setImageBitmap(null)
            imageView.invalidate()
        } else {
            // The old image is cleared before loading, so it is not shown while the new one loads.
            // The returned ticket is kept for cancellation on the next update.
            imageView.setImageDrawable(null)
            logoController.logContextId =
                logoController.handler.loadImage(imageUrl, imageView)
        }
    }

    /**
     * Shows the trial counter label only when the trial UI is on, Pro mode is off and the state is
     * 4. If any of these fails, the label's visibility is left as it was.
     */
    fun updateLabel() {
        val toolbar = this.toolbar
        val labelView = toolbar.findViewById<TextView?>(R.id.dialog_toolbar_label)
        if (labelView != null &&
            alice2Experiments.isAliceTrialRequestsUiEnabled() &&
            !alicePreferences.aliceProMode && toolbarState == 4
        ) {
            val leftCount =
                trialStateInfoHolder
                    .get()
                    .state
                    ?.LeftCount
            val limit =
                trialStateInfoHolder
                    .get()
                    .state
                    ?.Limit
            if (leftCount != null && limit != null) {
                labelView.visibility = View.VISIBLE
                val dialogInfo = dialogInfoProvider.dialogInfo
                // The warning icon appears only once the dialog has a defined model type. While
                // the type is undefined or unknown, the label shows text alone.
                val drawable =
                    if (dialogInfo != null && dialogInfo.modelType != DialogModelType.UNDEFINED) {
                        ContextCompat.getDrawable(labelView.context, R.drawable.alice_2_warning)
                    } else null

                labelView.setCompoundDrawablesRelativeWithIntrinsicBounds(null, null, drawable, null)
                // The label resource is formatted with leftCount then limit, for example 3 and 10.
                labelView.text =
                    String.format(
                        labelView.resources.getString(R.string.alice_trial_requests_label_info),
                        leftCount,
                        limit
                    )

                return
            }
            // Both counts are needed. If either is missing from the trial state, the label is
            // hidden.
            labelView.visibility = View.GONE
        }
    }

    /**
     * Builds the root container's spoken description from the title's description, the visible
     * label text and an action hint. It then marks the root as either a button or a heading.
     */
    fun updateTitleBehaviour(
        shouldSetAsAccessibilityButton: Boolean,
        accessibilityElement: View?, titleView: View,
    ) {
        val toolbar = this.toolbar
        val labelView: TextView? = toolbar.findViewById(R.id.dialog_toolbar_label)
        val chooserChevron = toolbar.findViewById<View?>(R.id.alice_model_chooser_chevron)
        val title = titleView.contentDescription

        // A missing label gives the text "null" here. It is never used, because the visibility
        // check then yields null.
        val subtitle = labelView?.text.toString() + ". "
        val subTitleNullable: String? = if (labelView?.visibility == View.VISIBLE) {
            subtitle
        } else null

        // A hidden or missing chevron gives the more-info hint. A visible chevron gives the change
        // hint.
        val accessibilityActionHintId =
            if (chooserChevron?.visibility != View.VISIBLE) R.string.alice_click_to_get_more_info_content_description else R.string.alice_click_to_change_content_description
        val accessibilityActionHint = titleView.resources.getString(accessibilityActionHintId)
        // The strings are computed first, but with no element nothing is changed.
        if (accessibilityElement == null) {
            return
        }
        // Example: title description "Chat" and visible label "3 of 10" give "Chat. 3 of 10. ".
        // With the label hidden, the result ends after "Chat. ".
        accessibilityElement.contentDescription = "$title. ${subTitleNullable ?: ""}"

        // As a button, the hint is appended and the heading flag is removed. Otherwise the click
        // action is stripped and the element is announced as a heading.
        if (shouldSetAsAccessibilityButton) {
            accessibilityElement.contentDescription = "${accessibilityElement.contentDescription} $accessibilityActionHint"
            AccessibilityUtils.markAsAccessibilityButton(accessibilityElement)
            ViewCompat.setAccessibilityHeading(accessibilityElement, false)
        } else {
            accessibilityElement.setAccessibilityDelegate(AccessibilityUtils.removeActionClickDelegate)
            ViewCompat.setAccessibilityHeading(accessibilityElement, true)
        }
    }

    /**
     * Discards the current title views and inflates the layout for toolbarState: 3 for the Pro
     * offer, 4 for active Pro, 1 and 2 for the regular title. It then positions the container and
     * sets the title, click handling and accessibility.
     */
    fun updateTitleConfiguration() {
        val titleContainerLayout: LinearLayout =
            Safe.findViewAndCast(R.id.dialog_toolbar_title_container, toolbar)
        titleContainerLayout.removeAllViews()

        val titleView =
            when (toolbarState) {
                3 -> {
                    LayoutInflater.from(titleContainerLayout.context)
                        .inflate(
                            R.layout.dialog_toolbar_title_alice_v2_pro, titleContainerLayout,
                            true
                        )
                }
                4 -> {
                    LayoutInflater.from(titleContainerLayout.context)
                        .inflate(
                            R.layout.dialog_toolbar_title_alice_v2_pro_activated,
                            titleContainerLayout, true
                        )
                }
                1, 2 ->
                    LayoutInflater.from(titleContainerLayout.context)
                        .inflate(
                            R.layout.dialog_toolbar_title_alice_v2,
                            titleContainerLayout, true
                        )
                else -> {
                    check(false)
                    return
                }
            } as ViewGroup
        val res = titleContainerLayout.resources
        val titleTextView: TextView = titleContainerLayout
            .findViewById(R.id.dialog_toolbar_title)

        val params: ConstraintLayout.LayoutParams
        // isAliceId dialogs and every state other than 1 get a centered title across the parent.
        // Other dialogs in state 1 get a start-aligned title between the progress bar and the
        // icons.
        if (dialogIdProvider.isAliceId || toolbarState != 1) {
            titleContainerLayout.gravity = Gravity.CENTER

            val layoutParams = titleContainerLayout.layoutParams
            params = layoutParams as ConstraintLayout.LayoutParams

            // Setting a constraint to -1 unsets it in ConstraintLayout, so only the parent start
            // and end constraints remain.
            params.startToStart = ConstraintLayout.LayoutParams.PARENT_ID
            params.startToEnd = -1
            params.endToStart = -1
            params.endToEnd = ConstraintLayout.LayoutParams.PARENT_ID
            params.marginStart = dp(0)
            titleContainerLayout.layoutParams = params

            // Removes any delegate left on the title view so accessibility actions start from the
            // defaults.
            titleTextView.setAccessibilityDelegate(null)
            when (toolbarState) {
                3 -> {
                    // With the trial UI, a tap on the offer opens the Pro dialog or an auth
                    // request. Without it, the tap opens the subscription purchase URL.
                    if (alice2Experiments.isAliceTrialRequestsUiEnabled()) {
                        titleContainerLayout.setOnClickListener(AsmOnClick.wrapClickListener {
                            openProDialogOrAuth()
                        }
                        )
                        commonToolbarController.setTitle(res.getString(R.string.alice_toolbar_title_try_alice_pro))
                    } else {
                        titleContainerLayout.setOnClickListener(AsmOnClick.wrapClickListener {
                            openSubscriptionBuyUrl()
                        }
                        )
                        commonToolbarController.setTitle(res.getString(R.string.alice_toolbar_title_pro_unsubscribed))
                    }
                    AccessibilityUtils.markAsAccessibilityButton(titleTextView)
                }
                4 -> {
                    commonToolbarController.setTitle(res.getString(R.string.alice_toolbar_title_pro_subscribed))
                    val colors =
                        titleContainerLayout.resources.getIntArray(R.array.alice_pro_gradient)
                    // Stops are stored as integer percentages, for example 50 becomes 0.5f.
                    val colorStops =
                        titleContainerLayout.resources.getIntArray(R.array.alice_pro_gradient_stops)
                            .toList()
                            .map { it.toFloat() / 100 }
                            .toFloatArray()
                    val width = titleTextView.paint.measureText(titleTextView.text.toString())
                    // The gradient is centered at the right end of the measured text with a radius
                    // equal to the text width, so colors spread leftward across the title. It uses
                    // the text present at this moment.
                    val shader = RadialGradient(width, 0f, width, colors, colorStops, Shader.TileMode.CLAMP)
                    titleTextView.paint.shader = shader
                    titleTextView.invalidate()

                    // The Pro title layout has just been inflated, so the trial label is filled
                    // again.
                    updateLabel()
                }
                else -> {
                    commonToolbarController.setTitle(res.getString(R.string.alice))
                }
            }
            // Shift the title left if it overlaps the toolbar icons
            titleTextView.doOnLayout {
                val actionsTextView = toolbarView.findViewById<View>(R.id.dialog_toolbar_icons)
                actionsTextView.doOnLayout {
                    // Example: container x 100, title x 10, width 200 and icons x 280 give 30, so
                    // the title moves 30px left. Both views must be laid out before their
                    // positions are valid.
                    val intersection = titleContainerLayout.x + titleTextView.x + titleTextView.width - actionsTextView.x
                    if (intersection > 0) {
                        titleTextView.translationX = -intersection
                    }
                }
            }

            ViewCompat.setAccessibilityHeading(titleTextView, true)
        } else { // Regular (non-Alice) dialogs
            titleContainerLayout.gravity = Gravity.START
            val layoutParams = titleContainerLayout.layoutParams
            params = layoutParams as ConstraintLayout.LayoutParams

            // A width of 0 means match constraints, so the title fills the space between the
            // progress bar and the icons.
            params.width = 0
            params.startToStart = -1
            params.startToEnd = R.id.dialog_toolbar_progressbar
            params.endToStart = R.id.dialog_toolbar_icons
            params.endToEnd = -1
            params.setMarginStart(dp(8))
            titleContainerLayout.layoutParams = params

            titleTextView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16.0f)

            // Skill titles are tappable and marked as buttons. Other regular titles are announced
            // as headings.
            if (dialogIdProvider.isSkillId) {
                AccessibilityUtils.markAsAccessibilityButton(titleTextView)
            } else {
                ViewCompat.setAccessibilityHeading(titleTextView, true)
            }
        }
        // Runs last, once the title text for the chosen state is in place.
        setProperContentDescription(titleTextView, toolbarState)
    }

    /**
     * Does nothing without a model-chooser controller. Otherwise it shows the bottom sheet with
     * Pro mode, optional trial counts and the current model id as arguments.
     */
    private fun openModelPicker() {
        chooseAliceModelViewController.value?.let { controller ->
            val fragment = controller.fragmentManager
            val bottomSheet = ChooseAliceModelBottomSheet()
            val args = Bundle()
            args.putBoolean("pro_subscription",
                controller.alicePreferences.aliceProMode)
            // Trial counts are added only when a holder and its state exist. The sheet gets no
            // trial arguments otherwise.
            controller.trialStateInfoHolder.value?.let { trialStateInfoHolder ->
                trialStateInfoHolder.state?.let { state ->
                    args.putInt("trial_request_left", state.LeftCount)
                    args.putInt("trial_request_limit", state.Limit)
                }
            }
            args.putInt("current_model", controller.dialogModelTypeProvider.getDialogModelType().id)
            bottomSheet.setArguments(args)
            bottomSheet.show(fragment, null)
            // The controller keeps the open sheet until a result arrives, then drops it in the
            // listener.
            controller.bottomSheet = bottomSheet
            controller.dialogLogger.log(DialogStage.ALICE_DIALOG_MODEL_TYPE_PICKER_SHOWN)
            // Results under "choose_model" are delivered while the controller's lifecycle owner is
            // active. Registering again for the same key replaces the previous listener.
            fragment.setFragmentResultListener("choose_model", controller.lifecycleOwner) { _, bundle ->
                controller.bottomSheet = null
                val model = ChooseAliceModelResult.valueOf(bundle)
                // Each switch result logs its own stage. Any other result is logged as the picker
                // being dismissed.
                when (model) {
                    ChooseAliceModelResult.SWITCHED_TO_REASONING_MODEL -> controller.dialogLogger.log(DialogStage.ALICE_DIALOG_MODEL_TYPE_DEEP_SWITCHED)
                    ChooseAliceModelResult.SWITCHED_TO_ALICE_LIKE_MODEL -> controller.dialogLogger.log(DialogStage.ALICE_DIALOG_MODEL_TYPE_ALICE_SWITCHED)
                    ChooseAliceModelResult.SWITCHED_TO_PRO_MODEL -> controller.dialogLogger.log(DialogStage.ALICE_DIALOG_MODEL_TYPE_PRO_SWITCHED)
                    else -> controller.dialogLogger.log(DialogStage.ALICE_DIALOG_MODEL_TYPE_PICKER_DISMISSED)
                }
            }
        }
    }

    /**
     * A signed-in user goes to the Pro router once trial requests are used up, or gets a new Pro
     * dialog otherwise. A signed-out user gets the auth popup when that controller exists. The
     * click is logged in every case.
     */
    private fun openProDialogOrAuth() {
        if (null != accountInfoProvider.accountInfo) {
            if (trialRequestsAvailabilityController.isPresent &&
                trialRequestsAvailabilityController.get()
                    .areTrialRequestsOver()
            ) {
                aliceProRouter.route()
            } else {
                aliceProDialogOpener.openNewProDialog(true)
            }
        } else {
            authRequestDialogViewController.value?.showAuthPopup()
        }
        dialogLogger.log(DialogStage.TOOLBAR_TRY_ALICE_PRO_CLICK)
    }

    /**
     * The purchase URL comes from the experiment config and is handed to the URI handler. The
     * promo click is logged afterwards.
     */
    private fun openSubscriptionBuyUrl() {
        uriHandler.get().handleUri(
            Uri.parse(
                alice2Experiments.experimentConfig.getStringValue(Alice2Flags.ALICE_PRO_BUY_URL)), null)
        dialogLogger.log(DialogStage.SUBSCRIBE_PRO_PROMO_BUTTON_CLICK)
    }
}
