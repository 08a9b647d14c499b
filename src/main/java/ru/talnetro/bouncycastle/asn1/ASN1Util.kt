/*
 * Holds two unrelated top-level functions: a Compose screen shown after feedback was sent, and a
 * routine that opens the system share sheet. The share routine first builds a send intent from
 * ShareParams. It then attaches a CustomActionChosenReceiver to the window and registers it for a
 * broadcast action derived from the task id. Last, it launches a chooser whose PendingIntent, plus
 * any custom action on SDK 34 and up, fires that same action. The receiver's mReceiverAction is
 * the shared state: it is set before registration, and the chooser intent and every custom action
 * intent are built from it afterwards.
 */
@file:JvmName("ASN1Util")
@file:JvmMultifileClass

package ru.talnetro.bouncycastle.asn1

import android.app.Activity
import android.app.PendingIntent
import android.content.ClipData
import android.content.ContentResolver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.graphics.drawable.Icon
import android.net.Uri
import android.os.Build
import android.os.Parcelable
import android.service.chooser.ChooserAction
import android.text.TextUtils
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.input.nestedscroll.NestedScrollDispatcher
import androidx.compose.ui.input.nestedscroll.nestedScroll
import androidx.compose.ui.platform.rememberNestedScrollInteropConnection
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import com.yandex.browser.base.utils.HttpFormData
import ru.talnetro.bouncycastle.asn1.`ASN1Util$CustomActionProvider` as CustomActionProvider
import com.yandex.yazeka.R
import org.chromium.base.Log
import org.chromium.chrome.browser.profiles.Profile
import org.chromium.chrome.browser.share.ChromeCustomShareAction
import org.chromium.chrome.browser.share.ShareHelper.CustomActionChosenReceiver
import org.chromium.components.browser_ui.share.ShareHelper.TargetChosenReceiver
import org.chromium.components.browser_ui.share.ShareParams
import org.chromium.ui.base.WindowAndroid
import ru.rustore.sdk.pushclient.handler.PushHandler
import ru.yandex.mt.collections.recordExactLinearHistogram
import androidx.compose.ui.unit.dp
import ru.yandex.mt.compose.components.`Space$L`
import ru.yandex.mt.compose.components.`Space$S`
import ru.yandex.mt.compose.components.`Space$Xs`
import ru.yandex.mt.compose.components.YandexTheme
import ru.yandex.mt.compose.components.buttons.ButtonColorsConfig
import ru.yandex.mt.compose.components.buttons.`ButtonColorsConfig$Ghost`
import ru.yandex.mt.compose.components.buttons.YandexButton
import ru.yandex.mt.compose.ui.kit.theme.colorTextPrimary
import java.lang.ref.WeakReference
import java.util.Collections

/**
 * Scrollable, horizontally centred column holding a success image, title, message and one
 * full-width button; isWebViewError decides whether the button calls onButtonReloadClick or
 * onButtonToMainClick.
 */
@Composable
fun FeedbackSuccessScreen(isWebViewError: Boolean, onButtonToMainClick: () -> Unit, onButtonReloadClick: () -> Unit) {
    val scrollableState = rememberScrollState()
    // The interop connection passes nested scroll events to a View-based parent, so this column
    // can scroll inside a View hierarchy that also scrolls.
    val nestedScrollInteropConnection = rememberNestedScrollInteropConnection()
    // Remembered so the same dispatcher survives recomposition instead of a new one being attached
    // each time.
    val dispatcher = remember { NestedScrollDispatcher() }
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .nestedScroll(nestedScrollInteropConnection, dispatcher)
            .verticalScroll(scrollableState)
            .padding(`Space$L`.dp20.dp),

        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        painterResource(R.drawable.mt_ui_feedback_image_success).run {
            // The content description reuses the title string, so screen readers read the title
            // for the image.
            Image(painter = this, contentDescription = stringResource(id = R.string.mt_ui_feedback_success_title))
        }

        Spacer(modifier = Modifier.height(`Space$S`.dp12.dp))
        Text(
            text = stringResource(id = R.string.mt_ui_feedback_success_title),
            color = YandexTheme.colors.colorTextPrimary,
            fontWeight = FontWeight.Bold,
            style = YandexTheme.textStyles.Xl,
        )
        Spacer(modifier = Modifier.height(`Space$Xs`.dp8.dp))
        Text(
            text = stringResource(id = R.string.mt_ui_feedback_success_message),
            textAlign = TextAlign.Center,
            color = YandexTheme.colors.colorTextPrimary,
            style = YandexTheme.textStyles.S,
        )

        Spacer(modifier = Modifier.height(`Space$L`.dp20.dp))

        // Exactly one of the two buttons is emitted; the error case offers a retry and the normal
        // case offers a way back to the main screen.
        if(isWebViewError)
            YandexButton(
                onClick = onButtonReloadClick,
                modifier = Modifier.fillMaxWidth(),
                colors = `ButtonColorsConfig$Ghost`.INSTANCE1,
                content = {
                    Text(text = stringResource(R.string.mt_ui_feedback_success_again))
                },
            )
        else
            YandexButton(
                onClick = onButtonToMainClick,
                modifier = Modifier.fillMaxWidth(),
                colors = ButtonColorsConfig.Ghost,
                content = {
                    Text(text = stringResource(R.string.mt_ui_feedback_success_main))
                },
            )
    }
}

// The player debug theme's Typography getter (LocalTypography.current) is cut: no file reads it,
// and the player debug theme's LocalTypography is in no file.

@Suppress("UNCHECKED_CAST")
fun shareWithSystemShareSheetUi(
    params: ShareParams,
    profile: Profile?,
    lambda: CustomActionProvider?
) {
    // Recorded before any checks, so a share counts as started even if it later returns early
    // because the window was destroyed.
    recordExactLinearHistogram(0, 3, "Sharing.AnyShareStarted")

    // Unchecked casts; mFileUris, mUrl, mFileContentType and mTitle may be null, and each is
    // null-checked before use below.
    val mFileUris = params.mFileUris as ArrayList<Uri>?
    val mWindow = params.mWindow as WindowAndroid
    val mUrl = params.mUrl as String?
    val mFileContentType = params.mFileContentType as String?
    val mTitle = params.mTitle as String?
    val isMultipleShare = mFileUris != null && mFileUris.size > 1

    val intent = if (isMultipleShare) {
        Intent(Intent.ACTION_SEND_MULTIPLE)
    } else {
        Intent(Intent.ACTION_SEND)
    }

    intent.addFlags(319291392)
    // Requires the window's activity reference to still be set; a cleared WeakReference makes the
    // non-null cast throw.
    intent.putExtra("org.chromium.chrome.extra.TASK_ID", (mWindow.activity.get() as Activity).taskId)

    var imageUri = params.mSingleImageUri as Uri?
    if (imageUri == null) {
        imageUri = if (mFileUris != null && mFileUris.size > 0
            && mFileContentType != null && mFileContentType.startsWith("image")
        ) {
            mFileUris.get(0)
        } else {
            null
        }
    }
    // The image path is taken only for a single share; with several URIs the file-list branch
    // below handles all of them, even if they are images.
    if (imageUri != null && !isMultipleShare) {
        intent.putExtra(Intent.EXTRA_STREAM, imageUri)
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
        val resolver: ContentResolver = Log.sApplicationContext.getContentResolver()
        // The MIME type comes from the content resolver for that URI, not from mFileContentType.
        intent.setType(resolver.getType(imageUri))

        // The URI is also placed in ClipData so that FLAG_GRANT_READ_URI_PERMISSION covers it for
        // the receiving app.
        intent.setClipData(ClipData.newUri(resolver, null, imageUri))
        if (!TextUtils.isEmpty(mUrl)) {
            intent.putExtra(Intent.EXTRA_TEXT, mUrl)
        }
        if (!TextUtils.isEmpty(null)) {
            intent.putExtra("android.intent.extra.STREAM_ALT_TEXT", null as String?)
        }
    } else {
        // TextUtils.equals is null-safe; the subject is skipped when it would only repeat the
        // shared text.
        if (!TextUtils.equals(params.textAndUrl, mTitle)) {
            intent.putExtra(Intent.EXTRA_SUBJECT, mTitle)
        }
        intent.putExtra(Intent.EXTRA_TEXT, params.textAndUrl)
        // A file list of size 1 reaches the single EXTRA_STREAM branch, and a list of 2 or more
        // uses the array-list extra.
        if (mFileUris != null) {
            intent.setType(mFileContentType)
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
            if (isMultipleShare) {
                intent.putParcelableArrayListExtra(Intent.EXTRA_STREAM, mFileUris)
            } else {
                // In this case, mFileUris will have one element.
                intent.putExtra(Intent.EXTRA_STREAM, mFileUris.get(0) as Parcelable)
            }
        } else {
            // Plain text share with no files: the title goes in EXTRA_TITLE for the chooser.
            intent.setType("text/plain")
            intent.putExtra(Intent.EXTRA_TITLE, mTitle)
        }
    }

    val mCallback = params.mCallback as PushHandler?
    val receiver = CustomActionChosenReceiver(
        mCallback, lambda
    )

    val isWindowDestroyed = mWindow.mIsDestroyed
    val mUnownedUserDataHost = mWindow.mUnownedUserDataHost
    // Returns before any receiver is registered or the chooser is shown, so nothing else in this
    // function runs for a destroyed window.
    if (isWindowDestroyed) {
        android.util.Log.e("cr_AndroidShare", "Can not send intent due to window being destroyed.")
        return
    }
    val activity = mWindow.activity.get() as Activity
    // Builds a per-task action string from the package name, the receiver class name, the task id
    // and "_ACTION", with no separator before the id; task id 12 gives
    // "<package>/<class>12_ACTION".
    receiver.mReceiverAction = activity.packageName + "/" + TargetChosenReceiver::class.java.name +
        activity.taskId + "_ACTION"

    val receiverKey = TargetChosenReceiver.TARGET_CHOSEN_RECEIVER_KEY
    val broadcastReceiver = receiverKey.retrieveDataFromHost(mUnownedUserDataHost) as TargetChosenReceiver?

    if (broadcastReceiver != null) {
        android.util.Log.e("cr_AndroidShare", "Another BroadcastReceiver already exists in the window.")
        val callback = broadcastReceiver.mCallback

        if (callback != null) {
            callback.onCancel()
            broadcastReceiver.mCallback = null
        }
        broadcastReceiver.`detach$1`()
    }

    receiverKey.attachToHost(mUnownedUserDataHost, receiver)
    receiver.mAttachedWindow = WeakReference(mWindow)
    val chosenAction = receiver.mReceiverAction
    // Not exported, so the receiver only gets broadcasts sent from within this app, such as the
    // PendingIntents created below.
    activity.registerReceiver(
        receiver,
        IntentFilter(chosenAction),  /* broadcastPermission= */
        null,  /* scheduler= */
        null,
        Context.RECEIVER_NOT_EXPORTED
    )

    receiver.mAttachedContext = WeakReference(activity)

    val applicationContext = Log.sApplicationContext
    val chosenAction1 = receiver.mReceiverAction
    val state = Intent(chosenAction1)
    // Setting the package makes the broadcast explicit to this app, matching the not-exported
    // receiver.
    state.setPackage(applicationContext.getPackageName())

    val sdkInt = Build.VERSION.SDK_INT
    if (sdkInt < 33) {
        Log.addTrustedIntentExtras(state)
    }

    val replaceWithActivity = mWindow.activity.get() as Activity
    val requestCode = replaceWithActivity.taskId
    val flags = Log.getPendingIntentMutabilityFlag(true)
    // The request code is the task id. FLAG_CANCEL_CURRENT replaces any older PendingIntent from
    // an earlier share in the same task, and FLAG_ONE_SHOT lets it fire once. The mutable flag
    // from the helper lets the chooser add the chosen component to the intent when it fires.
    val pendingIntent = PendingIntent.getBroadcast(
        replaceWithActivity,
        requestCode,
        state,
        flags or PendingIntent.FLAG_ONE_SHOT or PendingIntent.FLAG_CANCEL_CURRENT
    )

    // The chooser sends pendingIntent's IntentSender when the user picks a target, which is how
    // the registered receiver learns the choice.
    val chooser = Intent.createChooser(
        intent,
        replaceWithActivity.getString(R.string.share_link_chooser_title),
        pendingIntent.intentSender
    )

    val customActionProvider = receiver.mCustomActionProvider
    // ChooserAction exists only from SDK 34, and a custom action is added only when the receiver
    // holds a provider.
    if (customActionProvider != null && sdkInt >= 34) {
        val formData = customActionProvider.`f$0` as HttpFormData
        val selectedItemName = customActionProvider.`f$1` as String
        val icon = Icon.createWithResource(
            Log.sApplicationContext,
            R.drawable.bro_link_to_text_share_action_icon
        )
        val label = Log.sApplicationContext.getString(R.string.bro_link_to_text_share_action_label)
        val runnable = `ASN1Util$CopyTextRunnable`(formData, selectedItemName)
        val customActions: List<ChromeCustomShareAction> =
            Collections.singletonList(ChromeCustomShareAction(icon, label, runnable))

        val chooserActions = ArrayList<ChooserAction?>()

        val actionActivity = mWindow.activity.get() as Activity
        // Custom action request codes are derived from the task id
        var actionRequestCode = actionActivity.taskId * 5 + 112
        for (action in customActions) {
            val nextRequestCode = actionRequestCode + 1
            val actionContext = Log.sApplicationContext
            val actionReceiverAction = receiver.mReceiverAction
            val actionIntent = Intent(actionReceiverAction)
            actionIntent.setPackage(actionContext.getPackageName())

            val actionSdkInt = Build.VERSION.SDK_INT
            if (actionSdkInt < 33) {
                Log.addTrustedIntentExtras(actionIntent)
            }

            // Custom action broadcasts share the chooser's action string; this extra is what tells
            // them apart from a target-chosen broadcast.
            actionIntent.putExtra("EXTRA_SHARE_CUSTOM_ACTION", "LINK_TO_TEXT_SHARE_ACTION")

            // Immutable, unlike the chooser's PendingIntent, since nothing needs to add data to
            // it.
            val actionPendingIntent = PendingIntent.getBroadcast(
                actionActivity,
                actionRequestCode,
                actionIntent,
                PendingIntent.FLAG_ONE_SHOT or PendingIntent.FLAG_CANCEL_CURRENT or PendingIntent.FLAG_IMMUTABLE
            )

            val chooserAction = if (actionSdkInt >= 34) {
                ChooserAction.Builder(action.icon, action.label, actionPendingIntent).build()
            } else {
                null
            }
            // The runnable is stored under the same string as the broadcast extra above, so the
            // receiver can find it by that value.
            receiver.mActionsMap.put("LINK_TO_TEXT_SHARE_ACTION", action.runnable)

            chooserActions.add(chooserAction)
            // Each further action would get the next request code, e.g. 148 after 147, so action
            // PendingIntents do not replace each other.
            actionRequestCode = nextRequestCode
        }

        chooser.putExtra(
            Intent.EXTRA_CHOOSER_CUSTOM_ACTIONS,
            chooserActions.toArray<Parcelable?>(arrayOfNulls(0))
        )
    }

    // The receiver is passed along so it is tied to this chooser launch.
    mWindow.showIntent(chooser, receiver, null)
}
