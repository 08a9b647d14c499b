/*
 * Action performer holding one text value, with behaviour chosen by $r8$classId. Id 0 copies the
 * text to the clipboard and shows a toast, in the Activity overload. Id 1 returns the text to the
 * calling activity as its result and finishes it, in the FragmentActivity overload. In each
 * overload the other ids either do nothing or defer to the superclass.
 */
package com.yandex.imagesearch.qr.ui;

import android.app.Activity;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Intent;
import android.widget.Toast;

import androidx.fragment.app.FragmentActivity;

import com.yandex.alicekit.core.interfaces.UriHandler;
import com.yandex.yazeka.R;

public final class QrActionPerformer$CopyTextPerformer extends QrActionPerformer {
    public final int $r8$classId;
    public final String mTextData;

    public QrActionPerformer$CopyTextPerformer(String str, int i) {
        this.$r8$classId = i;
        this.mTextData = str;
    }

    @Override
    public void perform(Activity activity) {
        switch (this.$r8$classId) {
            case 0:
                // getSystemService may return null; the copy and the toast are then both skipped
                // without notice.
                ClipboardManager clipboardManager = (ClipboardManager) activity.getSystemService("clipboard");
                if (clipboardManager != null) {
                    clipboardManager.setPrimaryClip(ClipData.newPlainText("qrcode", this.mTextData));
                    // Duration 0 is Toast.LENGTH_SHORT.
                    Toast.makeText(activity, R.string.qr_action_copied, 0).show();
                    return;
                }
                return;
            default:
                return;
        }
    }

    @Override
    public void perform(FragmentActivity fragmentActivity, UriHandler uriHandler) {
        switch (this.$r8$classId) {
            case 1:
                Intent intent = new Intent();
                intent.putExtra("extra.return_qr_value", this.mTextData);
                // -1 is Activity.RESULT_OK, so the caller receives the text under
                // extra.return_qr_value. The activity finishes right after.
                fragmentActivity.setResult(-1, intent);
                fragmentActivity.finish();
                return;
            default:
                super.perform(fragmentActivity, uriHandler);
                return;
        }
    }
}
