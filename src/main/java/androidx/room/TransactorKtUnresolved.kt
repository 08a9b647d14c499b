package androidx.room

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Rect
import android.os.Bundle
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.core.view.ViewGroupKtApp
import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewmodel.CreationExtras
import androidx.lifecycle.viewmodel.compose.LocalViewModelStoreOwner
import com.google.common.math.LongMath
import com.yandex.browser.lib.alice.nativetabstubs.ui.AlicePageStubState
import com.yandex.browser.profile.login.impl.internal.syncscreen.ProfileSyncScreenResultDelegate
import com.yandex.browser.profile.login.impl.internal.syncscreen.viewmodel.ProfileSyncScreenViewModel
import com.yandex.browser.profile.login.impl.internal.utils.ProfileLoginScreenResourcesProvider
import com.yandex.browser.yazeka.browsing.LinkType
import com.yandex.chatlist.UtilsKt
import com.yandex.contacts.task.Result
import com.yandex.passport.common.logger.KLog
import com.yandex.passport.internal.AccountRow
import com.yandex.passport.internal.LastActionNames
import com.yandex.passport.internal.serialization.UidStringSerializer
import com.yandex.passport.internal.sso.AccountAction
import com.yandex.passport.internal.sso.SsoAccount

// Functions moved whole from TransactorKt.kt: each uses a class or member that is in no file yet
// (AlicePageLoadingStub, ProfileSyncScreenContent, drawFrameToCanvas, the SSO account types,
// LinkType's browsing constants), so they can't compile. They have their own facade,
// TransactorKtUnresolvedKt, so the TransactorAppKt facade and its callers no longer wait on them.

/**
 * LOADING shows the loading stub; every other state shows the failure stub.
 */
@Composable
fun AlicePageStubCompose(state: AlicePageStubState, modifier: Modifier, onReloadClicked: Function0<Unit>) {
    when(state) {
        AlicePageStubState.LOADING -> Result.AlicePageLoadingStub()
        else -> {
            // The boolean is true only for NETWORK_ERROR, so other error states get the failure
            // stub with it false.
            AlicePageFailureStub(
                Modifier.padding(bottom = 80.dp),
                state == AlicePageStubState.NETWORK_ERROR,
                onReloadClicked,
            )
        }
    }
}

@Composable
fun ProfileSyncScreen(
    vmFactory: ViewModelProvider.Factory,
    resultDelegate: ProfileSyncScreenResultDelegate,
    resourcesProvider: ProfileLoginScreenResourcesProvider,
    modifier: Modifier = Modifier,
    viewModel: ProfileSyncScreenViewModel = run {
        // The default view model needs an owner in composition and throws with this message when
        // there is none.
        val viewModelStoreOwner = checkNotNull(LocalViewModelStoreOwner.current) {
            "No ViewModelStoreOwner was provided via LocalViewModelStoreOwner"
        }
        // The owner's default extras are used only when it provides them. Otherwise the factory
        // gets CreationExtras.Empty.
        val defaultCreationExtras = if(viewModelStoreOwner is HasDefaultViewModelProviderFactory) {
            viewModelStoreOwner.defaultViewModelCreationExtras
        } else {
            CreationExtras.Empty
        }
        UtilsKt.get(
            viewModelStoreOwner,
            ProfileSyncScreenViewModel::class,
            null,
            vmFactory,
            defaultCreationExtras
        ) as ProfileSyncScreenViewModel
    },
) {
    androidx.core.os.ComposableScopedViewModelStore {
        ProfileSyncScreenContent(viewModel, resultDelegate, modifier, resourcesProvider)
    }
}

fun createIcon(
    context: Context, size: Int, drawableResId: Int, blankDrawable: Bitmap, step: Int
): Bitmap {
    val safeBitmap = Bitmap.createBitmap(size, size, Bitmap.Config.ARGB_8888)
    val canvas = Canvas(safeBitmap)

    LongMath.drawFrameToCanvas(context, canvas, drawableResId, step)

    val width = canvas.width
    val height = canvas.height
    val frameDestBounds = Rect(0, 0, width, height)

    // The inset is 15% of the width plus 8 dp, applied on each side. For example, with a 100 px
    // bitmap and 8 dp as 16 px, the inset is 15 + 16 = 31 and the icon side is 100 - 62 = 38.
    val inset = (frameDestBounds.width() * 0.15f).toInt() + ViewGroupKtApp.convertDpToPixels(context, 8).toInt()
    val iconSide = frameDestBounds.width() - inset * 2

    // Centres the icon square in the frame; odd differences round toward the top-left.
    val iconLeft = frameDestBounds.centerX() - iconSide / 2
    val iconTop = frameDestBounds.centerY() - iconSide / 2
    val iconDestBounds = Rect(iconLeft, iconTop, iconLeft + iconSide, iconTop + iconSide)
    val paint = Paint(Paint.ANTI_ALIAS_FLAG)
    paint.isFilterBitmap = true
    canvas.drawBitmap(blankDrawable, null, iconDestBounds, paint)

    return safeBitmap
}

fun listFromBundle(bundle: Bundle): ArrayList<SsoAccount> {
    val list = ArrayList<SsoAccount>()
    val size = bundle.getInt("size")
    for (accountIndex in 0 until size) {
        // account action
        val uidToken = bundle.getString(key(accountIndex, "uid"))
        // A missing timestamp reads as 0, which still passes the check below; only negative values
        // are rejected.
        val timestamp = bundle.getInt(key(accountIndex, "last-action-timestamp"))
        val lastActionName = bundle.getString(key(accountIndex, "last-action"))
        val localTimestamp = bundle.getLong(key(accountIndex, "last-action-local-timestamp"))
        var accountAction: AccountAction? = null
        // An account is kept only if its uid, timestamp and known action name all parse. An
        // unknown name is caught and skipped instead of thrown.
        if (uidToken != null && lastActionName != null && timestamp >= 0) {
            val uid = UidStringSerializer.from(uidToken)
            if (uid != null) {
                val lastAction = try {
                    LastActionNames.valueOf(lastActionName)
                } catch (e: IllegalArgumentException) {
                    null
                }
                if (lastAction != null) {
                    accountAction = AccountAction(uid, timestamp, lastAction, localTimestamp)
                }
            }
        }

        // account row
        val accountRow: AccountRow? = if (SsoAccount.mandatoryFields.all { bundle.containsKey(key(accountIndex, it)) }) {
            // The row is read only when every mandatory key is present, and a null name then
            // throws. A missing row does not drop the account.
            AccountRow(checkNotNull(bundle.getString(key(accountIndex, "name"))) { "no account name for ${key(accountIndex, "name")}" },
                bundle.getString(key(accountIndex, "token")),
                bundle.getString(key(accountIndex, "uid")),
                bundle.getString(key(accountIndex, "user-info-body")),
                bundle.getString(key(accountIndex, "user-info-meta")),
                bundle.getString(key(accountIndex, "stash-body")),
                null,
                null,
                null)
        } else {
            null
        }

        // An account with no valid action is logged and skipped, so the list can be shorter than
        // "size".
        val account = accountAction?.let { SsoAccount(it, accountRow) }
        if (account == null) {
            if (KLog.delegate.isEnabled) {
                KLog.print(2, null, "Error while unpacking bundle, continue: $bundle")
            }
        } else {
            list.add(account)
        }
    }
    return list
}

fun listToBundle(accounts: ArrayList<SsoAccount>): Bundle {
    val result = Bundle()
    result.putInt("size", accounts.size)
    var accountIndex = 0
    for (account in accounts) {
        val newBundle = Bundle().apply {
            // account action
            val accountAction = account.accountAction
            val uid = accountAction.uid

            // Written as "environment:value", the form listFromBundle hands to
            // UidStringSerializer.from. The row reuses this key and stores no separate uid.
            putString(key(accountIndex, "uid"), "${uid.environment.integer}:${uid.value}")
            putInt(key(accountIndex,"last-action-timestamp"), accountAction.timestamp)
            putString(key(accountIndex,"last-action"), LastActionNames.name(accountAction.lastAction))
            putLong(key(accountIndex,"last-action-local-timestamp"), accountAction.localTimestamp)

            // account row
            account.accountRow?.let { accountRow ->
                putString(key(accountIndex,"name"), accountRow.name)
                putString(key(accountIndex,"token"), accountRow.masterTokenValue)
                putString(key(accountIndex,"user-info-body"), accountRow.userInfoBody)
                putString(key(accountIndex,"user-info-meta"), accountRow.userInfoMeta)
                putString(key(accountIndex,"stash-body"), accountRow.stashBody)
            }
        }
        // All accounts are merged flat into one bundle; the index suffix keeps their keys apart.
        result.putAll(newBundle)
        accountIndex++
    }

    return result
}

fun LinkType?.toBrowsingScreenType(): Int {
    val i = when(this) {
        LinkType.Search -> 1
        LinkType.AliceVoice -> 2
        LinkType.QRScanner -> 3
        else -> -1
    }

    // Only QRScanner yields 2. Search, AliceVoice, any other type and null all yield 1.
    if (i != 1 && i != 2 && i == 3) {
        return 2
    }
    return 1
}
