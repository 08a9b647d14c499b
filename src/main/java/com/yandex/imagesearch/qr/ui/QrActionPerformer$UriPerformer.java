/*
 * Runs the action of a QR result, with behaviour chosen by $r8$classId. The FragmentActivity
 * overload handles id 0 by offering the URI to the app's UriHandler, and falls back to a VIEW
 * intent. The Activity overload starts an intent for id 1, or for id 2 shows a dialog listing the
 * phone numbers. Each overload ignores or defers the ids it does not handle, so callers must use
 * the overload that matches the id.
 */
package com.yandex.imagesearch.qr.ui;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.ListView;

import androidx.appcompat.app.AlertDialog;

import androidx.fragment.app.FragmentActivity;

import com.yandex.alicekit.core.interfaces.UriHandler;

import ru.yandex.searchplugin.utils.DialogClickListener;

/**
 * The type of mUri depends on $r8$classId: a Uri for 0, an Intent for 1, and the QrPhoneNumbers
 * offered in a dialog for 2.
 */
public final class QrActionPerformer$UriPerformer extends QrActionPerformer {
    public final int $r8$classId;
    public final Object mUri;

    public QrActionPerformer$UriPerformer(Object obj, int i) {
        this.$r8$classId = i;
        this.mUri = obj;
    }

    @Override
    public void perform(Activity activity) {
        int i = this.$r8$classId;
        Object obj = this.mUri;
        switch (i) {
            case 1:
                QrActionPerformer.safeStartIntent(activity, (Intent) obj);
                return;
            case 2:
                AlertDialog.Builder alertDialog$Builder = new AlertDialog.Builder(activity);
                CharSequence[] charSequenceArr = ((QrPhoneNumbers) obj).numbers;
                // The click listener receives the activity and this performer, so it can act on
                // the chosen number.
                DialogClickListener lambda = new DialogClickListener(2, activity, this);
                alertDialog$Builder.setItems(charSequenceArr, lambda);
                AlertDialog create = alertDialog$Builder.create();
                // The list view and buttons are read only after show, once the dialog has built
                // its views.
                create.show();
                ListView listView = create.getListView();
                // -1, -2 and -3 are the Android dialog button ids for positive, negative and
                // neutral; slot 0 of the four-element view array is the list itself.
                int[] iArr = {-1, -2, -3};
                View[] viewArr = new View[4];
                viewArr[0] = listView;
                for (int i2 = 0; i2 < 3; i2++) {
                    viewArr[i2 + 1] = create.getButton(iArr[i2]);
                }
                for (int i3 = 0; i3 < 4; i3++) {
                    View view = viewArr[i3];
                    // Buttons that were never set come back null and are skipped.
                    if (view != null) {
                        // The view then drops touches received while another window covers it.
                        view.setFilterTouchesWhenObscured(true);
                    }
                }
                return;
            default:
                return;
        }
    }

    @Override
    public void perform(FragmentActivity fragmentActivity, UriHandler uriHandler) {
        switch (this.$r8$classId) {
            case 0:
                Uri uri = (Uri) this.mUri;
                // When the handler reports the URI as handled, no intent is sent; otherwise an
                // ACTION_VIEW intent with the URI as data is started through safeStartIntent.
                if (uriHandler.handleUri(uri, null)) {
                    return;
                }
                Intent action = new Intent("android.intent.action.VIEW").setData(uri);
                QrActionPerformer.safeStartIntent(fragmentActivity, action);
                return;
            default:
                super.perform(fragmentActivity, uriHandler);
                return;
        }
    }
}
