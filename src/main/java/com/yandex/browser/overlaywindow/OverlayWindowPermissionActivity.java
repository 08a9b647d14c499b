/*
 * Shows an explanation screen for the overlay window permission, choosing its layout and popup
 * from the integer "feature" extra. Feature 0 uses the FAB layout with FabPopupLayout, and feature
 * 2 uses the other layout with MordaStateNotifierImpl. Any other value is reported as unknown and
 * leaves the screen without a controller. The Cell built in onCreate holds the feature id, and
 * onBackPressed reads two of its fields to log the window closing.
 */
package com.yandex.browser.overlaywindow;

import NAlice.NAliceApi.TLocalIoTSource$$ExternalSyntheticOutline0;

import android.content.Context;
import android.os.Bundle;

import com.yandex.browser.report.reporter.OverlayWindowReporter;

import com.google.android.play.core.splitcompat.SplitCompat;
import com.yandex.asm.context.AsmContextWrapperChain;
import com.yandex.browser.BaseBrowserActivity;
import com.yandex.browser.ComponentsUsage;
import com.yandex.browser.config.Config;
import com.yandex.browser.longtap.WebSearcher;
import com.yandex.browser.newfavorites.WebViewLambda5;
import com.yandex.browser.perfmon.MordaStateNotifierImpl;
import com.yandex.yazeka.R;

import ru.yandex.searchlib.search.Cell;

import yads.bl0$$ExternalSyntheticLambda0;

public class OverlayWindowPermissionActivity extends BaseBrowserActivity {
    public Cell mOverlayWindowPermissionUiController;

    @Override
    public final void attachBaseContext(Context context) {
        // The context is wrapped before the base class attaches it, and SplitCompat then installs
        // into this activity so split-install module code and resources are reachable.
        super.attachBaseContext(AsmContextWrapperChain.wrapContext(context));
        SplitCompat.installActivity(this);
    }

    @Override
    public final void finish() {
        super.finish();
        // Zero animation resources turn off the closing transition.
        overridePendingTransition(0, 0);
    }

    @Override
    public final void onBackPressed() {
        Cell cell = this.mOverlayWindowPermissionUiController;
        // Logs the close with reason "back pressed" before the default back handling.
        OverlayWindowReporter.logOverlayWindowPermissionWindowClosed(cell.cellId, cell.lac, "back pressed");
        super.onBackPressed();
    }

    @Override
    public final void onCreate(Bundle bundle) {
        OverlayWindowPopupLayout overlayWindowPopupLayout;
        int layoutRes;
        ComponentsUsage.setComponentsUsed();
        super.onCreate(bundle);
        if (!Config.isYandexAuto()) {
            // Orientation value 7 is SCREEN_ORIENTATION_SENSOR_PORTRAIT; it is applied unless
            // Config.isYandexAuto() is true.
            setRequestedOrientation(7);
        }
        // A missing extra defaults to 0, the FAB variant.
        int intExtra = getIntent().getIntExtra("feature", 0);
        // Any nonzero feature, valid or not, gets the second layout before the check below.
        if (intExtra == 0) {
            layoutRes = R.layout.bro_fab_permission_explain;
        } else {
            layoutRes = R.layout.bro_oow_permission_explain;
        }
        setContentView(layoutRes);
        // Wraps the container view from whichever layout was set.
        WebSearcher webSearcher = new WebSearcher(findViewById(R.id.container));
        if (intExtra != 0) {
            if (intExtra != 2) {
                // An unknown feature builds an "Unknown feature: " message with the value and
                // returns before any controller is created.
                bl0$$ExternalSyntheticLambda0.m$1(TLocalIoTSource$$ExternalSyntheticOutline0.m(intExtra, "Unknown feature: "));
                return;
            }
            overlayWindowPopupLayout = new MordaStateNotifierImpl(0);
        } else {
            overlayWindowPopupLayout = new FabPopupLayout();
        }
        // The first argument is fixed at 0 and the second is the feature id.
        this.mOverlayWindowPermissionUiController = new Cell(0, intExtra, this, webSearcher, overlayWindowPopupLayout, new WebViewLambda5(this, 13));
    }
}
