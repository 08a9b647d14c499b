/*
 * Reruns one of thirty composable calls that each take three captured values plus flags, with id
 * choosing the call. The seven constructors differ only in parameter order and types, so callers
 * can pass values in their own order. All of them store into the same icon, modifier and onClick
 * fields, whose names say nothing about the contents for most ids. invoke casts the three fields
 * back to whatever its target needs; for id 12 these are an activity, a factory and a view model.
 * Most branches set bit 0 of changed before updateChangedFlags, while ids 7 and 9 pass changed as
 * a trailing argument.
 */
package com.yandex.smartcamera.multimodal.view

import android.graphics.RectF
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.runtime.AnchoredGroupPathApp
import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.ComposableLambdaImpl
import androidx.compose.runtime.saveable.SaveableStateHolderImpl
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.AndroidImageBitmap
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.window.DialogProperties
import androidx.core.os.BundleCompatApp
import androidx.core.os.BundleAppKt
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.ViewModelProvider
import androidx.media3.ui.HtmlUtilsApp
import com.yandex.browser.profile.login.impl.internal.screen.searchapp.ProfileLoginLifecycleReportEffect
import androidx.room.util.DBUtilApp
import com.airbnb.lottie.L
import com.google.crypto.tink.shaded.protobuf.Utf8
import com.yandex.alice.quark.impl.InitErrors
import com.yandex.browser.lib.customtab.omnibar.compose.view.menu.MenuItemKt
import com.yandex.browser.pdf.ui.compose.PdfViewerMainScreenKt
import com.yandex.browser.profile.login.impl.internal.deleteprofile.view.WarningsKt
import com.yandex.browser.profile.login.impl.internal.deleteprofile.viewmodel.DeleteProfileAccountSyncState
import com.yandex.browser.profile.login.impl.internal.deleteprofile.viewmodel.DeleteProfileViewModel
import com.yandex.browser.profile.login.impl.internal.oldusermigration.view.buttons.CloseButtonKt
import com.yandex.browser.profile.login.impl.internal.oldusermigration.viewmodel.ProfileLoginMigrationState
import com.yandex.browser.profile.login.impl.internal.screen.viewmodel.common.logininfo.ProfileLoginInfoViewState
import com.yandex.browser.profile.login.impl.internal.screen.viewmodel.common.report.ProfileLoginLifecycleReportViewModel
import com.yandex.chatlist.UtilsKt
import com.yandex.chatlist.presentation.allchats.viewmodel.AllChatsViewModel
import com.yandex.chatlist.presentation.allchats.views.chatfulllist.state.LoadedChatFullListKt
import com.yandex.chatlist.presentation.allchats.views.search.AllChatsSearchBarKt
import com.yandex.chatlist.presentation.chatlist.models.TabUiItem
import com.yandex.chatlist.presentation.chatlist.viewmodel.ChatListViewModel
import com.yandex.chatlist.presentation.chatlist.views.chatlist.state.LoadedChatListKt
import com.yandex.chatlist.presentation.common.models.menu.MenuState
import com.yandex.divpro.ShowSource
import com.yandex.feedback.dialog.autofill.ui.AutofillProblemItemKt
import com.yandex.iot.media.control.core.MediaProgress
import com.yandex.iot.media.control.core.VolumeState
import com.yandex.music.view.MusicBarSwitch
import com.yandex.passport.internal.ui.common.screen.ErrorScreenContentKt
import com.yandex.passport.internal.ui.common.screen.ErrorScreenState
import com.yandex.smartcamera.compose.e2e.dialog.DialogEdgeToEdgeKt
import com.yandex.smartcamera.compose.permissions.PermissionState
import com.yandex.smartcamera.multimodal.arch.VoiceFeature
import dagger.internal.Providers
import com.yandex.chatlist.presentation.chatlist.views.ChatListChipsFilterBlock
import io.ktor.http.URLUtilsKt
import kotlinx.collections.immutable.ImmutableList
import kotlinx.coroutines.flow.`FlowKt__ZipKt$combine$$inlined$unsafeFlow$1`

// Restart lambda for composables taking three captured values; id selects the composable.
@Suppress("UNCHECKED_CAST")
class VoiceButtonLambda9 : Function2<Composer, Int, Unit> {
    /**
     * Five constructors take id from the caller; the other two fix it at 5 and 29.
     */
    val id: Int
    /**
     * Despite its name, this holds a view model, a seeker, a composable lambda or a one-argument
     * callback depending on id.
     */
    val onClick: Any?
    val icon: Any?
    val modifier: Any?

    // changed flags, or the default mask for ids 7 and 9
    val changed: Int

    /**
     * Arguments arrive as modifier, icon, onClick, and each is stored under the field of the same
     * name.
     */
    constructor(modifier: Modifier, icon: Any?, onClick: Any?, changed: Int, id: Int) {
        this.id = id
        this.modifier = modifier
        this.icon = icon
        this.onClick = onClick
        this.changed = changed
    }

    constructor(modifier: Modifier, icon: Any?, onClick: Function<*>, flags: Int, changed: Int, id: Int) {
        this.id = id
        this.modifier = modifier
        this.icon = icon
        this.onClick = onClick
        this.changed = changed
    }

    /**
     * changed and id come first here, followed by icon, modifier and onClick.
     */
    constructor(changed: Int, id: Int, icon: Any?, modifier: Any?, onClick: Function0<*>) {
        this.id = id
        this.onClick = onClick
        this.icon = icon
        this.modifier = modifier
        this.changed = changed
    }

    /**
     * Takes icon first and does not require a Modifier, so modifier can hold other values. Ids
     * such as 12, 21 and 27 cast modifier to a factory, a callback or a lifecycle event.
     */
    constructor(icon: Any?, modifier: Any?, onClick: Any?, changed: Int, id: Int) {
        this.id = id
        this.icon = icon
        this.modifier = modifier
        this.onClick = onClick
        this.changed = changed
    }

    // the flag only selects this overload, where the second and third values come in swapped order
    constructor(icon: Any?, onClick: Any?, modifier: Any?, changed: Int, id: Int, swapped: Boolean) {
        this.id = id
        this.icon = icon
        this.onClick = onClick
        this.modifier = modifier
        this.changed = changed
    }

    /**
     * Fixes id 5, the close-tab button, which takes a callback, a modifier and a painter.
     */
    constructor(onClick: Function0<*>, modifier: Modifier, icon: Painter, changed: Int) {
        this.id = 5
        this.onClick = onClick
        this.modifier = modifier
        this.icon = icon
        this.changed = changed
    }

    /**
     * Fixes id 29, which reaches invoke's final branch, the bottom bar with its three-argument
     * content lambda.
     */
    constructor(modifier: Modifier, onClick: Function0<*>, icon: Function3<*, *, *, *>, changed: Int) {
        this.id = 29
        this.modifier = modifier
        this.onClick = onClick
        this.icon = icon
        this.changed = changed
    }

    /**
     * A value of the wrong class for its id makes the matching cast throw here, when invoke runs,
     * not when the object is built.
     */
    override fun invoke(composer: Composer, flags: Int) {
        when (id) {
            // Bit 0 is or-ed in before updateChangedFlags, so changed 4 becomes 5; most branches
            // below follow the same rule.
            0 -> TextFieldKt.VoiceButtonView(icon as VoiceFeature.State, modifier as Modifier, onClick as () -> Unit, composer, AnchoredGroupPathApp.updateChangedFlags(changed or 1))
            // Here bit 0 is set after the update instead, so the lambda always receives an odd
            // flag value.
            1 -> (icon as ComposableLambdaImpl).invoke(modifier, onClick, composer, AnchoredGroupPathApp.updateChangedFlags(changed) or 1)
            // modifier is the provider's key, cast to non-null Any, so a null key throws; onClick
            // is the content lambda.
            2 -> (icon as SaveableStateHolderImpl).SaveableStateProvider(modifier as Any, onClick as ComposableLambdaImpl, composer, AnchoredGroupPathApp.updateChangedFlags(changed or 1))
            // Cut: id 3 (the password generator popup's buttons, now a source-form composable
            // in TypesJVMKt whose restart Compose makes); no file creates it.
            4 -> UtilsKt.ActionButton(icon as AndroidImageBitmap, onClick as () -> Unit, modifier as Modifier, composer, AnchoredGroupPathApp.updateChangedFlags(changed or 1))
            5 -> Providers.CloseTabButton(onClick as () -> Unit, modifier as Modifier, icon as Painter, composer, AnchoredGroupPathApp.updateChangedFlags(changed or 1))
            6 -> MenuItemKt.MenuPopup(icon as `FlowKt__ZipKt$combine$$inlined$unsafeFlow$1`, onClick as () -> Unit, modifier as Modifier, composer, AnchoredGroupPathApp.updateChangedFlags(changed or 1))
            // changed is passed as the trailing argument, while the flags are a fixed
            // updateChangedFlags(1).
            7 -> PdfViewerMainScreenKt.PdfViewerErrorScreen(icon as (Any?) -> Unit, onClick as () -> Unit, modifier as Modifier, composer, AnchoredGroupPathApp.updateChangedFlags(1), changed)
            8 -> L.ProfileBalloon(icon as DeleteProfileAccountSyncState.SyncSuccess, onClick as DeleteProfileViewModel, modifier as Modifier, composer, AnchoredGroupPathApp.updateChangedFlags(changed or 1))
            // As for id 7, changed becomes the trailing argument; here the flags are the fixed
            // updateChangedFlags(385).
            9 -> WarningsKt.WarningRow(modifier as Modifier, icon as Painter, onClick as ComposableLambdaImpl, composer, AnchoredGroupPathApp.updateChangedFlags(385), changed)
            10 -> CloseButtonKt.MigrationCloseButton(icon as ProfileLoginMigrationState, onClick as () -> Unit, modifier as Modifier, composer, AnchoredGroupPathApp.updateChangedFlags(changed or 1))
            11 -> URLUtilsKt.ProfileLoginInfoStatedView(icon as ProfileLoginInfoViewState, modifier as Modifier, onClick as () -> Unit, composer, AnchoredGroupPathApp.updateChangedFlags(changed or 1))
            // All three fields carry non-UI objects here: an activity, a view-model factory and
            // the view model itself.
            12 -> ProfileLoginLifecycleReportEffect(icon as FragmentActivity, modifier as ViewModelProvider.Factory, onClick as ProfileLoginLifecycleReportViewModel, composer, AnchoredGroupPathApp.updateChangedFlags(changed or 1))
            13 -> LoadedChatFullListKt.LoadedChatFullList(icon as ImmutableList<*>, onClick as (Any?) -> Unit, modifier as Modifier, composer, AnchoredGroupPathApp.updateChangedFlags(changed or 1))
            14 -> BundleCompatApp.AllChatsChipsFilterBlock(icon as AllChatsViewModel.LoadState, modifier as Modifier, onClick as (Any?) -> Unit, composer, AnchoredGroupPathApp.updateChangedFlags(changed or 1))
            15 -> AllChatsSearchBarKt.AllChatsSearchBar(icon as MutableInteractionSource, modifier as Modifier, onClick as (Any?) -> Unit, composer, AnchoredGroupPathApp.updateChangedFlags(changed or 1))
            16 -> BundleAppKt.AllChatsTopBarBlock(icon as MenuState, modifier as Modifier, onClick as (Any?) -> Unit, composer, AnchoredGroupPathApp.updateChangedFlags(changed or 1))
            17 -> Utf8.SafeProcessor.ChatPreviewList(icon as ChatListViewModel.LoadState.Loaded, modifier as Modifier, onClick as (Any?) -> Unit, composer, AnchoredGroupPathApp.updateChangedFlags(changed or 1))
            // modifier holds the loaded state here, alongside the general load state in icon.
            18 -> LoadedChatListKt.LoadedChatList(icon as ChatListViewModel.LoadState, modifier as ChatListViewModel.LoadState.Loaded, onClick as (Any?) -> Unit, composer, AnchoredGroupPathApp.updateChangedFlags(changed or 1))
            19 -> ChatListChipsFilterBlock(icon as ChatListViewModel.LoadState, modifier as Modifier, onClick as (Any?) -> Unit, composer, AnchoredGroupPathApp.updateChangedFlags(changed or 1))
            20 -> InitErrors.StartError.CloseTabButton(icon as TabUiItem, onClick as (Any?) -> Unit, modifier as Modifier, composer, AnchoredGroupPathApp.updateChangedFlags(changed or 1))
            21 -> AutofillProblemItemKt.AutofillProblemPicker(icon as ImmutableList<*>, modifier as (Any?) -> Unit, onClick as () -> Unit, composer, AnchoredGroupPathApp.updateChangedFlags(changed or 1))
            // Ids 22 and 23 differ only in onClick's type: a plain seeker for 22, a live-broadcast
            // one for 23.
            22 -> ShowSource.RealSeeker(modifier as Modifier, icon as MusicBarSwitch, onClick as MediaProgress.Seeker, composer, AnchoredGroupPathApp.updateChangedFlags(changed or 1))
            23 -> ShowSource.LiveBroadcastSeeker(modifier as Modifier, icon as MusicBarSwitch, onClick as MediaProgress.LiveBroadcast, composer, AnchoredGroupPathApp.updateChangedFlags(changed or 1))
            24 -> DBUtilApp.VolumeDisplay(modifier as Modifier, icon as VolumeState, onClick as (Any?) -> Unit, composer, AnchoredGroupPathApp.updateChangedFlags(changed or 1))
            // The modifier field holds a one-argument callback here, as it does for id 21.
            25 -> ErrorScreenContentKt.ErrorScreenContent(icon as ErrorScreenState, onClick as () -> Unit, modifier as (Any?) -> Unit, composer, AnchoredGroupPathApp.updateChangedFlags(changed or 1))
            // The dialog takes onClick first, then its properties from icon, then its content from
            // modifier.
            26 -> DialogEdgeToEdgeKt.DialogEdgeToEdge(onClick as () -> Unit, icon as DialogProperties, modifier as ComposableLambdaImpl, composer, AnchoredGroupPathApp.updateChangedFlags(changed or 1))
            27 -> HtmlUtilsApp.PermissionLifecycleCheckerEffect(icon as PermissionState, modifier as Lifecycle.Event, onClick as (Any?) -> Unit, composer, AnchoredGroupPathApp.updateChangedFlags(changed or 1))
            // Id 28 is the last numbered case; the else branch below takes 29 and any larger id.
            28 -> FuturisTextInputKt.AttachImageSuccess(icon as AndroidImageBitmap, modifier as RectF, onClick as () -> Unit, composer, AnchoredGroupPathApp.updateChangedFlags(changed or 1))
            else -> TextFieldKt.BottomBar(modifier as Modifier, onClick as () -> Unit, icon as Function3<Any?, Any?, Any?, Unit>, composer, AnchoredGroupPathApp.updateChangedFlags(changed or 1))
        }
    }
}
