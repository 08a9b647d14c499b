/*
 * Drives the in-app update panel through click handling. Any click on a view bound to this
 * listener hides the panel and clears the flag that would show it again. Only the update button
 * goes further: it opens the app's market page when Google Play is installed, else the
 * download_url preference if one is stored.
 */
package ru.yandex.searchplugin.update;

import android.content.Context;
import android.view.View;

import com.yandex.alice.icon.AliceIconPreferences;
import com.yandex.browser.utils.DaggerKt;
import com.yandex.yazeka.R;

import ru.yandex.searchplugin.utils.Device;

public final class ApplicationUpdateController implements View.OnClickListener {
    public final Context mContext;
    public final View mUpdateViewWrapper;
    /**
     * Starts false and is set false on every click; no code shown here sets it true.
     */
    public boolean mUpdatePanelShouldBeShownAgain = false;
    public final AliceIconPreferences mPreferencesManager;

    public ApplicationUpdateController(View updateViewWrapper, Context context) {
        mUpdateViewWrapper = updateViewWrapper;
        // Keeps the application context, not the given one, for later launches.
        mContext = context.getApplicationContext();
        mPreferencesManager = AliceIconPreferences.getInstance(context);
    }

    @Override
    public final void onClick(View view) {
        mUpdatePanelShouldBeShownAgain = false;
        // 8 is View.GONE, so the wrapper is hidden for every button, not only for update.
        mUpdateViewWrapper.setVisibility(8);
        if (view.getId() == R.id.update_app_morda_panel_update_btn) {
            Context context = this.mContext;
            if (DaggerKt.isGooglePlayMarketInstalled(context)) {
                Device.launchMarket(context, context.getPackageName(), null, null);
                return;
            }
            // With no market and no stored URL, the click only hides the panel.
            String uri = this.mPreferencesManager.mPreferences.getString("download_url", null);
            if (uri != null) {
                Device.openLink(context, uri);
            }
        }
    }
}
