/*
 * Preference row for one conflicting key, whose widget is a close button. ConflictsObserver
 * matches the row's key to show or hide it, and a tap on the button is forwarded to
 * mCloseClickListener with the row itself as argument.
 */
package com.yandex.browser.passman.conflicts;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.galraro.logging.LogLevel$ViewUtils;
import com.yandex.browser.preferences.views.BasePreference$OnPreferenceClickListener;
import com.yandex.browser.preferences.views.Preference;
import com.yandex.yazeka.R;

public final class ConflictViewsProvider$ConflictPreference extends Preference {
    /**
     * Compared by content with Arrays.equals against the public keys of the current conflicts.
     */
    public byte[] mConflictKey;
    public BasePreference$OnPreferenceClickListener mCloseClickListener;

    @Override
    public final View getWidget(ViewGroup parent) {
        ImageView closeView =
            (ImageView) LogLevel$ViewUtils.inflate(parent, R.layout.bro_settings_item_close, parent, false);
        // mCloseClickListener is read only at click time, so it must be set before the user can
        // tap; if it is still null the tap throws.
        closeView.setOnClickListener(v -> mCloseClickListener.onPreferenceClick(this));
        return closeView;
    }

    public ConflictViewsProvider$ConflictPreference(Context context) {
        super(context);
    }
}
