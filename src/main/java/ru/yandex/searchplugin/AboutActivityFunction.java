/*
 * Adapts the About screen's two callbacks to a Kotlin Function1, with classId choosing the mode: 0
 * goes back, and any other value builds a device info message and shows it in a dialog. invoke
 * ignores its argument in both modes. The dialog's copy button gets both the activity and the
 * message text, and an OK button sits beside it.
 */
package ru.yandex.searchplugin;

import androidx.appcompat.app.AlertDialog;

import com.yandex.suggest.OmniboxErrorAlert$$ExternalSyntheticLambda0;
import com.yandex.yazeka.R;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import ru.yandex.searchplugin.utils.Device;
import ru.yandex.searchplugin.utils.DialogClickListener;
import ru.yandex.searchplugin.utils.StyledAlertDialogBuilder;

import yads.mx$$ExternalSyntheticLambda0;

public final class AboutActivityFunction implements Function1 {
    /**
     * Picks the branch in invoke; AboutActivity passes 0 for the back button and 1 for the icon
     * tap.
     */
    public final int classId;
    public final AboutActivity activity;

    public AboutActivityFunction(AboutActivity activity, int i) {
        this.classId = i;
        this.activity = activity;
    }

    @Override
    public final Object invoke(Object obj) {
        int i = this.classId;
        AboutActivity aboutActivity = this.activity;
        switch (i) {
            case 0:
                aboutActivity.onBackPressed();
                return Unit.INSTANCE;
            default:
                String str;
                try {
                    // buildInfoMessage may throw InterruptedException without declaring it
                    if (false) {
                        throw (InterruptedException) null;
                    }
                    str = Device.buildInfoMessage(aboutActivity);
                } catch (InterruptedException e) {
                    // On interruption the exception goes to the helper, and invoke returns null
                    // instead of Unit without showing a dialog.
                    mx$$ExternalSyntheticLambda0.m(e);
                    return null;
                }
                StyledAlertDialogBuilder styledAlertDialogBuilder = new StyledAlertDialogBuilder(aboutActivity);
                AlertDialog.Builder builder = styledAlertDialogBuilder.alertDialogBuilder;
                // The title text is passed through wrapText before it is set.
                builder.setTitle(styledAlertDialogBuilder.wrapText(builder.getContext().getText(R.string.dialog_clid_title)));
                styledAlertDialogBuilder.setMessage(str);
                // The copy handler gets the same message string that the dialog shows.
                builder.setPositiveButton(R.string.dialog_copy, new DialogClickListener(0, (Object) aboutActivity, (Object) str));
                builder.setNegativeButton(R.string.dialog_ok, new OmniboxErrorAlert$$ExternalSyntheticLambda0(5));
                styledAlertDialogBuilder.show();
                return Unit.INSTANCE;
        }
    }
}
