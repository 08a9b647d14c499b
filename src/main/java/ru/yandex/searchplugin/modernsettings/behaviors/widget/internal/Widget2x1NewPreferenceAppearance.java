/*
 * Supplies the labels, key and visibility for a widget theme list entry, choosing between two
 * widget variants with classId. A value of 0 selects the 2x1 variant and its SmallWidget check;
 * any other value selects the 4x1 variant and its widget classes. The key and title follow that
 * choice. The summary, which the dialog title reuses, resolves to the same theme title string for
 * both variants.
 */
package ru.yandex.searchplugin.modernsettings.behaviors.widget.internal;

import android.app.Activity;

import com.yandex.app.lib.preferences.behavior.ListPreferenceAppearance;
import com.yandex.yazeka.R;

import ru.yandex.searchplugin.SmallWidget;
import ru.yandex.searchplugin.utils.Device;
import ru.yandex.searchplugin.widgets.WidgetClasses;

public final class Widget2x1NewPreferenceAppearance implements ListPreferenceAppearance {

    public final int classId;
    public final Activity mActivity;

    public Widget2x1NewPreferenceAppearance(Activity activity, int wtf) {
        // Only zero versus non-zero matters anywhere in this class: 0 gives the 2x1 key and title,
        // while 1, 5 or -1 all give the 4x1 ones.
        this.classId = wtf;
        this.mActivity = activity;
    }

    @Override
    public String getDialogTitle() {
        // The dialog header reuses the summary text rather than a string of its own.
        return getSummary();
    }

    public int getKeyRes() {
        return this.classId != 0 ? R.string.settings_key_widget_4x1_theme : R.string.settings_key_widget_2x1_theme;
    }

    @Override
    public String getSummary() {
        switch (this.classId) {
            case 0: {
                return this.mActivity.getString(R.string.settings_widget_theme_title);
            }
            default: {
                return this.mActivity.getString(R.string.settings_widget_theme_title);
            }
        }
    }

    @Override
    public String getTitle() {
        switch (this.classId) {
            case 0: {
                return this.mActivity.getString(R.string.settings_widget_2x1_new_title);
            }
            default: {
                return this.mActivity.getString(R.string.settings_widget_4x1_new_title);
            }
        }
    }

    @Override
    public boolean isVisible() {
        Activity activity = this.mActivity;
        boolean v;
        switch (this.classId) {
            case 0: {
                // The 2x1 entry is visible only when Device.getWidgetIds returns a non-empty id
                // array for SmallWidget.
                return Device.getWidgetIds(activity, SmallWidget.class).length != 0;
            }
            default: {
                v = false;
                // Only the first two classes in FOUR_X_ONE_WIDGET_CLASSES are checked, stopping at
                // the first one with ids. For example, no ids for the first class and one id for
                // the second gives true.
                for (int n = 0; n < 2; ++n) {
                    if (Device.getWidgetIds(activity, (WidgetClasses.FOUR_X_ONE_WIDGET_CLASSES[n])).length != 0) {
                        v = true;
                        break;
                    }
                }
                return v;
            }
        }
    }
}
