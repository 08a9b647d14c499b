/*
 * One BiConsumer class serves many unrelated asynchronous callbacks. The integer kind given at
 * construction picks a switch branch, and that branch casts the stored target to the type it
 * expects. Several branches treat the pair as a result and a Throwable, but kind 2 merges
 * key/value pairs into a map, and the default branch reports a WhatsApp OTP failure. Kinds 0 and 4
 * store a resolved puid on the uid provider. The other kinds pass results to account, password,
 * video-translation, sync and bottom-bar handlers.
 */
package com.yandex.browser.sync;

import J.N;

import androidx.compose.runtime.ComposerKt$$ExternalSyntheticLambda2;

import com.lanvedor.otp.android.sdk.enums.WhatsAppOtpError;
import com.yandex.auth.browser.api.account.PassportAccountInfo;
import com.yandex.auth.browser.api.account.PassportAccountInfoType;
import com.yandex.auth.browser.impl.PassportAccountsProviderJavaImpl;
import com.yandex.browser.autofill.service.data.FieldType;
import com.yandex.browser.autofill.service.data.config.ConfigInfo$Builder$MergeFunction;
import com.yandex.browser.inside.controller.InsideEvent$MediaPlayerId;
import com.yandex.browser.offline.OfflinePageGCTask$ResultCallback;
import com.yandex.browser.passman.MasterPasswordFlow$ResultCallback;
import com.yandex.browser.tabs.videotranslator.ClosePromoBubbleState;
import com.yandex.browser.tabs.videotranslator.VideoTranslateTabPromoController;
import com.yandex.browser.totalsync.TotalSyncCoordinator;
import com.yandex.browser.videotranslate.VideoTranslationController;
import com.yandex.browser.videotranslate.VideoTranslationControllerBridge;
import com.yandex.browser.videotranslate.VideoTranslationControllerDelegateImpl;
import com.yandex.lib.islandbottombar.IslandBottomBarViewKt$ResultHandler;
import com.yandex.passport.common.logger.KAssert;
import com.yandex.passport.common.logger.KLog;
import com.yandex.passport.internal.report.reporters.OtpWaReporter;
import com.yandex.yatagan.Optional;

import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.function.BiConsumer;

public final /* synthetic */ class PassportUidProviderCallback implements BiConsumer {
    /**
     * Chooses the branch in accept. Any value other than 0 to 8 falls to the default OTP-reporting
     * branch. A target that does not match its kind fails with a ClassCastException when accept
     * runs.
     */
    public final /* synthetic */ int classId;
    public final /* synthetic */ Object target;

    public /* synthetic */ PassportUidProviderCallback(Object target, int classId) {
        this.classId = classId;
        this.target = target;
    }

    @Override
    public final void accept(Object first, Object second) {
        switch (this.classId) {
            case 0:
                PassportUidProvider provider = (PassportUidProvider) this.target;
                String puid = (String) first;
                // The puid is stored only when there is no error, so a failure keeps the previous
                // sync puid. A null puid with no error still clears it.
                if (((Throwable) second) == null) {
                    provider.setSyncPuid(puid);
                    return;
                }
                return;
            case 1:
                PassportAccountsProviderJavaImpl.deliverAccountResult((ComposerKt$$ExternalSyntheticLambda2) this.target, first, second);
                return;
            // Adds each (key, field type) pair to the target HashMap. When the key already exists,
            // the merge function combines the old and new values instead of overwriting.
            case 2:
                ((HashMap) this.target).merge((String) first, (FieldType) second, new ConfigInfo$Builder$MergeFunction(1));
                return;
            case 3:
                OfflinePageGCTask$ResultCallback liteCallback = (OfflinePageGCTask$ResultCallback) this.target;
                PassportAccountInfo passportAccountInfo = (PassportAccountInfo) first;
                // Only a successful, non-null PORTAL account is passed on. An error, a null
                // account or any other account type reports null instead, so each path calls
                // onResult exactly once.
                if (((Throwable) second) != null) {
                    liteCallback.onResult((PassportAccountInfo) null);
                    return;
                } else if (passportAccountInfo != null && passportAccountInfo.getAccountType() == PassportAccountInfoType.PORTAL) {
                    liteCallback.onResult(passportAccountInfo);
                    return;
                } else {
                    liteCallback.onResult((PassportAccountInfo) null);
                    return;
                }
            // Created by PassportUidProvider$SignInListener.onUserSignedIn. It behaves like kind 0
            // but reaches the provider through the listener.
            case 4:
                PassportUidProvider$SignInListener listener = (PassportUidProvider$SignInListener) this.target;
                String listenerPuid = (String) first;
                if (((Throwable) second) == null) {
                    listener.provider.setSyncPuid(listenerPuid);
                    return;
                }
                return;
            case 5:
                MasterPasswordFlow$ResultCallback callback = (MasterPasswordFlow$ResultCallback) this.target;
                Boolean result = (Boolean) first;
                Throwable passwordError = (Throwable) second;
                Boolean defaultResult = Boolean.FALSE;
                // The error is never checked. A failure or a null result becomes false, so the
                // callback always receives a non-null Boolean.
                if (result == null) {
                    result = defaultResult;
                }
                callback.onResult(result);
                return;
            case 6:
                VideoTranslateTabPromoController promoController = (VideoTranslateTabPromoController) this.target;
                InsideEvent$MediaPlayerId context = (InsideEvent$MediaPlayerId) first;
                ClosePromoBubbleState button = (ClosePromoBubbleState) second;
                // Without a video-cloning delegate the close event is dropped.
                Optional optional = promoController.mVideoCloningDelegate;
                if (optional.isPresent()) {
                    // The ordinal of the close state picks the action. The first two states make
                    // the same native call with true and then a second native call with 0 or 1.
                    // The third state starts login for cloning, and any later state does nothing.
                    int ordinal = button.ordinal();
                    if (ordinal == 0) {
                        VideoTranslationControllerDelegateImpl controllerDelegate = ((VideoTranslationController) optional.get()).mControllerDelegate;
                        VideoTranslationControllerBridge bridge = controllerDelegate.mVideoTranslationControllerBridge;
                        N.MCZpQN52(bridge.mNativeVideoTranslationController, bridge, context.renderFrameHost, context.framePlayerId, true);
                        VideoTranslationControllerBridge stateBridge = controllerDelegate.mVideoTranslationControllerBridge;
                        N.MOsvLRFa(stateBridge.mNativeVideoTranslationController, stateBridge, context.renderFrameHost, context.framePlayerId, 0);
                        return;
                    } else if (ordinal == 1) {
                        VideoTranslationControllerDelegateImpl controllerDelegate = ((VideoTranslationController) optional.get()).mControllerDelegate;
                        VideoTranslationControllerBridge bridge = controllerDelegate.mVideoTranslationControllerBridge;
                        N.MCZpQN52(bridge.mNativeVideoTranslationController, bridge, context.renderFrameHost, context.framePlayerId, true);
                        VideoTranslationControllerBridge stateBridge = controllerDelegate.mVideoTranslationControllerBridge;
                        N.MOsvLRFa(stateBridge.mNativeVideoTranslationController, stateBridge, context.renderFrameHost, context.framePlayerId, 1);
                        return;
                    } else if (ordinal == 2) {
                        ((VideoTranslationController) optional.get()).startLoginForCloning(context, true);
                        return;
                    } else {
                        return;
                    }
                } else {
                    return;
                }
            case 7:
                TotalSyncCoordinator coordinator = (TotalSyncCoordinator) this.target;
                List list = (List) first;
                Throwable fetchError = (Throwable) second;
                // The error is not checked. A null list, whether from a failure or not, becomes an
                // empty list, so onAccountFetched always gets a list.
                if (list != null) {
                    coordinator.onAccountFetched(list);
                    return;
                } else {
                    coordinator.onAccountFetched(Collections.emptyList());
                    return;
                }
            // Passes both values through to the bottom-bar result handler unchanged.
            case 8:
                ((IslandBottomBarViewKt$ResultHandler) this.target).invoke(first, second);
                return;
            default:
                OtpWaReporter reporter = (OtpWaReporter) this.target;
                WhatsAppOtpError error = (WhatsAppOtpError) first;
                Exception exception = (Exception) second;
                reporter.reportFailedCodeReceived(error.name().toLowerCase(Locale.ROOT), exception);
                KAssert delegate = KLog.INSTANCE.getDelegate();
                // The failure is always reported, but it is logged only when the logging delegate
                // is enabled.
                if (delegate.isEnabled()) {
                    KLog.INSTANCE.print(5, null, "Failed code received from WhatsApp. Reason:" + error.name(), exception);
                }
                return;
        }
    }
}
