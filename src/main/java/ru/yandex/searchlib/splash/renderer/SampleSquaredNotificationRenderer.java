/*
 * Squared notification renderer for splash previews. It uses the bar preview settings layout,
 * shows no preferences text and leaves voice intent wiring empty, so the preview's voice button
 * gets no action.
 */
package ru.yandex.searchlib.splash.renderer;

import android.app.PendingIntent;
import android.content.Context;
import android.widget.RemoteViews;

import com.yandex.yazeka.R;

import ru.yandex.searchlib.notification.SquaredNotificationRenderer;
import ru.yandex.searchplugin.morda.div.AccountUserInfo;

public final class SampleSquaredNotificationRenderer extends SquaredNotificationRenderer {
    public SampleSquaredNotificationRenderer(final String pTheme) {
        super(pTheme);
    }

    @Override
    public final String getPrefsText(final Context context) {
        return "";
    }

    @Override
    public final int getLayoutId() {
        return R.layout.searchlib_yandex_bar_preview_settings;
    }

    @Override
    public final void applyVoiceIntent(final RemoteViews remoteViews, final PendingIntent pendingIntent) {}

    /**
     * Returns true for any settings and intent, so the voice button is always reported as shown in
     * the preview.
     */
    @Override
    public final boolean shouldShowVoiceButton(final AccountUserInfo barSettings, final PendingIntent pendingIntent) {
        return true;
    }
}
