/*
 * Hosts the region settings screen. onCreate sets the header title, takes the geo settings manager
 * from the activity component and opens a RegionSettingsFragment whose "open_selection" argument
 * copies the intent flag EXTRA_OPEN_MANUAL_SETTINGS (false when absent). onResume snapshots the
 * region id and the automatic-detection flag. onPause compares that snapshot with fresh values,
 * and on any difference clears the "viewport_info" table and runs the follow-up calls. The
 * lifecycle runs onCreate before onResume and onResume before onPause, so the manager is set and
 * the snapshot is taken before onPause compares against it.
 */
package com.yandex.browser.preferences.activities;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.os.Bundle;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.pdf.find.FindInFileView$2;

import com.google.android.play.core.splitcompat.SplitCompat;
import com.yandex.android.geo.GeoSettingsManager;
import com.yandex.android.websearch.util.Safe;
import com.yandex.asm.context.AsmContextWrapperChain;
import com.yandex.browser.ComponentsUsage;
import com.yandex.browser.config.Config;
import com.yandex.browser.preferences.fragments.RegionSettingsFragment;
import com.yandex.browser.tabs.search2bro.SearchAppOmniboxView;
import com.yandex.yazeka.R;

import ru.rustore.sdk.pushclient.credentials.d;

import yads.PlayerDatabaseHelper;

public class RegionSettingsActivity extends RegionSettingsActivityBase {
    /**
     * Snapshot taken in onResume and compared in onPause, so it holds the values from the start of
     * the current resumed period.
     */
    public boolean mWasAutomaticRegionDetection;
    public int mPreviousRegionId;
    public GeoSettingsManager mGeoSettingsManager;

    @Override
    public final void attachBaseContext(Context base) {
        // The base context is wrapped before it reaches super, and SplitCompat.installActivity
        // then lets this activity reach code and resources from split-installed modules.
        super.attachBaseContext(AsmContextWrapperChain.wrapContext(base));
        SplitCompat.installActivity(this);
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        ComponentsUsage.setComponentsUsed();
        // The base onCreate sets the layout and inflates the header stub, so the header lookups
        // below only find their views after this call.
        super.onCreate(savedInstanceState);
        Config.isBrowser();
        SearchAppOmniboxView header = (SearchAppOmniboxView) Safe.findViewAndCast(this, R.id.n21_header_root);
        TextView titleView = header.findViewById(R.id.n21_header);
        ImageButton startButton = header.findViewById(R.id.n21_header_button_start);
        ImageButton firstEndButton = header.findViewById(R.id.n21_header_button_end_first);
        ImageButton secondEndButton = header.findViewById(R.id.n21_header_button_end_second);
        TextView startText = header.findViewById(R.id.n21_text_button_start);
        TextView endText = header.findViewById(R.id.n21_text_button_end);
        ImageButton headerMenuButton = header.findViewById(R.id.n21_header_menu_button);

        // Sets the title text on the header that the base class has already prepared.
        titleView.setText(R.string.bro_settings_morda_city_title);

        // Must be assigned here, because onResume and onPause read it without a null check.
        mGeoSettingsManager = getComponent().geoSettingsManager();

        boolean openManualInput = getIntent().getBooleanExtra("EXTRA_OPEN_MANUAL_SETTINGS", false);
        Fragment fragment = new RegionSettingsFragment();
        Bundle args = new Bundle();
        args.putBoolean("open_selection", openManualInput);
        fragment.setArguments(args);
        // openFragment puts the fragment on the back stack, so popping it empties the stack and
        // the base listener finishes the activity.
        openFragment(fragment);
    }

    @Override
    public final void onPause() {
        super.onPause();
        Config.isBrowser();
        boolean isAutomaticRegionDetection = mGeoSettingsManager.isDetectingRegionIdAutomatically();
        int currentRegionId = mGeoSettingsManager.getMordaRegionId();
        // Either change counts: for example, an id of 213 at resume and 2 at pause triggers it,
        // and so does switching automatic detection on while the id stays the same.
        if (mPreviousRegionId != currentRegionId || mWasAutomaticRegionDetection != isAutomaticRegionDetection) {
            getComponent();
            FindInFileView$2 cardsStorage = FindInFileView$2.getInstance(this);
            // The object's monitor is held across the whole open, delete and close sequence.
            synchronized (cardsStorage) {
                SQLiteDatabase database = ((PlayerDatabaseHelper) cardsStorage.this$0).getWritableDatabase();
                try {
                    // A null where clause deletes every row; an IllegalStateException is swallowed
                    // so the pause goes on, and finally still closes the database.
                    database.delete("viewport_info", null, null);
                } catch (IllegalStateException e) {
                    // Ignored.
                } finally {
                    database.close();
                }
            }
            // This runs after the lock is released and only when the region state changed.
            cardsStorage.deleteAllUnsupportedCardClasses();
            d.getInstance(this).requestWidgetDataCollection(true, true);
        }
    }

    @Override
    public final void onResume() {
        super.onResume();
        mWasAutomaticRegionDetection = mGeoSettingsManager.isDetectingRegionIdAutomatically();
        mPreviousRegionId = mGeoSettingsManager.getMordaRegionId();
    }
}
