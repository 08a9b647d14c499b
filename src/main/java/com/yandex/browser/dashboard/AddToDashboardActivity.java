/*
 * Activity for the add-to-dashboard screen that only proceeds once the browser loader can start
 * synchronously. onCreate marks components as used and asks the cached loading controller to
 * start, finishing at once if that fails. Otherwise it reads the launch extras, stores the
 * scroll-on-exit flag and inflates its layout before asking for its component. onBackPressed
 * checks that flag, so it relies on onCreate having set it.
 */
package com.yandex.browser.dashboard;

import android.content.Intent;
import android.os.Bundle;

import com.yandex.browser.Yatagan$YazekaAppMainApplicationComponent;
import com.yandex.browser.ComponentsUsage;
import com.yandex.browser.loader.BaseActivityWithLoader;
import com.yandex.browser.loader.BaseActivityWithLoaderComponent;
import com.yandex.browser.root.MainRoot;
import com.yandex.yazeka.R;

import java.util.NoSuchElementException;

public class AddToDashboardActivity extends BaseActivityWithLoader {

    public boolean mScrollToDashboardOnExit;

    public static void getAddToDashboardComponent() {
        MainRoot.INSTANCE.getComponent().getClass();
        throw new NoSuchElementException("No value present");
    }

    @Override
    public final BaseActivityWithLoaderComponent create() {
        MainRoot.INSTANCE.getComponent().getClass();
        finish();
        return null;
    }

    @Override
    public final void onBackPressed() {
        if (this.mScrollToDashboardOnExit) {
            getAddToDashboardComponent();
            throw null;
        }
        super.onBackPressed();
    }

    @Override
    public final void onCreate(Bundle bundle) {
        ComponentsUsage.setComponentsUsed();
        super.onCreate(bundle);
        // A false result from tryStartSync(4) means the loader could not start, so the activity
        // closes before reading any extras or inflating a view.
        if (!((Yatagan$YazekaAppMainApplicationComponent) MainRoot.INSTANCE.getComponent()).cacheBrowserLoadingController().tryStartSync(4)) {
            finish();
            return;
        }
        Intent intent = getIntent();
        if (intent.getStringExtra("url") != null) {
            intent.getIntExtra("position", -1);
            intent.getStringExtra("title");
        }
        getIntent().getStringExtra("categoryId");
        getIntent().getStringExtra("launchSource");
        // Defaults to false when the extra is absent, so back then falls through to the default
        // super.onBackPressed handling.
        this.mScrollToDashboardOnExit = getIntent().getBooleanExtra("scrollToDashboard", false);
        setContentView(R.layout.add_to_dashboard_content_view);
        getAddToDashboardComponent();
        throw null;
    }

    @Override
    public final void onResume() {
        super.onResume();
        getAddToDashboardComponent();
        throw null;
    }
}
