/*
 * Provides the shared base for the password-manager screens. It creates the activity only once the
 * browser process is ready, and it replaces the action bar with a custom header that has a back
 * button. The system back, the header button and the home menu item all end in goBackIfAllowed.
 * onCreate reads three flags from the saved state or the launch intent, and goBackIfAllowed uses
 * them to decide among three outcomes: finish at once, let the navigation helper's controller
 * handle back, or reopen the personal data manager settings. Lifecycle callbacks are forwarded to
 * ReportManager, and a settings-opened event is logged once, with that fact kept across
 * recreation.
 */
package com.yandex.browser.preferences.activities;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageButton;

import androidx.appcompat.app.ActionBar;

import coil.util._Collections;

import com.yandex.browser.Yatagan$YazekaAppMainApplicationComponent;
import com.yandex.browser.activity.ComponentBasedActivity;
import com.yandex.browser.config.Config;
import com.yandex.browser.lib.passman.di.PassmanBaseActivityComponent;
import com.yandex.browser.loader.BrowserLoadingController;
import com.yandex.browser.passman.PassmanSettingsNavigationHelper;
import com.yandex.browser.preferences.SettingsOpenHelper;
import com.yandex.browser.preferences.views.BasePreference;
import com.yandex.browser.report.reporter.EventReporter;
import com.yandex.browser.root.MainRoot;
import com.yandex.browser.tabs.search2bro.N21HeaderLayoutHolder;
import com.yandex.browser.tabs.search2bro.SearchAppOmniboxView;
import com.yandex.browser.ui.rootlayout.RootLayoutForActivityWithPopup;
import com.yandex.report.ReportManager;
import com.yandex.yazeka.R;

import flex.utils.android.DimensionKt;

import org.chromium.base.ApplicationStatus;

public abstract class PassmanBaseActivity extends ComponentBasedActivity {

    /**
     * Created in configureViews; while it is still null, both setTitle overloads fall back to the
     * platform title.
     */
    public N21HeaderLayoutHolder mN21HeaderLayoutHolder;
    /**
     * Starts as true, but onCreate overwrites it with the intent extra, which defaults to false.
     */
    public boolean mIsForwardToSettingsOnBack = true;
    /**
     * Set when the settings-opened event has been logged; restored in onCreate, set on the first
     * onResume and saved in onSaveInstanceState.
     */
    public boolean mIsLogged;
    /**
     * When set, goBackIfAllowed finishes at once and consults neither the navigation helper nor
     * the forward flag.
     */
    public boolean mIsStandaloneEditMode;

    /**
     * Inflates the shared layout into the root layout that the component provides, and that root
     * becomes the content view. The header is then reduced to a back-only bar, and the support
     * action bar is hidden so that only this header remains.
     */
    @Override
    public void configureViews() {
        RootLayoutForActivityWithPopup rootLayout = ((PassmanBaseActivityComponent) getComponent()).getRootLayoutForActivityWithPopup();
        Config.isBrowser();
        LayoutInflater.from(rootLayout.mActivity).inflate(R.layout.bro_passman_activity_n21, rootLayout);
        setContentView(rootLayout, new ViewGroup.LayoutParams(-1, -1));
        Config.isBrowser();
        SearchAppOmniboxView headerRoot = (SearchAppOmniboxView) findViewById(R.id.n21_header_root);

        mN21HeaderLayoutHolder = new N21HeaderLayoutHolder(headerRoot);
        N21HeaderLayoutHolder headerLayoutHolder = mN21HeaderLayoutHolder;
        headerLayoutHolder.hideSupplementaryViews();
        ImageButton startImageButton = headerLayoutHolder.startImageButton;
        startImageButton.setImageResource(R.drawable.n21_navigate_back);
        _Collections.setContentDescription(R.string.bro_n21_header_back_description, startImageButton);
        // Goes through onBackPressed rather than goBackIfAllowed, so the click is reported and
        // subclass overrides such as the passwords list controller get the first chance.
        startImageButton.setOnClickListener(v -> onBackPressed());
        startImageButton.setVisibility(View.VISIBLE);
        ((FrameLayout) findViewById(R.id.n21_switch_header_root)).setBackgroundColor(getResources().getColor(R.color.bro_personal_data_background));
        ActionBar supportActionBar = getSupportActionBar();
        if (supportActionBar != null) {
            supportActionBar.hide();
        }
    }

    /**
     * Decides what a back action does. Standalone edit mode finishes; outside the resumed state
     * nothing happens; otherwise the navigation helper's controller is asked first.
     */
    public void goBackIfAllowed() {
        if (mIsStandaloneEditMode) {
            finish();
        } else if (ApplicationStatus.getStateForActivity(this) != 3) {
            // Back navigation is only handled while the activity is resumed.
        } else {
            PassmanSettingsNavigationHelper passmanSettingsNavigationHelper = (PassmanSettingsNavigationHelper) ((PassmanBaseActivityComponent) getComponent()).getPassmanSettingsNavigationHelper().value;
            // Runs when the helper exists and its controller's onBackPressed returned false. The
            // platform back runs, and the container's content description is then refreshed from
            // the now-current preference: its title description if it has no fragment, otherwise
            // cleared.
            if (passmanSettingsNavigationHelper != null && !passmanSettingsNavigationHelper.mPreferencesNavigationController.onBackPressed()) {
                super.onBackPressed();
                BasePreference preference = passmanSettingsNavigationHelper.mPreferencesNavigationController.getCurrentPreference();
                passmanSettingsNavigationHelper.mActivity.findViewById(R.id.bro_prefs_right_list_container).setContentDescription(preference.getFragment() == null ? preference.getTitleDescription() : null);
                return;
            }
            // Reached when the helper is missing or its controller returned true. With the forward
            // flag set, the personal data manager settings open with the "passman" source before
            // this screen finishes.
            if (this.mIsForwardToSettingsOnBack) {
                String otherSettings = SettingsOpenHelper.OTHER_SETTINGS;
                Config.isBrowser();
                SettingsOpenHelper.openPersonalDataManager(this, 0, "passman");
            }
            finish();
        }
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Proceeds only if the browser process is ready or can be started synchronously; otherwise
        // the activity finishes and none of the flags below are read.
        BrowserLoadingController instance = ((Yatagan$YazekaAppMainApplicationComponent) MainRoot.INSTANCE.getComponent()).cacheBrowserLoadingController();
        if (instance.isBrowserProcessReady() || instance.tryStartSync(4)) {
            super.onCreate(savedInstanceState);
            // On API 33 and above the slide-in animation is applied here, and onPause applies the
            // matching slide-out.
            if (Build.VERSION.SDK_INT >= 33) {
                overridePendingTransition(R.anim.slide_in_right, R.anim.no_anim);
            }
            ReportManager.onActivityCreate(this, savedInstanceState);
            Intent intent = getIntent();
            boolean logged = false;
            boolean z = false;
            // The logged flag prefers saved state over the intent, so a recreated activity does
            // not log the settings-opened event a second time. The key is the same string that
            // onSaveInstanceState writes.
            if (savedInstanceState != null) {
                logged = savedInstanceState.getBoolean("com.yandex.browser.preferences.activities.SettingsActivity.logged", false);
            } else if (intent != null) {
                try {
                    logged = intent.getBooleanExtra("com.yandex.browser.preferences.activities.SettingsActivity.logged", false);
                } catch (RuntimeException e) {
                    // Unreadable extras: keep the default value.
                }
            }

            mIsLogged = logged;

            // The forward and standalone flags come only from the intent, even on recreation; an
            // extra that cannot be read leaves them false.
            boolean forwardBack = false;
            if (intent != null) {
                try {
                    forwardBack = intent.getBooleanExtra("forward_to_setting_on_back", false);
                } catch (RuntimeException e) {
                    forwardBack = false;
                }
            }
            mIsForwardToSettingsOnBack = forwardBack;
            if (intent != null) {
                try {
                    z = intent.getBooleanExtra("standalone_edit_mode", false);
                } catch (RuntimeException e2) {
                    // Unreadable extras: keep the default value.
                }
            }
            mIsStandaloneEditMode = z;
            return;
        }
        finish();
    }

    /**
     * Reports a back event that is distinct from the home-arrow event, then runs the shared back
     * logic.
     */
    @Override
    public void onBackPressed() {
        ((Yatagan$YazekaAppMainApplicationComponent) MainRoot.INSTANCE.getComponent()).cacheEventReporter();
        EventReporter.reportEvent("back pressed");
        goBackIfAllowed();
    }

    @Override
    public final void onDestroy() {
        ReportManager.onActivityDestroy(this);
        super.onDestroy();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Only the home item is handled here; every other item goes to the superclass.
        if (item.getItemId() == android.R.id.home) {
            ((Yatagan$YazekaAppMainApplicationComponent) MainRoot.INSTANCE.getComponent()).cacheEventReporter();
            EventReporter.reportEvent("back arrow pressed");
            goBackIfAllowed();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public final void onPause() {
        ReportManager.onActivityPause(this);
        if (Build.VERSION.SDK_INT >= 33) {
            overridePendingTransition(R.anim.no_anim, R.anim.slide_out_right);
        }
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
        ReportManager.onActivityResume(this);
        // Because the flag is saved and restored, the event is logged once per screen, across
        // recreations as well.
        if (!mIsLogged) {
            DimensionKt.logSettingsOpened();
            mIsLogged = true;
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        // Saves the logged flag under the key that onCreate reads, and lets the navigation
        // controller add its own state when the helper exists.
        outState.putBoolean("com.yandex.browser.preferences.activities.SettingsActivity.logged", mIsLogged);
        PassmanSettingsNavigationHelper passmanSettingsNavigationHelper = (PassmanSettingsNavigationHelper) ((PassmanBaseActivityComponent) getComponent()).getPassmanSettingsNavigationHelper().value;
        if (passmanSettingsNavigationHelper != null) {
            passmanSettingsNavigationHelper.mPreferencesNavigationController.onSaveInstanceState(outState);
        }
        super.onSaveInstanceState(outState);
    }

    @Override
    public final void onStart() {
        super.onStart();
        ReportManager.onActivityStart(this);
    }

    @Override
    public final void onStop() {
        ReportManager.onActivityStop(this);
        super.onStop();
    }

    /**
     * Both overloads put the text into the header and request a relayout of the header root so
     * that it is measured again.
     */
    @Override
    public final void setTitle(int titleId) {
        N21HeaderLayoutHolder n21HeaderLayoutHolder = mN21HeaderLayoutHolder;
        if (n21HeaderLayoutHolder != null) {
            n21HeaderLayoutHolder.headerView.setText(titleId);
            n21HeaderLayoutHolder.rootView.requestLayout();
            return;
        }
        super.setTitle(titleId);
    }

    @Override
    public final void setTitle(CharSequence title) {
        N21HeaderLayoutHolder n21HeaderLayoutHolder = mN21HeaderLayoutHolder;
        if (n21HeaderLayoutHolder != null) {
            n21HeaderLayoutHolder.headerView.setText(title);
            n21HeaderLayoutHolder.rootView.requestLayout();
            return;
        }
        super.setTitle(title);
    }
}
