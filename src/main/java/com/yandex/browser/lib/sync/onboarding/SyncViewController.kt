/*
 * Runs the sync onboarding screen: the init block binds the screen's child views, picks one of
 * three screen variants, sizes the spacers and widths, then fills the variant and reports it as
 * shown. The choice of variant depends on whether the passport facade already has an account and
 * on a config flag. Each variant supplies the screen name used in reports, wires the buttons and
 * decides how to react when an account is chosen. The controller owns selectedAccount, which every
 * variant reads, and it observes the facade, so a selection updates that field before it reaches
 * the variant. Closing always goes through finishDelegate.
 */
package com.yandex.browser.lib.sync.onboarding

import android.graphics.Color
import android.view.View
import android.widget.Button
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.annotation.IdRes
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintSet
import androidx.constraintlayout.widget.Guideline
import androidx.core.view.isGone
import androidx.core.view.isVisible
import androidx.room.util.DBUtilApp
import com.airbnb.lottie.LottieAnimationView
import com.yandex.auth.browser.api.account.PassportAccountInfo
import com.yandex.browser.accessibility.utils.setupButtonAccessibility
import com.yandex.browser.config.Config
import com.yandex.browser.config.ConfigCore
import com.yandex.browser.config.Features
import com.yandex.browser.lib.sync.onboarding.databinding.ProfileLoginSyncOnboardingScreenLayoutBinding
import com.yandex.browser.lib.sync.onboarding.databinding.SyncOnboardingScreenLayoutBinding
import com.yandex.browser.sync.onboarding.SyncOnboardingClient
import com.yandex.browser.sync.onboarding.SyncOnboardingPassportFacadeImpl
import com.yandex.browser.utils.FullyGesturalSystemNavigationMonitor
import com.yandex.browser.view.CircularImageView
import com.yandex.images.ImageManagerImpl
import com.yandex.images.NetImageCreator
import com.yandex.util.Icons
import com.yandex.yazeka.R
import javax.inject.Provider
import kotlinx.coroutines.launch

/**
 * All setup happens in init, so the view must already hold every required child id when the
 * controller is constructed. source and showToast are only passed on, unchanged, to
 * client.readDataAndUpdateCache.
 */
internal class SyncViewController(
    private val finishDelegate: FinishDelegate,
    private val view: View,
    private val passportFacade: SyncOnboardingPassportFacadeImpl,
    private val client: SyncOnboardingClient,
    private val source: Int,
    private val imageManagerProvider: Provider<ImageManagerImpl>,
    internal val reporter: SyncReporter,
    private val viewControllerDelegate: SyncViewControllerDelegate,
    windowNavMonitor: FullyGesturalSystemNavigationMonitor,
    private val showToast: Boolean,
) : PassportAccountObserver {

    /**
     * Throws NullPointerException with the resource name when the id is not found. The cast to T
     * is unchecked here, so a view of the wrong class fails only where the caller assigns it to
     * its typed variable.
     */
    private fun <T : View> View.requireChild(@IdRes id: Int): T {
        @Suppress("UNCHECKED_CAST")
        return Icons.findChildViewById(id, this) as T?
            ?: throw NullPointerException(
                "Missing required view with ID: ${resources.getResourceName(id)}"
            )
    }

    /**
     * Shared account state, set from the facade in init and replaced on each onAccountSelected.
     * While it is null, loginAndSync does nothing.
     */
    internal var selectedAccount: AccountInfo? = null
    /**
     * Assigned once in init and never replaced, so a screen opened without an account keeps the
     * login variant even after an account is selected.
     */
    internal val syncViewBindings: SyncViewBindings

    /**
     * Lazy with NONE does no locking: the value is resolved on first read and cached, so it must
     * be read from a single thread.
     */
    private val avatarBorder by lazy(LazyThreadSafetyMode.NONE) {
        view.resources.getDimensionPixelSize(R.dimen.fsa_sync_avatar_border)
    }

    /**
     * Used by updateMaxWidth and by the negative button, and only when the foldable-layout feature
     * is on.
     */
    private val controlsMaxWidth by lazy(LazyThreadSafetyMode.NONE) {
        view.resources.getDimensionPixelSize(R.dimen.fsa_controls_max_width)
    }

    /**
     * Applied only in the foldable branch of init.
     */
    private val negativeButtonBottomMargin by lazy(LazyThreadSafetyMode.NONE) {
        view.resources.getDimensionPixelSize(R.dimen.fsa_sync_button_bottom_margin)
    }

    init {
        Config.isBrowser()
        // Reads a param of the profile-login feature, defaulting to false. It picks the layout
        // binding and, together with an account, the redesigned variant.
        val isRedesignEnabled = ConfigCore.getParam(
            Features.SEARCHAPP_PROFILE_LOGIN,
            "sync_onboarding_redesign",
            false,
        )

        // Registering comes before reading the account, so a later selection from the passport UI
        // reaches onAccountSelected.
        passportFacade.addObserver(this);

        val account = passportFacade.getAccount();
        selectedAccount = account;
        val hasAccount = account != null
        // Binds the screen views; a missing required view throws
        val binding: SyncViewLayoutBinding = if (isRedesignEnabled) {
            // The redesigned layout needs seven more views than the older one: the halo views and
            // the avatar background views. If any of them is missing, construction throws.
            val centerGuideline: Guideline = view.requireChild(R.id.center_horizontal_guideline)
            val constraint: ConstraintLayout = view.requireChild(R.id.constraint)
            val fakeStatusBar: View = view.requireChild(R.id.fake_status_bar)
            val fsaAccountEmail: TextView = view.requireChild(R.id.fsa_account_email)
            val fsaAccountIconButton: CircularImageView = view.requireChild(R.id.fsa_account_icon_button)
            val fsaAccountIconChildHalo: ImageView = view.requireChild(R.id.fsa_account_icon_child_halo)
            val fsaAccountIconPlusHalo: ImageView = view.requireChild(R.id.fsa_account_icon_plus_halo)
            val fsaAccountName: TextView = view.requireChild(R.id.fsa_account_name)
            val fsaAccountSelector: ConstraintLayout = view.requireChild(R.id.fsa_account_selector)
            val fsaArrow: ImageView = view.requireChild(R.id.fsa_arrow)
            val fsaCirclesAnimation: LottieAnimationView = view.requireChild(R.id.fsa_circles_animation)
            val fsaGradient: ImageView = view.requireChild(R.id.fsa_gradient)
            val fsaLottieMash: LottieAnimationView = view.requireChild(R.id.fsa_lottie_mash)
            val fsaSyncCenterAvatarBackground: ImageView = view.requireChild(R.id.fsa_sync_center_avatar_background)
            val fsaSyncCenterAvatarBadge: ImageView = view.requireChild(R.id.fsa_sync_center_avatar_badge)
            val fsaSyncCenterAvatarIcon: CircularImageView = view.requireChild(R.id.fsa_sync_center_avatar_icon)
            val fsaSyncCenterAvatarLayout: FrameLayout = view.requireChild(R.id.fsa_sync_center_avatar_layout)
            val fsaSyncCenterChildAvatarBackground: ImageView = view.requireChild(R.id.fsa_sync_center_child_avatar_background)
            val fsaSyncChildHalo: ImageView = view.requireChild(R.id.fsa_sync_child_halo)
            val fsaSyncCircles: LottieAnimationView = view.requireChild(R.id.fsa_sync_circles)
            val fsaSyncClose: ImageView = view.requireChild(R.id.fsa_sync_close)
            val fsaSyncPlusHalo: ImageView = view.requireChild(R.id.fsa_sync_plus_halo)
            val negativeButton: Button = view.requireChild(R.id.negative_button)
            val positiveButton: Button = view.requireChild(R.id.positive_button)
            val spaceBottom: View = view.requireChild(R.id.space_bottom)
            val spaceTop: View = view.requireChild(R.id.space_top)
            val subtitle: TextView = view.requireChild(R.id.subtitle)
            val title: TextView = view.requireChild(R.id.title)
            // The root view itself is cast to ConstraintLayout, so any other root type throws
            // ClassCastException here.
            SyncViewLayoutBinding.ProfileLogin(
                ProfileLoginSyncOnboardingScreenLayoutBinding(
                    view as ConstraintLayout,
                    constraint,
                    fakeStatusBar,
                    fsaAccountEmail,
                    fsaAccountIconButton,
                    fsaAccountIconChildHalo,
                    fsaAccountIconPlusHalo,
                    fsaAccountName,
                    fsaAccountSelector,
                    fsaArrow,
                    fsaCirclesAnimation,
                    fsaGradient,
                    fsaLottieMash,
                    fsaSyncCenterAvatarBackground,
                    fsaSyncCenterAvatarBadge,
                    fsaSyncCenterAvatarIcon,
                    fsaSyncCenterAvatarLayout,
                    fsaSyncCenterChildAvatarBackground,
                    fsaSyncChildHalo,
                    fsaSyncCircles,
                    fsaSyncClose,
                    fsaSyncPlusHalo,
                    negativeButton,
                    positiveButton,
                    spaceBottom,
                    spaceTop,
                    subtitle,
                    title
                )
            )
        } else {
            // The older layout has 21 required lookups and none of the halo or avatar background
            // views.
            val centerGuideline: Guideline = view.requireChild(R.id.center_horizontal_guideline)
            val constraint: ConstraintLayout = view.requireChild(R.id.constraint)
            val fakeStatusBar: View = view.requireChild(R.id.fake_status_bar)
            val fsaAccountEmail: TextView = view.requireChild(R.id.fsa_account_email)
            val fsaAccountIconButton: CircularImageView = view.requireChild(R.id.fsa_account_icon_button)
            val fsaAccountName: TextView = view.requireChild(R.id.fsa_account_name)
            val fsaAccountSelector: ConstraintLayout = view.requireChild(R.id.fsa_account_selector)
            val fsaArrow: ImageView = view.requireChild(R.id.fsa_arrow)
            val fsaCirclesAnimation: LottieAnimationView = view.requireChild(R.id.fsa_circles_animation)
            val fsaGradient: ImageView = view.requireChild(R.id.fsa_gradient)
            val fsaLottieMash: LottieAnimationView = view.requireChild(R.id.fsa_lottie_mash)
            val fsaSyncCenterAvatarBadge: ImageView = view.requireChild(R.id.fsa_sync_center_avatar_badge)
            val fsaSyncCenterAvatarIcon: CircularImageView = view.requireChild(R.id.fsa_sync_center_avatar_icon)
            val fsaSyncCircles: LottieAnimationView = view.requireChild(R.id.fsa_sync_circles)
            val fsaSyncClose: ImageView = view.requireChild(R.id.fsa_sync_close)
            val negativeButton: Button = view.requireChild(R.id.negative_button)
            val positiveButton: Button = view.requireChild(R.id.positive_button)
            val spaceBottom: View = view.requireChild(R.id.space_bottom)
            val spaceTop: View = view.requireChild(R.id.space_top)
            val subtitle: TextView = view.requireChild(R.id.subtitle)
            val title: TextView = view.requireChild(R.id.title)
            SyncViewLayoutBinding.SyncOnboarding(
                SyncOnboardingScreenLayoutBinding(
                    view as ConstraintLayout,
                    constraint,
                    fakeStatusBar,
                    fsaAccountEmail,
                    fsaAccountIconButton,
                    fsaAccountName,
                    fsaAccountSelector,
                    fsaArrow,
                    fsaCirclesAnimation,
                    fsaGradient,
                    fsaLottieMash,
                    fsaSyncCenterAvatarBadge,
                    fsaSyncCenterAvatarIcon,
                    fsaSyncCircles,
                    fsaSyncClose,
                    negativeButton,
                    positiveButton,
                    spaceBottom,
                    spaceTop,
                    subtitle,
                    title
                )
            )
        }
        // With an account and the flag on, the redesigned variant is used; with an account and the
        // flag off, the plain account variant. With no account the login variant is used, whatever
        // the flag says.
        syncViewBindings = when {
            hasAccount && isRedesignEnabled -> ProfileLoginWithAccountBinding(
                binding = binding,
            )

            hasAccount -> WithAccountBinding(binding = binding)
            else -> EmptyAccountBinding(binding = binding)
        }

        val res = view.resources
        // Gesture navigation is assumed when the bottom tappable-element inset is 0. If
        // mWindowInsets is null, the comparison is null == 0, which is false, so the screen is
        // treated as using buttons.
        val isGestureNavigation = windowNavMonitor.run {
            mWindowInsets?.tappableElementInsets?.bottom == 0
        }
        // getDimension returns float pixels, so values are added first and truncated later. For
        // example, 24.5 + 8.0 = 32.5 becomes a height of 32.
        var topHeight = res.getDimension(R.dimen.fsa_sync_space_top_height)
        var bottomHeight = res.getDimension(R.dimen.fsa_sync_space_bottom_height)

        if (isGestureNavigation) {
            val gestureIncrease = res.getDimension(R.dimen.fsa_sync_gesture_increase)
            topHeight += gestureIncrease
            bottomHeight += gestureIncrease
        }

        // The heights are written straight into the existing layout params before fill runs.
        syncViewBindings.layoutBinding.spaceTop.layoutParams.height = topHeight.toInt()
        syncViewBindings.layoutBinding.spaceBottom.layoutParams.height = bottomHeight.toInt()

        // For foldables, the text and the controls are capped at controlsMaxWidth, and the Lottie
        // view loses its aspect ratio. Its bottom is then tied to the title's top, so its height
        // follows the space left above the title.
        if (Features.LAYOUT_SUPPORT_ON_FOLDABLE_DEVICES.isEnabled) {
            with(syncViewBindings.layoutBinding) {
                title.updateMaxWidth()
                subtitle.updateMaxWidth()
                fsaAccountSelector.updateMaxWidth()
                positiveButton.updateMaxWidth()
                negativeButton.apply {
                    // Assigning layoutParams back makes the view request a new layout with the
                    // changed margin and width.
                    val lp = layoutParams as ConstraintLayout.LayoutParams
                    lp.matchConstraintMaxWidth = controlsMaxWidth
                    lp.bottomMargin = negativeButtonBottomMargin
                    layoutParams = lp
                }
                fsaLottieMash.apply {
                    val lp = layoutParams as ConstraintLayout.LayoutParams
                    // A null ratio removes the aspect constraint, so the new bottom connection
                    // sets the height.
                    lp.dimensionRatio = null
                    layoutParams = lp
                }
                constraint.apply {
                    // Without clipping, children of the container can draw beyond its bounds.
                    clipChildren = false
                    clipToPadding = false
                    ConstraintSet().apply {
                        // clone copies the container's current constraints, so applyTo keeps them
                        // and adds only the new connection. Both views must be children of
                        // constraint and have ids.
                        clone(constraint)
                        connect(
                            fsaLottieMash.id,
                            ConstraintSet.BOTTOM,
                            title.id,
                            ConstraintSet.TOP,
                        )
                        applyTo(constraint)
                    }
                }
            }
        }

        // fill runs after all sizing. The shown report then carries the variant's name, either
        // "sync" or "login".
        syncViewBindings.fill()
        reporter.onShown(syncViewBindings.screenName)
    }

    /**
     * Assumes the receiver sits in a ConstraintLayout; any other layout params type throws
     * ClassCastException.
     */
    fun View.updateMaxWidth() {
        (this.layoutParams as ConstraintLayout.LayoutParams).let { params ->
            params.matchConstraintMaxWidth = controlsMaxWidth
            this.layoutParams = params
        }
    }

    /**
     * Returns at once and does nothing if no account is selected. Otherwise it captures the uid at
     * call time and runs the read on client.uiScope in a coroutine.
     */
    private fun loginAndSync() {
        selectedAccount?.let { account ->
            client.uiScope.launch {
                client.readDataAndUpdateCache(
                    source = source,
                    showToast = showToast,
                    uid = account.uid,
                )
            }
        }
    }

    /**
     * The result of the selection comes back through onAccountSelected, because the controller
     * registered itself as an observer in init.
     */
    private fun selectAccount() {
        passportFacade.launch()
    }

    /**
     * The shared field is updated first, so the variant's reaction reads the new account.
     */
    override fun onAccountSelected(accountInfo: PassportAccountInfo) {
        selectedAccount = AccountInfo(accountInfo);
        syncViewBindings.onAccountSelected()
    }

    /**
     * The back press is reported with the current variant's name before the screen finishes.
     */
    fun onBackPressed() {
        val screenName = syncViewBindings.screenName
        reporter.onBackClicked(screenName);
        finishDelegate.finishScreen();
    }

    /** Closes the screen without a report. */
    fun close() {
        finishDelegate.finishScreen()
    }

    /** Reports the close button on [screenName], then closes the screen. */
    fun close(screenName: String) {
        reporter.onCloseClicked(screenName)
        close()
    }

    /** One variant of the sync screen: its layout, its report name and how it reacts. */
    internal abstract inner class SyncViewBindings {
        /**
         * The view binding this variant fills. Init also uses it for the spacer heights and for
         * the foldable adjustments.
         */
        abstract val layoutBinding: SyncViewLayoutBinding

        /**
         * Passed to every reporter call made about this screen.
         */
        abstract val screenName: String

        abstract fun onAccountSelected()

        abstract fun fill()

        /**
         * Releases work the variant holds: the account variants cancel the pending avatar request,
         * and the login variant holds nothing.
         */
        abstract fun destroy()

        /**
         * The caller's callback runs before any close. Positive closes only when closeOnPositive
         * is set; negative always closes. Only the close button reports the screen name.
         */
        fun setupButtonClickListeners(
            binding: SyncViewLayoutBinding,
            screenName: String,
            onPositive: () -> Unit,
            onNegative: () -> Unit,
            closeOnPositive: Boolean,
        ) {
            // The callback runs before close. In the account variants, the sync is therefore
            // launched before finishScreen.
            binding.positiveButton.setOnClickListener {
                onPositive()
                if (closeOnPositive) close()
            }
            binding.negativeButton.setOnClickListener {
                onNegative()
                close()
            }
            // setOnClickListener replaces any earlier listener, so repeated fills do not stack
            // handlers.
            binding.fsaSyncClose.setOnClickListener { close(screenName) }
        }
    }

    /**
     * The base variant for a signed-in user. The redesigned variant reuses its avatar and selector
     * helpers.
     */
    private open inner class WithAccountBinding(
        protected val binding: SyncViewLayoutBinding,
    ) : SyncViewBindings() {
        /**
         * Holds the avatar request in flight in contextName, so a later fill or destroy can cancel
         * it.
         */
        protected val avatarLoadingManager = SyncAvatarLoadingManager().also {
            it.reporter = this@SyncViewController
        }

        override val layoutBinding: SyncViewLayoutBinding
            get() = binding

        override val screenName: String
            get() = "sync"

        /**
         * Selecting another account runs fill again. This rewrites the texts and the avatar and
         * wires the listeners again.
         */
        override fun onAccountSelected() {
            fill()
        }

        override fun fill() {
            val account: AccountInfo? = selectedAccount
            // Without an account, no view is filled and no listener is set.
            if (account == null) return;
            val binding: SyncViewLayoutBinding = binding
            val name = formatAccountName(account);
            val email = account.email;
            binding.fsaAccountName.text = name;
            binding.fsaAccountEmail.text = email;
            // The placeholders go in first, so a missing or failed avatar URL never leaves the
            // previous account's image showing.
            binding.fsaSyncCenterAvatarIcon.setBorderColorAndWidth(Color.WHITE, avatarBorder);
            binding.fsaSyncCenterAvatarIcon.setImageResource(R.drawable.fsa_avatar_placeholder)
            binding.fsaAccountIconButton.setImageResource(R.drawable.fsa_avatar_placeholder);
            setupAvatarImage(
                avatarLoadingManager = avatarLoadingManager,
                account = account,
                avatarIcon = binding.fsaSyncCenterAvatarIcon,
                avatarIconButton = binding.fsaAccountIconButton,
            )
            setupAccountSelector(
                binding = binding,
                accountName = name,
                accountEmail = email,
            );
            // The positive button launches the sync, reports it, and then closes, because
            // closeOnPositive is true. The negative button reports and closes.
            setupButtonClickListeners(
                binding,
                screenName,
                {
                    loginAndSync();
                    reporter.onEnableSyncClicked();
                },
                reporter::onWithoutSyncClicked,
                true,
            );
            // The delegate is called last, so it sees views that are already filled and wired.
            viewControllerDelegate.prepareWithAccountView(binding);
        }

        override fun destroy() {
            (avatarLoadingManager.contextName as NetImageCreator?)?.cancel()
            // Clearing the reference keeps a later cancel from acting on a finished request.
            avatarLoadingManager.contextName = null
        }

        /**
         * Shows the selector and makes a tap open passport selection. The accessibility text is
         * formatted from the name and the email, and the email may be null.
         */
        protected fun setupAccountSelector(
            binding: SyncViewLayoutBinding,
            accountName: String,
            accountEmail: String?,
        ) {
            binding.fsaAccountSelector.isVisible = true;
            binding.fsaAccountSelector.setOnClickListener {
                selectAccount();
            }
            binding.fsaAccountSelector.contentDescription =
                binding.root.resources.getString(
                    R.string.fsa_sync_account_selection_accessibility_description,
                    accountName,
                    accountEmail,
                );

            binding.fsaAccountSelector.setupButtonAccessibility(isCloseButton = false)
        }

        /**
         * Cancels the previous request before starting a new one, so an earlier account's load is
         * stopped. A null or blank URL starts nothing, and the placeholders stay.
         */
        protected fun setupAvatarImage(
            avatarLoadingManager: SyncAvatarLoadingManager,
            account: AccountInfo,
            avatarIcon: CircularImageView,
            avatarIconButton: ImageView,
        ) {
            (avatarLoadingManager.contextName as NetImageCreator?)?.cancel()
            avatarLoadingManager.contextName = null
            val imageUrl = account.avatarUrl?.takeIf(String::isNotBlank)
            imageUrl?.let {
                // A fresh image manager is taken from the provider for each request. The listener
                // receives both target views.
                val netTask = NetImageCreator(imageUrl, imageManagerProvider.get())
                netTask
                    .intoImpl(
                        null,
                        FixedImageLoadingListener(
                            avatarIcon,
                            avatarIconButton,
                        )
                    )
                // The request is stored so the next call, or destroy, can cancel it.
                avatarLoadingManager.contextName = netTask
            }
        }

        /**
         * Missing parts become empty, then the result is trimmed. For example, "Ann" with no last
         * name gives "Ann", and no names at all gives "".
         */
        fun formatAccountName(account: AccountInfo): String =
            (account.firstName.orEmpty() + " " + account.lastName.orEmpty()).trim()
    }

    /**
     * The redesigned variant for a signed-in user. It also shows halo and background views chosen
     * by the account's child and plus flags.
     */
    private inner class ProfileLoginWithAccountBinding(
        binding: SyncViewLayoutBinding,
    ) : WithAccountBinding(binding) {

        override fun fill() {
            val binding = binding
            // Only the redesigned binding has the halo views. Any other binding leaves the screen
            // unfilled.
            if (binding !is SyncViewLayoutBinding.ProfileLogin) {
                DBUtilApp.assertsAreIgnored()
                return
            }
            // With no selected account, the method returns before touching any view.
            val account: AccountInfo = selectedAccount ?: return
            val name = formatAccountName(account)
            val email = account.email
            with(binding) {
                fsaAccountName.text = name;
                fsaAccountEmail.text = email;
                fsaSyncCenterAvatarIcon.setBorderColorAndWidth(Color.WHITE, avatarBorder);
                fsaSyncCenterAvatarIcon.setImageResource(R.drawable.fsa_avatar_placeholder)
                fsaAccountIconButton.setImageResource(R.drawable.fsa_avatar_placeholder);

                val isPlus = account.hasPlus
                val isChild = account.isChild
                // The child flag wins over plus. A child with plus gets the bear box plus icon, a
                // child without plus gets the bear box, and everyone else gets the normal
                // background with a plus or basic halo.
                if (isChild) {
                    val (bearIcon, contentDescription) = if (isPlus) {
                        R.drawable.fsa_bear_box_plus to root.resources.getString(R.string.profile_login_bear_box_plus_content_description)
                    } else {
                        Config.isBrowser()
                        R.drawable.fsa_bear_box to root.resources.getString(R.string.profile_login_bear_box_content_description)
                    }
                    fsaSyncCenterAvatarBackground.isGone = true
                    fsaSyncCenterChildAvatarBackground.isVisible = true
                    fsaSyncPlusHalo.isGone = true
                    fsaSyncChildHalo.isVisible = true
                    fsaAccountIconPlusHalo.isGone = true
                    fsaAccountIconChildHalo.isVisible = true
                    // The same bear icon appears on the account button and on the center halo, but
                    // only the center halo gets the content description.
                    fsaAccountIconChildHalo.setImageResource(bearIcon)
                    fsaSyncChildHalo.run {
                        setImageResource(bearIcon)
                        this.contentDescription = contentDescription
                    }
                } else {
                    fsaSyncCenterAvatarBackground.isVisible = true
                    fsaSyncCenterChildAvatarBackground.isGone = true
                    // The center plus halo appears only for plus accounts, for example hidden when
                    // hasPlus is false.
                    fsaSyncPlusHalo.isVisible = isPlus
                    fsaSyncChildHalo.isGone = true
                    // The account-button halo is always shown for a non-child account; only its
                    // drawable depends on plus.
                    fsaAccountIconPlusHalo.isVisible = true
                    fsaAccountIconChildHalo.isGone = true
                    fsaAccountIconPlusHalo.setImageResource(
                        if (isPlus) R.drawable.fsa_account_button_plus_halo
                        else R.drawable.fsa_account_button_basic_halo
                    )
                }
                setupAvatarImage(
                    avatarLoadingManager = avatarLoadingManager,
                    account = account,
                    avatarIcon = fsaSyncCenterAvatarIcon,
                    avatarIconButton = fsaAccountIconButton,
                );
                setupAccountSelector(
                    binding = binding,
                    accountName = name,
                    accountEmail = email,
                );
                setupButtonClickListeners(
                    binding,
                    screenName,
                    {
                        loginAndSync();
                        reporter.onEnableSyncClicked();
                    },
                    reporter::onWithoutSyncClicked,
                    true,
                )
                viewControllerDelegate.prepareWithAccountView(binding)
            }
        }
    }

    /**
     * The variant used when no account exists at start. Its positive button opens selection, and
     * the selection itself then triggers sync and close.
     */
    private inner class EmptyAccountBinding(
        private val binding: SyncViewLayoutBinding,
    ) : SyncViewBindings() {

        override val layoutBinding: SyncViewLayoutBinding
            get() = binding

        override val screenName: String
            get() = "login"

        /**
         * The controller has already stored the new account, so loginAndSync has a uid. The screen
         * then finishes without a close report.
         */
        override fun onAccountSelected() {
            loginAndSync();
            finishDelegate.finishScreen();
        }

        override fun fill() {
            val binding: SyncViewLayoutBinding = binding
            // With no account there is nothing to show, so the selector is hidden.
            binding.fsaAccountSelector.isGone = true
            // closeOnPositive is false, so the screen stays open while the passport selection
            // runs.
            setupButtonClickListeners(
                binding,
                screenName,
                {
                    reporter.onLoginAndSyncClicked();
                    selectAccount();
                },
                reporter::onWithoutLoginClicked,
                false,
            );
            viewControllerDelegate.prepareEmptyAccountView(binding);
        }

        /**
         * No avatar request is ever started here, so there is nothing to release.
         */
        override fun destroy() {
        }
    }
}
