/*
 * Base for confirmation dialog fragments built from arguments that hold string resource ids for
 * the message, an optional note and the two button labels. With a nonzero note id, the note is
 * added on a new line at 80% size and the message above it is made bold. A positive click calls
 * the subclass hook with the fragment tag and then dismisses. A negative click or a cancel only
 * dismisses. Each dismissal uses dismiss when ApplicationStatus reports state 3 for the activity
 * and dismissAllowingStateLoss otherwise.
 */
package com.yandex.browser.ui;

import android.app.Dialog;
import android.content.DialogInterface;
import android.graphics.Typeface;
import android.os.Bundle;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.RelativeSizeSpan;
import android.text.style.StyleSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;

import com.yandex.browser.config.Config;
import com.yandex.browser.utils.AlertDialogBuilder;

import org.chromium.base.ApplicationStatus;

public abstract class ConfirmationDialog extends DialogFragment {

    public ConfirmationDialog() {
        Config.isBrowser();
    }

    @Override
    public final void onCancel(DialogInterface dialogInterface) {
        FragmentActivity activity = getActivity();

        // Without an attached activity there is no state to check, so the dialog is left as is.
        if (activity == null) {
            return;
        }

        if (ApplicationStatus.getStateForActivity(activity) != 3) {
            dismissAllowingStateLoss();
        } else {
            dismiss();
        }
    }

    @Override
    public final Dialog onCreateDialog(Bundle savedInstanceState) {
        Config.isBrowser();
        AlertDialogBuilder builder = new AlertDialogBuilder(getActivity());
        AlertDialog.Builder viewBuilder = (AlertDialog.Builder) builder.alertDialogBuilder;
        // Arguments must be set before the dialog is created. getInt returns 0 for an absent key,
        // and for the note a 0 means no note.
        int titleId = getArguments().getInt("ARG_KEY_MESSAGE_ID");
        int noteId = getArguments().getInt("ARG_KEY_NOTE_ID");

        CharSequence message = getText(titleId);

        if (noteId != 0) {
            CharSequence note = getText(noteId);

            SpannableStringBuilder builder1 = new SpannableStringBuilder();
            builder1.append(message);
            builder1.append("\n");
            builder1.append(note);
            // Example: message "Delete?" (7 chars) and note "Cannot undo" (11). The builder length
            // is 7 + 1 + 11 = 19, so noteStart = 19 - 11 = 8.
            int noteStart = builder1.length() - note.length();
            // The bold span ends at noteStart - 1, so it covers the message (0..7 in the example)
            // but not the newline at index 7.
            builder1.setSpan(new StyleSpan(Typeface.BOLD), 0, noteStart - 1, Spanned.SPAN_INCLUSIVE_INCLUSIVE);
            builder1.setSpan(new RelativeSizeSpan(0.8f), noteStart, builder1.length(), Spanned.SPAN_INCLUSIVE_INCLUSIVE);

            message = builder1;
        }

        builder.setMessage(message);

        int positiveId = getArguments().getInt("ARG_KEY_POSITIVE_TEXT_ID");
        viewBuilder.setPositiveButton(positiveId, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                FragmentActivity activity = getActivity();

                if (activity == null) {
                    return;
                }

                // The subclass hook runs before the dismissal and receives the tag the fragment
                // was shown with.
                onPositiveClick(getTag());

                if (ApplicationStatus.getStateForActivity(activity) != 3) {
                    dismissAllowingStateLoss();
                } else {
                    dismiss();
                }
            }
        });

        int negativeId = getArguments().getInt("ARG_KEY_NEGATIVE_TEXT_ID");
        viewBuilder.setNegativeButton(negativeId, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                FragmentActivity activity = getActivity();

                if (activity == null) {
                    return;
                }

                if (ApplicationStatus.getStateForActivity(activity) != 3) {
                    dismissAllowingStateLoss();
                } else {
                    dismiss();
                }
            }
        });

        // create() returns the wrapper, and the framework dialog is taken from its alertDialog
        // field.
        return builder.create().alertDialog;
    }

    @Override
    public final View onCreateView(LayoutInflater inflater,
            final ViewGroup container, Bundle savedInstanceState) {
        Config.isBrowser();

        return super.onCreateView(inflater, container, savedInstanceState);
    }

    public abstract void onPositiveClick(String tag);
}
