/*
 * Keeps a profile view's avatar image and outline in step with account, Plus and view-provider
 * state. Construction registers the manager with the account-state provider, the view provider,
 * the dark theme and the Plus listeners, copies the current Plus info, then draws the outline.
 * Each view-provider emission passes through onChanged, which binds the view, reloads the avatar
 * when needed, refreshes the child and Plus flags and reattaches the click listener.
 */
package com.yandex.searchapp.flexntp.divcustom

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.Observer
import com.yandex.asm.userclick.AsmOnClick
import com.yandex.browser.theme.dark.DarkTheme
import com.yandex.div.util.`DivKitImageUtils$toAliceKitCallback$1`
import com.yandex.images.BaseImageCreator
import com.yandex.images.ImageManagerImpl
import com.yandex.yazeka.R
import ru.yandex.searchplugin.dialog.AccountStateObserver
import ru.yandex.searchplugin.menu.ProfileLifecycleObserver
import ru.yandex.searchplugin.morda.bender.profile.DarkThemeObserver
import ru.yandex.searchplugin.morda.bender.profile.DivBenderAccountStateProvider
import ru.yandex.searchplugin.morda.bender.profile.DivBenderAvatarState
import ru.yandex.searchplugin.morda.bender.view.DivBenderProfileViewProvider
import ru.yandex.searchplugin.morda.bender.view.SearchAppDivBenderProfileView
import ru.yandex.searchplugin.morda.fragment.SearchappFragmentOnCreateViewListener
import ru.yandex.searchplugin.morda.theme.MordaThemeControllerImpl
import ru.yandex.searchplugin.plus.PlusApiImpl
import ru.yandex.searchplugin.plus.PlusObserver
import yads.ProfileClickListener
import java.lang.ref.WeakReference
import ru.yandex.searchplugin.morda.bender.profile.`DivBenderAvatarState$Real`
import ru.yandex.searchplugin.morda.bender.profile.`DivBenderAvatarState$Placeholder`
import ru.yandex.searchplugin.morda.bender.profile.`DivBenderAvatarState$KidsPlaceholder`
import ru.yandex.searchplugin.morda.bender.profile.`DivBenderAvatarState$Error`

class FlexBenderProfileManager(
    val imageManager: com.yandex.yatagan.Lazy<Any>,
    val accountStateProvider: DivBenderAccountStateProvider,
    val divBenderProfileViewProvider: DivBenderProfileViewProvider,
    val profileOpener: com.yandex.yatagan.Lazy<Any>,
    val plusApi: PlusApiImpl,
    val plusObserver: PlusObserver,
    val darkTheme: DarkTheme,
    mordaThemeController: MordaThemeControllerImpl,
) : SearchappFragmentOnCreateViewListener, Observer<Any> {

    var isChild: Boolean = false
    var isDestroyed: Boolean = false

    var imageCreator: BaseImageCreator? = null
    var divBenderProfileView: SearchAppDivBenderProfileView? = null
    val darkThemeObserver = DarkThemeObserver()
    /**
     * Seeded from the provider so that onChanged reloads the avatar only once the provider reports
     * a different state.
     */
    var avatarState: DivBenderAvatarState = accountStateProvider.avatarState
    val action = ProfileClickListener(this, 1)
    val accountStateObserver = AccountStateObserver(this, 24)
    var hasPlus: Boolean = false

    init {
        accountStateProvider.addObserver(accountStateObserver)
        divBenderProfileViewProvider.observeForever(this)
        darkTheme.addObserver(darkThemeObserver)
        plusObserver.mListeners.add(this)

        // This copy must come before displayOutline, which reads plusApi.mPlusInfo.status.
        plusApi.mPlusInfo = plusObserver.mCurrentInfo

        // No view is bound yet, so this call only settles hasPlus; the outline is drawn once
        // onChanged binds a view.
        displayOutline()
    }

    fun displayOutline() {
            // A true hasPlus is never reset here; a false one becomes true when the Plus status
            // equals 3.
            hasPlus = if (hasPlus || plusApi.mPlusInfo.status == 3) {
                true
            } else {
                false
            }

            divBenderProfileView?.showOutline(hasPlus, isChild)
    }

    fun onAvatarStateChanged(state: DivBenderAvatarState) {
        // With no bound view nothing is loaded; onChanged applies the stored state once a view
        // arrives.
        val profileView = divBenderProfileView ?: return
        // Cancelling the earlier load stops a slow previous request from overwriting the new
        // avatar.
        imageCreator?.cancel()

        val isRealAvatar = state is `DivBenderAvatarState$Real`

        // Placeholder and Error share the generic placeholder drawable, KidsPlaceholder uses the
        // child drawable, and only Real loads from a URL.
        val newImageCreator = when (state) {
            is `DivBenderAvatarState$Real` -> {
                val impl = imageManager.get() as ImageManagerImpl
                impl.load(state.url)
            }
            `DivBenderAvatarState$Placeholder`.INSTANCE,
            `DivBenderAvatarState$Error`.INSTANCE -> {
                (imageManager.get() as ImageManagerImpl).load(R.drawable.bottom_menu_avatar_placeholder)
            }
            `DivBenderAvatarState$KidsPlaceholder`.INSTANCE -> {
                (imageManager.get() as ImageManagerImpl).load(R.drawable.child_avatar)
            }
        }

        // Stored so that the next state change can cancel this load.
        imageCreator = newImageCreator
        newImageCreator.intoImpl(profileView.avatarView, `DivKitImageUtils$toAliceKitCallback$1`(isRealAvatar, this))
    }

    override fun onChanged(value: Any) {
        @Suppress("UNCHECKED_CAST")
        val resultView = value as WeakReference<SearchAppDivBenderProfileView?>
        if (isDestroyed) return

        // The reference may be empty, and then the binding is cleared.
        val view = resultView.get()

        if (divBenderProfileView != view) {
            divBenderProfileView = view

            // Loads target the bound view, so a newly bound view needs the current avatar
            // reapplied.
            onAvatarStateChanged(avatarState)
        }

        // Drawn with the previous flags; the refreshed flags are applied by displayOutline below.
        divBenderProfileView?.showOutline(hasPlus, isChild)

        val newState = accountStateProvider.avatarState
        // If both the view and the state changed, two loads start, and the second cancels the
        // first.
        if (avatarState != newState) {
            avatarState = newState
            onAvatarStateChanged(newState)
        }

        isChild = accountStateProvider.isChild
        hasPlus = accountStateProvider.hasPlus

        // Runs after the provider overwrote hasPlus, so a Plus status of 3 still forces the
        // outline on.
        displayOutline()

        // The wrapped listener is attached again on every emission.
        divBenderProfileView?.setOnClickListener(AsmOnClick.wrapClickListener(action))
    }

    override fun onCreateView(lifecycle: Lifecycle) {
        // A new lifecycle observer is added each time a view is created.
        lifecycle.addObserver(ProfileLifecycleObserver(this, 3))
    }
}
