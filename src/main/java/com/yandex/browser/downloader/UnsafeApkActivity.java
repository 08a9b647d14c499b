/*
 * Shows a warning dialog about an unsafe APK download, using the title and two PendingIntents
 * carried in the activity's Intent. The delete button sends the "cancel" PendingIntent and the
 * save button sends the "save" one; each then dismisses the dialog. Any dismissal, including a
 * back-key cancel that sends neither intent, finishes the activity. onCreate and onNewIntent each
 * show a fresh dialog fragment under the same tag.
 */
package com.yandex.browser.downloader;

import android.app.Dialog;
import android.app.PendingIntent;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;

import com.google.android.play.core.splitcompat.SplitCompat;
import com.yandex.asm.context.AsmContextWrapperChain;
import com.yandex.browser.BaseBrowserActivity;
import com.yandex.browser.ComponentsUsage;
import com.yandex.browser.utils.AlertDialogBuilder;
import com.yandex.yazeka.R;

public class UnsafeApkActivity extends BaseBrowserActivity {
    @Override
    public final void attachBaseContext(Context base) {
        // The base context is wrapped before the superclass sees it, and SplitCompat is installed
        // only after, once the activity has a context.
        super.attachBaseContext(AsmContextWrapperChain.wrapContext(base));
        SplitCompat.installActivity(this);
    }

    /**
     * Reads its extras from the host activity's current Intent when the dialog is built, so a
     * replaced Intent affects only dialogs created afterwards.
     */
    public static class UnsafeApkFragment extends DialogFragment {
        @Override
        public final Dialog onCreateDialog(Bundle savedInstanceState) {
            Intent intent = getActivity().getIntent();

            DialogInterface.OnClickListener deleteListener = new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    PendingIntent deleteIntent = intent.getParcelableExtra("cancel");
                    // A PendingIntent that was already cancelled is ignored, and the dialog is
                    // dismissed either way.
                    try {
                        deleteIntent.send();
                    } catch (PendingIntent.CanceledException e) {
                    }
                    dismiss();
                }
            };

            DialogInterface.OnClickListener downloadListener = new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    PendingIntent saveIntent = intent.getParcelableExtra("save");
                    try {
                        saveIntent.send();
                    } catch (PendingIntent.CanceledException e) {
                    }
                    dismiss();
                }
            };
            String title = intent.getStringExtra("title");
            AlertDialogBuilder builder = new AlertDialogBuilder(getActivity(), 3);
            AlertDialog.Builder alertDialogBuilder = (AlertDialog.Builder) builder.alertDialogBuilder;
            alertDialogBuilder.setIcon(R.mipmap.app_icon);
            builder.setTitle(R.string.bro_download_manager_download_unsafe_apk_title);
            builder.setMessage(
                    getActivity().getString(R.string.bro_download_manager_download_apk_message, title));
            // The positive button deletes and the negative button keeps the file, as the listeners
            // show.
            alertDialogBuilder.setPositiveButton(R.string.bro_download_manager_download_unsafe_delete,
                deleteListener
            );
            alertDialogBuilder.setNegativeButton(R.string.bro_download_manager_download_unsafe_save,
                downloadListener
            );
            // Back can cancel the dialog but a touch outside cannot; a cancel still triggers
            // onDismiss, which closes the activity.
            alertDialogBuilder.setCancelable(true);
            Dialog alertDialog = builder.create_2().alertDialog;
            alertDialog.setCanceledOnTouchOutside(false);

            return alertDialog;
        }

        @Override
        public final void onDismiss(DialogInterface dialog) {
            super.onDismiss(dialog);
            // The activity is null once the fragment is detached, so finishing is skipped then.
            if (getActivity() != null) {
                getActivity().finish();
            }
        }
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        ComponentsUsage.setComponentsUsed();
        super.onCreate(savedInstanceState);

        if (getIntent() == (Intent)null) {
            finish();
        }
        new UnsafeApkFragment().show(getSupportFragmentManager(), "unsafe_apk_dialog");
    }

    @Override
    public final void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Replacing the Intent lets the new fragment read this Intent's extras through
        // getActivity().getIntent().
        setIntent(intent);

        if (getIntent() == (Intent)null) {
            finish();
        }
        new UnsafeApkFragment().show(getSupportFragmentManager(), "unsafe_apk_dialog");
    }
}
