/*
 * Runs setup once native initialization has finished for an activity, with the class id choosing
 * one of three behaviors over two untyped slots. Id 0 sets up the standalone tab activity header:
 * an import banner, a titled header, or a hidden action bar, depending on intent extras. Id 1 logs
 * the import flow start and observes the binder's state for the import activity. Any other id
 * connects a single-active-tab controller to a save-card coordinator. The meaning of
 * singleTabLayoutView and activity depends on the id, and each branch casts them accordingly.
 */
package com.yandex.browser.singletab;

import android.content.Intent;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.app.ActionBar;
import androidx.lifecycle.LiveData;
import androidx.pdf.compose.PdfViewerKt$$ExternalSyntheticLambda1;

import com.yandex.browser.StandaloneTabActivity;
import com.yandex.browser.download.manager.UtilsKt$sam$i$androidx_lifecycle_Observer$0;
import com.yandex.browser.lib.dataimport.ImportGoogleDataActivity$ImportState;
import com.yandex.browser.base.lifecycle.ActivityCreateWithNative;
import com.yandex.browser.books.tts.PlayerSpeed$EnumUnboxingLocalUtility;
import com.yandex.browser.customtab.CustomTabCallbackDispatcher$$ExternalSyntheticLambda0;
import com.yandex.browser.iot.IotFragmentVisibilityImpl$$ExternalSyntheticLambda0;
import com.yandex.browser.lib.dataimport.ImportGoogleDataActivity;
import com.yandex.browser.lib.dataimport.data.ImportGoogleDataBinder;
import com.yandex.browser.passman.cardman.CardmanSaveCardCoordinator;
import com.yandex.divpro.ShowSource;
import com.yandex.report.AbstractReporter;
import com.yandex.report.ReportManager;
import com.yandex.yazeka.R;

public final class StandaloneTabActivityTabOffsetsController implements ActivityCreateWithNative {

    public final int $r8$classId;
    /**
     * Holds the import activity for id 1 and the active-tab controller for the default case; it is
     * unused for id 0.
     */
    public final Object singleTabLayoutView;
    /**
     * Holds the standalone tab activity for id 0, the import binder for id 1, and the save-card
     * coordinator otherwise.
     */
    public final Object activity;

    public StandaloneTabActivityTabOffsetsController(int classId, Object singleTabLayoutView, Object activity) {
        this.$r8$classId = classId;
        this.singleTabLayoutView = singleTabLayoutView;
        this.activity = activity;
    }

    /**
     * Fixes the id at 1 so the import branch runs; the state argument is not stored.
     */
    public StandaloneTabActivityTabOffsetsController(ImportGoogleDataActivity importActivity,
            ImportGoogleDataBinder binder, ImportGoogleDataActivity$ImportState state) {
        this.$r8$classId = 1;
        this.singleTabLayoutView = importActivity;
        this.activity = binder;
    }

    @Override
    public final void onActivityCreateWithNative(Bundle savedInstanceState) {
        // The class id selects which of the combined controllers this instance acts as.
        switch (this.$r8$classId) {
            case 0: {
                StandaloneTabActivity activity = (StandaloneTabActivity) this.activity;
                Intent intent = activity.getIntent();
                if (intent.getBooleanExtra("IMPORT_GOOGLE_DATA_FLOW", false)) {
                    View view = activity.getLayoutInflater().inflate(R.layout.import_google_auth_banner_layout, null);
                    // The banner spans the full width and wraps its height.
                    activity.addContentView(view, new ViewGroup.LayoutParams(-1, -2));
                    view.addOnLayoutChangeListener(new DispatchingLayoutChangeListener(3, this, view));
                    TypedValue typedValue = new TypedValue();
                    // The actionBarSize attribute resolves to a dimension resource id, which is
                    // then read as pixels and handed with the banner to the header callback.
                    activity.getTheme().resolveAttribute(android.R.attr.actionBarSize, typedValue, true);
                    int actionBarHeight = activity.getResources().getDimensionPixelSize(typedValue.resourceId);
                    ShowSource.prepareStandaloneTabActivityHeader(activity, intent.getStringExtra("title"),
                            new PdfViewerKt$$ExternalSyntheticLambda1(view, actionBarHeight, 11));
                } else if (intent.getStringExtra("title") != null) {
                    ShowSource.prepareStandaloneTabActivityHeader(activity, intent.getStringExtra("title"),
                            new UtilsKt$$ExternalSyntheticLambda1(this, 11));
                } else {
                    // With neither the import flow nor a title, the action bar is hidden if the
                    // activity has one.
                    ActionBar supportActionBar = activity.getSupportActionBar();
                    if (supportActionBar != null) {
                        supportActionBar.hide();
                    }
                }
                return;
            }
            case 1: {
                ImportGoogleDataActivity importActivity = (ImportGoogleDataActivity) this.singleTabLayoutView;
                // Logging happens only on a first creation; recreation with saved state does not
                // log the start event again.
                if (savedInstanceState == null) {
                    String launchSource = importActivity.getIntent().getStringExtra("import_google_launch_source");
                    AbstractReporter abstractReporter = ReportManager.getReporter("main");
                    if (launchSource != null) {
                        // A launch source, when present, is attached as an event parameter;
                        // otherwise the bare event is logged.
                        PlayerSpeed$EnumUnboxingLocalUtility.logReportEvent(abstractReporter, "launch_source", launchSource, "googleimport_start_on_promo");
                    } else {
                        abstractReporter.logEvent("googleimport_start_on_promo");
                    }
                }
                LiveData state = ((ImportGoogleDataBinder) this.activity).getState();
                IotFragmentVisibilityImpl$$ExternalSyntheticLambda0 updateUi = new IotFragmentVisibilityImpl$$ExternalSyntheticLambda0(this, 9);
                // The import activity is the lifecycle owner, so LiveData delivers updates only
                // while it is started and drops the observer when it is destroyed.
                state.observe(importActivity, new UtilsKt$sam$i$androidx_lifecycle_Observer$0(updateUi, 25));
                return;
            }
            default: {
                SingleActiveTabController activeTabController = (SingleActiveTabController) this.singleTabLayoutView;
                CustomTabCallbackDispatcher$$ExternalSyntheticLambda0 callback = new CustomTabCallbackDispatcher$$ExternalSyntheticLambda0(this, 2);
                // The callback registered on the controller's observer list covers later
                // notifications, while the direct bind below covers the tab that is already
                // active.
                activeTabController.mObserverList.addObserver(callback);
                CardmanSaveCardCoordinator saveCardCoordinator = (CardmanSaveCardCoordinator) this.activity;
                StandaloneTab activeTab = activeTabController.mActiveTab;
                // With no active tab, the coordinator is bound to null.
                saveCardCoordinator.bindWebContents(activeTab != null ? activeTab.mTab.getWebContents() : null);
                return;
            }
        }
    }
}
