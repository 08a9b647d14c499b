package com.yandex.browser.turboapps;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentActivity;

import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.yandex.alice.DialogSession;
import com.yandex.alice.huawei.AliceHuaweiPromoDialog;
import com.yandex.browser.activator.Activator;
import com.yandex.browser.books.tts.promo.VocalizationPromoPopupView;
import com.yandex.browser.ytp.YtpActivationListener$ActivationHandler;
import com.yandex.divpro.ScreenInfo;
import com.yandex.iot.flavor.config.FlavorConfig;
import com.yandex.passport.internal.ui.util.SingleLiveEvent$$ExternalSyntheticLambda0;
import com.yandex.smartcam.analytics.LogsProviderImpl$$ExternalSyntheticLambda44;
import com.yandex.smartcamera.divpro.wrapper.DivProFullscreenPresenter;

import kotlin.jvm.functions.Function1;

/**
 * Dismiss listener shared by five unrelated dialogs. $r8$classId picks the cleanup, and the types
 * of f$0 and f$1 depend on that case.
 */
public final class TurboAppActionMenuHelperKt$$ExternalSyntheticLambda1 implements DialogInterface.OnDismissListener {
    public final /* synthetic */ int $r8$classId;
    public final /* synthetic */ Object f$0;
    public final /* synthetic */ Object f$1;

    public /* synthetic */ TurboAppActionMenuHelperKt$$ExternalSyntheticLambda1(int i, Object obj, Object obj2) {
        this.$r8$classId = i;
        this.f$0 = obj;
        this.f$1 = obj2;
    }

    @Override // android.content.DialogInterface.OnDismissListener
    public final void onDismiss(DialogInterface dialogInterface) {
        // Ids must match those given at construction. Any id other than 0–3 runs the
        // AliceHuaweiPromoDialog branch.
        switch (this.$r8$classId) {
            case 0:
                DialogSession dialogSession = (DialogSession) this.f$0;
                YtpActivationListener$ActivationHandler ytpActivationListener$1 = (YtpActivationListener$ActivationHandler) this.f$1;
                ((Activator) dialogSession.preferences).removeActivationListener(ytpActivationListener$1);
                break;
            case 1:
                VocalizationPromoPopupView vocalizationPromoPopupView = (VocalizationPromoPopupView) this.f$0;
                SingleLiveEvent$$ExternalSyntheticLambda0 singleLiveEvent$$ExternalSyntheticLambda0 = (SingleLiveEvent$$ExternalSyntheticLambda0) this.f$1;
                // Detaches the theme observer so the popup view gets no updates after dismissal.
                vocalizationPromoPopupView.theme.removeObserver(singleLiveEvent$$ExternalSyntheticLambda0);
                break;
            case 2:
                FlavorConfig flavorConfig = (FlavorConfig) this.f$0;
                BottomSheetDialog bottomSheetDialog = (BottomSheetDialog) this.f$1;
                // The callback is optional and only runs when set. It receives the dismissed
                // sheet.
                Function1 function1 = (Function1) flavorConfig.quasarCloudUrl;
                if (function1 != null) {
                    function1.invoke(bottomSheetDialog);
                }
                flavorConfig.captiveUrl = null;
                break;
            case 3:
                DivProFullscreenPresenter divProFullscreenPresenter = (DivProFullscreenPresenter) this.f$0;
                ScreenInfo screenInfo = (ScreenInfo) this.f$1;
                LogsProviderImpl$$ExternalSyntheticLambda44 logsProviderImpl$$ExternalSyntheticLambda44 = divProFullscreenPresenter.onDismiss;
                // The dismiss callback is optional and receives screenInfo. Afterwards the
                // presenter drops its dialog reference.
                if (logsProviderImpl$$ExternalSyntheticLambda44 != null) {
                    logsProviderImpl$$ExternalSyntheticLambda44.invoke(screenInfo);
                }
                divProFullscreenPresenter.dialog = null;
                break;
            default:
                Dialog dialog = (AliceHuaweiPromoDialog) this.f$0;
                FragmentActivity fragmentActivity = (FragmentActivity) this.f$1;
                Context context = dialog.getContext();
                // A non-zero result means not granted (PERMISSION_GRANTED is 0). Only then is
                // RECORD_AUDIO requested.
                if (ContextCompat.checkSelfPermission(context, "android.permission.RECORD_AUDIO") != 0) {
                    ActivityCompat.requestPermissions(fragmentActivity, new String[]{"android.permission.RECORD_AUDIO"}, 0);
                    break;
                }
                break;
        }
    }
}
