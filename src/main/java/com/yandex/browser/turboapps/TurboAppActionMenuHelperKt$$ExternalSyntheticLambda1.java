package com.yandex.browser.turboapps;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentActivity;

import com.yandex.alice.huawei.AliceHuaweiPromoDialog;
import com.yandex.browser.books.tts.promo.VocalizationPromoPopupView;
import com.yandex.passport.internal.ui.util.SingleLiveEvent$$ExternalSyntheticLambda0;

/**
 * Dismiss listener shared by unrelated dialogs. $r8$classId picks the cleanup, and the types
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
        // Ids must match those given at construction. Any id other than 1 runs the
        // AliceHuaweiPromoDialog branch.
        switch (this.$r8$classId) {
            // Id 0 (an activation listener removal that reads the dialog session's preferences as an Activator) is created by no file: cut.
            case 1:
                VocalizationPromoPopupView vocalizationPromoPopupView = (VocalizationPromoPopupView) this.f$0;
                SingleLiveEvent$$ExternalSyntheticLambda0 singleLiveEvent$$ExternalSyntheticLambda0 = (SingleLiveEvent$$ExternalSyntheticLambda0) this.f$1;
                // Detaches the theme observer so the popup view gets no updates after dismissal.
                vocalizationPromoPopupView.theme.removeObserver(singleLiveEvent$$ExternalSyntheticLambda0);
                break;
            // Id 2 (a sheet callback read from FlavorConfig.quasarCloudUrl, a String) is created by no file: cut.
            // Id 3 (the DivPro presenter's dismiss, over its private onDismiss and dialog) is created by no file: cut.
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
