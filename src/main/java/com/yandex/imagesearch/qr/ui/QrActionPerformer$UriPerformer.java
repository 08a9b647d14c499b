package com.yandex.imagesearch.qr.ui;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

import androidx.appcompat.app.AlertController;

import androidx.appcompat.app.AlertDialog;

import androidx.fragment.app.FragmentActivity;

import coil.decode.DecodeUtils;

import com.yandex.alicekit.core.interfaces.UriHandler;
import com.yandex.div.legacy.DivInternalLogger;

import ru.yandex.searchplugin.utils.DialogUtils$$ExternalSyntheticLambda1;

/**
 * The type of mUri depends on $r8$classId: a Uri for 0, an Intent for 1, and a DivInternalLogger
 * whose reporterLazy holds the dialog items for 2.
 */
public final class QrActionPerformer$UriPerformer extends DecodeUtils {
    public final int $r8$classId;
    public final Object mUri;

    public QrActionPerformer$UriPerformer(Object obj, int i) {
        this.$r8$classId = i;
        this.mUri = obj;
    }

    @Override // coil.decode.DecodeUtils
    public void perform(Activity activity) {
        int i = this.$r8$classId;
        Object obj = this.mUri;
        switch (i) {
            case 1:
                DecodeUtils._$$Nest$smsafeStartIntent(activity, (Intent) obj);
                return;
            case 2:
                AlertDialog.Builder alertDialog$Builder = new AlertDialog.Builder(activity);
                // reporterLazy must hold a CharSequence array here, or the cast throws.
                CharSequence[] charSequenceArr = (CharSequence[]) ((DivInternalLogger) obj).reporterLazy;
                DialogUtils$$ExternalSyntheticLambda1 lambda = new DialogUtils$$ExternalSyntheticLambda1(2, activity, this);
                AlertController.AlertParams alertController$AlertParams = alertDialog$Builder.P;
                alertController$AlertParams.mItems = charSequenceArr;
                alertController$AlertParams.mOnClickListener = lambda;
                AlertDialog create = alertDialog$Builder.create();
                // The dialog's list view and buttons exist only after show(), so they are
                // collected afterwards.
                create.show();
                AlertController.RecycleListView listView = create.mAlert.mListView;
                // -1, -2 and -3 are DialogInterface.BUTTON_POSITIVE, BUTTON_NEGATIVE and
                // BUTTON_NEUTRAL. Buttons the dialog lacks come back null and are skipped below.
                int[] iArr = {-1, -2, -3};
                View[] viewArr = new View[4];
                viewArr[0] = listView;
                for (int i2 = 0; i2 < 3; i2++) {
                    viewArr[i2 + 1] = create.getButton(iArr[i2]);
                }
                for (int i3 = 0; i3 < 4; i3++) {
                    View view = viewArr[i3];
                    if (view != null) {
                        // Touches are dropped while another window covers the view, so an overlay
                        // cannot make the user pick an item unseen.
                        view.setFilterTouchesWhenObscured(true);
                    }
                }
                return;
            default:
                return;
        }
    }

    @Override // coil.decode.DecodeUtils
    public void perform(FragmentActivity fragmentActivity, UriHandler uriHandler) {
        switch (this.$r8$classId) {
            case 0:
                Uri uri = (Uri) this.mUri;
                // The host's handler gets the first try. Only if it declines is a plain VIEW
                // intent started.
                if (uriHandler.handleUri(uri, null)) {
                    return;
                }
                Intent action = new Intent("android.intent.action.VIEW").setData(uri);
                DecodeUtils._$$Nest$smsafeStartIntent(fragmentActivity, action);
                return;
            default:
                super.perform(fragmentActivity, uriHandler);
                return;
        }
    }
}
