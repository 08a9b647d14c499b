/*
 * Shows a non-cancelable dialog telling the user to reinstall or move the browser, and ends the
 * process when the dialog is dismissed. show is the entry point: it defers while the activity is
 * not resumed and skips when a dialog with this tag already exists. Otherwise it reports the event
 * and adds the fragment, and onCreateDialog picks the message from where the app is installed.
 */
package com.yandex.browser.loader;

import android.app.Dialog;
import android.content.DialogInterface;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;

import androidx.appcompat.app.AlertDialog;
import androidx.emoji2.text.EmojiCompatInitializer$1;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;

import com.yandex.browser.BaseBrowserActivity;
import com.yandex.browser.BuildConfig;
import com.yandex.browser.sync.ReportEventBuilder;
import com.yandex.browser.utils.AlertDialogBuilder;
import com.yandex.report.AbstractReporter;
import com.yandex.report.ReportManager;
import com.yandex.yazeka.R;

import java.util.Arrays;

public class ReinstallBrowserDialog extends DialogFragment {
    public static void show(BaseBrowserActivity activity) {
        // When the activity is not resumed, a lifecycle observer is registered, and nothing is
        // shown or reported in this call.
        if (!activity.isActivityResumed()) {
            activity.getLifecycle().addObserver(new EmojiCompatInitializer$1(activity, 3));
            return;
        }

        FragmentManager fm = activity.getSupportFragmentManager();
        // If a fragment already exists under this tag, nothing is reported or shown again.
        if (fm.findFragmentByTag((String) "ReinstallBrowserDialog") == null) {
            AbstractReporter reporter =
                    ReportManager.getReporter((String) "main");
            ReportEventBuilder event =
                    new ReportEventBuilder(reporter, "reinstall dialog shown");
            event.addParameter("app abi", BuildConfig.getCoreArch());
            event.addParameter("device abis", Arrays.asList(Build.SUPPORTED_ABIS));
            event.send();

            // Flushed at once, ahead of the System.exit that dismissing the dialog triggers.
            reporter.flushLogging();

            ReinstallBrowserDialog dialog = new ReinstallBrowserDialog();
            dialog.show(fm, "ReinstallBrowserDialog");
        }
    }

    @Override
    public final Dialog onCreateDialog(Bundle bundle) {
        AlertDialogBuilder builder =
                new AlertDialogBuilder(this.getActivity());
        AlertDialog.Builder alertDialog$Builder = (AlertDialog.Builder) builder.alertDialogBuilder;
        PackageManager packageManager =
                this.getActivity().getApplicationContext().getPackageManager();
        // Installs on /mnt/asec/ live on external storage and need to be moved back.
        boolean isOnExternalStorage;
        try {
            // A source directory under /mnt/asec/ selects the move message. If the package is not
            // found, the reinstall message is used instead.
            isOnExternalStorage = packageManager.getPackageInfo(
                    this.getActivity().getApplicationContext().getPackageName(), 0)
                    .applicationInfo.sourceDir.startsWith("/mnt/asec/");
        }
        catch (PackageManager.NameNotFoundException e) {
            isOnExternalStorage = false;
        }
        if (isOnExternalStorage) {
            builder.setMessage(R.string.bro_alert_move_browser_message);
        } else {
            builder.setMessage(R.string.bro_alert_reinstall_browser_message);
        }
        alertDialog$Builder.setPositiveButton(R.string.bro_alert_reinstall_browser_button_ok, new ReinstallBrowserDialogButtonListener(0));
        // Not cancelable, so back presses and outside taps do not close it; the positive button is
        // the way out.
        alertDialog$Builder.setCancelable(false);
        return builder.create().alertDialog;
    }

    @Override
    public final void onDismiss(DialogInterface dialog) {
        super.onDismiss(dialog);
        // Dismissal by any route ends the process with status 0, after the fragment's own dismiss
        // handling has run.
        System.exit(0);
    }
}
