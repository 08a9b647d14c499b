/*
 * Provides two install-result listener behaviours, picked by which constructor ran. The Context
 * constructor (classId 0) keeps the application context and shows a long toast describing the
 * result, but only for installs the user did not start. The array constructor (classId 1) keeps
 * the listeners as a list and forwards each callback to every non-null listener, in array order.
 */
package ru.yandex.searchlib.widget;

import android.content.Context;
import android.widget.Toast;

import com.yandex.yazeka.R;

import java.util.Arrays;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;

import ru.yandex.searchlib.widget.autoinstall.AppWidgetInstallListener;

public final class CommonWidgetInstaller$WidgetInstallToast implements AppWidgetInstallListener {
    public final Object mAppContext;
    public final int classId;

    public CommonWidgetInstaller$WidgetInstallToast(Context context) {
        this.classId = 0;
        this.mAppContext = context.getApplicationContext();
    }

    public CommonWidgetInstaller$WidgetInstallToast(AppWidgetInstallListener[] listeners) {
        this.classId = 1;
        // An empty array maps to the shared immutable empty list; otherwise Arrays.asList wraps
        // the array itself, so later changes to its slots are seen by the loop below.
        this.mAppContext = (List) (listeners.length == 0 ? Collections.EMPTY_LIST : Arrays.asList(listeners));
    }

    @Override
    public void onAppWidgetInstalled(String packageName, String widgetClassName, int result, int[] appWidgetIds, boolean byUser) {
        switch (this.classId) {
            case 0:
                // Installs started by the user get no toast from this listener.
                if (!byUser) {
                    int messageId = 0;
                    switch (result) {
                        case 0:
                            messageId = R.string.searchlib_widget_install_result_successful;
                            break;
                        case 1:
                            messageId = R.string.searchlib_widget_install_result_already_installed;
                            break;
                        case 2:
                            messageId = R.string.searchlib_widget_install_result_unavailable;
                            break;
                        case 3:
                            messageId = R.string.searchlib_widget_install_result_failed;
                            break;
                        // Result codes outside 0 to 3, for example 4, end the call without a
                        // toast.
                        default:
                            return;
                    }
                    // A duration of 1 is Toast.LENGTH_LONG.
                    Toast.makeText((Context)this.mAppContext, messageId, 1).show();
                }
                break;
            default:
                Iterator iterator = ((List) this.mAppContext).iterator();
                while (iterator.hasNext()) {
                    AppWidgetInstallListener listener = (AppWidgetInstallListener)iterator.next();
                    // Null entries are skipped, so one empty slot does not stop the remaining
                    // listeners from being called.
                    if (listener != null) {
                        listener.onAppWidgetInstalled(packageName, widgetClassName, result, appWidgetIds, byUser);
                    }
                }
        }
    }
}
