/*
 * Hosts the master-password creation flow. onCreate builds or reuses the root layout cached on the
 * activity's component and inflates the screen into it. It sets up a header where only the back
 * button is visible and caches a report manager over the shared CreationStateKeeper. It also adds
 * an observer to the master-password storage controller, which onDestroy removes again.
 * onBackPressed starts the closing popups once a password exists. It may broadcast that creation
 * ended without a password, then does the default back handling unless the confirmation handler
 * holds a password. finish() logs the creation result before closing.
 */
package com.yandex.browser.passman.passwordcreator;

import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.ViewStub;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.appcompat.app.ActionBar;
import androidx.camera.video.VideoEncoderSession$$ExternalSyntheticLambda2;
import androidx.core.view.ViewCompat;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import coil.util._Collections;

import com.galraro.time.TimeKt;
import com.google.android.play.core.splitcompat.SplitCompat;
import com.yandex.android.websearch.util.Safe;
import com.yandex.asm.context.AsmContextWrapperChain;
import com.yandex.browser.RootLayoutDimensions;
import com.yandex.browser.Yatagan$YazekaAppMainApplicationComponent;
import com.yandex.browser.Yatagan$YazekaAppMainApplicationComponent$MasterPasswordCreatorActivityComponentImpl;
import com.yandex.browser.ComponentsUsage;
import com.yandex.browser.activity.BaseBrowserActivityComponent;
import com.yandex.browser.activity.ComponentBasedActivity;
import kotlin.jvm.functions.Function1;
import com.yandex.browser.config.Config;
import com.yandex.browser.newfavorites.WebViewLambda;
import com.yandex.browser.passman.MasterPasswordFlowHolder;
import com.yandex.browser.passman.MasterPasswordObserver;
import com.yandex.browser.passman.MasterPasswordSwitchObserver;
import com.yandex.browser.root.MainRoot;
import com.yandex.browser.tabs.search2bro.SearchAppOmniboxView;
import com.yandex.browser.ui.rootlayout.RootLayoutForActivityWithPopup;
import com.yandex.promopopup.pages.ButtonClickLambda;
import com.yandex.report.ReportManager;
import com.yandex.yazeka.R;

import java.util.HashMap;


public class MasterPasswordCreatorActivity extends ComponentBasedActivity {
    public static final int sInitialized;
    /**
     * Read by onBackPressed; it starts as false, so a back press before creation skips the closing
     * popups.
     */
    public boolean mIsMasterPasswordCreated = false;
    /**
     * Kept in a field so that onDestroy removes the same instance that onCreate added.
     */
    public final MasterPasswordObserver mMasterPasswordObserver = new MasterPasswordSwitchObserver(this, 6);
    /**
     * Null until onCreate assigns it, which is why finish checks for null.
     */
    public PassmanMasterPasswordReportManager mReportManager;

    static {
        sInitialized = 0;
    }

    @Override
    public final void attachBaseContext(Context context) {
        // The context is wrapped before it reaches super, so the activity works on the wrapped
        // context. SplitCompat.installActivity then makes split-installed code and resources
        // reachable from this activity.
        super.attachBaseContext(AsmContextWrapperChain.wrapContext(context));
        SplitCompat.installActivity(this);
    }

    @Override
    public final BaseBrowserActivityComponent create() {
        // The cast fails if the application's component is of any other type.
        Yatagan$YazekaAppMainApplicationComponent applicationComponent = (Yatagan$YazekaAppMainApplicationComponent) MainRoot.INSTANCE.getComponent();
        // getClass() throws NullPointerException here if the component is null, so the failure
        // happens before the component is used.
        applicationComponent.getClass();
        // Each call builds a new activity component from the application component and this
        // activity.
        return new Yatagan$YazekaAppMainApplicationComponent$MasterPasswordCreatorActivityComponentImpl(applicationComponent, this);
    }

    @Override
    public final void finish() {
        // This can be null if finish runs before onCreate has assigned it; in that case nothing is
        // logged.
        PassmanMasterPasswordReportManager reportManager = this.mReportManager;
        if (reportManager != null) {
            CreationStateKeeper statusLine = (CreationStateKeeper) reportManager.mOwner;
            // The status code is sent as text; for example, a code of 2 is reported as "2".
            String confirmFail = String.valueOf(statusLine.mStatusCode);
            HashMap params = new HashMap();
            // The result is the state keeper's string, for example "cancel in create page" after
            // CreationController has rewritten a "cancel".
            params.put("result", statusLine.mString);
            params.put("confirm fail", confirmFail);
            // The event is logged before super.finish(), so each finish call after onCreate
            // reports once.
            ReportManager.getReporter("main").logEvent("master password create", params);
        }
        super.finish();
    }

    @Override
    public final void onBackPressed() {
        // The ConfirmationHandler is created on first use and cached on the component, so later
        // presses reuse the same handler and see its stored password.
        Yatagan$YazekaAppMainApplicationComponent$MasterPasswordCreatorActivityComponentImpl component = (Yatagan$YazekaAppMainApplicationComponent$MasterPasswordCreatorActivityComponentImpl) getComponent();
        ConfirmationHandler confirmationHandler = component.mConfirmationHandlerInstance;
        if (confirmationHandler == null) {
            confirmationHandler = new ConfirmationHandler(component.mActivity, component.cacheConfirmationController());
            component.mConfirmationHandlerInstance = confirmationHandler;
        }
        // The device-protection suggestion goes first. If show() reports it appeared, the
        // remaining popups wait for onActivityResume; otherwise showLastPopups runs at once.
        if (this.mIsMasterPasswordCreated) {
            FinishCreationController finishCreationController = ((Yatagan$YazekaAppMainApplicationComponent$MasterPasswordCreatorActivityComponentImpl) getComponent()).cacheFinishCreationController();
            boolean show = finishCreationController.mEnableDeviceProtectionSuggest.show(new FinishCreationController$DeviceProtectionPopupListener(finishCreationController));
            finishCreationController.mEnableDeviceProtectionPopupShown = show;
            if (!show) {
                finishCreationController.showLastPopups();
            }
        }
        // Default back handling runs only when the handler holds no password; when it holds one,
        // the press goes no further than the popup logic above.
        if (confirmationHandler.mPassword == null) {
            // An empty back stack means this press closes the activity, so a local broadcast tells
            // listeners that creation ended without a password.
            if (getSupportFragmentManager().getBackStackEntryCount() == 0) {
                Context applicationContext = getApplicationContext();
                int i = MasterPasswordFlowHolder.sInitialized;
                Intent intent = new Intent("com.yandex.browser.passman.CREATE_MASTER_PASSWORD");
                // The extra is put explicitly as null, so receivers find the key present with no
                // value.
                intent.putExtra("password", (String) null);
                LocalBroadcastManager.getInstance(applicationContext).sendBroadcast(intent);
            }
            super.onBackPressed();
        }
    }

    @Override
    public final void onCreate(Bundle bundle) {
        // Called before super.onCreate, ahead of any component access in this method.
        ComponentsUsage.setComponentsUsed();
        super.onCreate(bundle);
        Yatagan$YazekaAppMainApplicationComponent$MasterPasswordCreatorActivityComponentImpl component = (Yatagan$YazekaAppMainApplicationComponent$MasterPasswordCreatorActivityComponentImpl) getComponent();
        RootLayoutForActivityWithPopup rootLayoutForActivityWithPopupInstance = component.mRootLayoutForActivityWithPopupInstance;
        // The root layout is created once and cached on the component, along with the
        // RootLayoutDimensions it needs.
        if (rootLayoutForActivityWithPopupInstance == null) {
            MasterPasswordCreatorActivity activity = component.mActivity;
            RootLayoutDimensions rootLayoutDimensions = component.mRootLayoutDimensionsInstance;
            if (rootLayoutDimensions == null) {
                rootLayoutDimensions = new RootLayoutDimensions();
                component.mRootLayoutDimensionsInstance = rootLayoutDimensions;
            }
            rootLayoutForActivityWithPopupInstance = new RootLayoutForActivityWithPopup(activity, rootLayoutDimensions);
            component.mRootLayoutForActivityWithPopupInstance = rootLayoutForActivityWithPopupInstance;
        }
        // Inflating with a non-null parent attaches the screen layout directly to the root layout.
        LayoutInflater.from(rootLayoutForActivityWithPopupInstance.mActivity)
                .inflate(R.layout.activity_master_password_creator, rootLayoutForActivityWithPopupInstance);
        setContentView(rootLayoutForActivityWithPopupInstance);
        ActionBar supportActionBar = getSupportActionBar();
        if (supportActionBar != null) {
            // The system action bar is hidden because the header inflated from the stub below
            // takes its place.
            supportActionBar.hide();
        }
        Config.isBrowser();
        ((ViewStub) Safe.findViewAndCast(this, R.id.master_password_creator_n21_action_bar_stub)).inflate();
        SearchAppOmniboxView searchAppOmniboxView = (SearchAppOmniboxView) Safe.findViewAndCast(this, R.id.n21_header_root);
        // The wrapped lambda built with this activity becomes the back button's click action
        // further down.
        Function1 wrap = TimeKt.wrap(new VideoEncoderSession$$ExternalSyntheticLambda2(this, 20));
        TextView titleView = (TextView) searchAppOmniboxView.findViewById(R.id.n21_header);
        ImageButton startButton = (ImageButton) searchAppOmniboxView.findViewById(R.id.n21_header_button_start);
        ImageButton endFirstButton = (ImageButton) searchAppOmniboxView.findViewById(R.id.n21_header_button_end_first);
        ImageButton endSecondButton = (ImageButton) searchAppOmniboxView.findViewById(R.id.n21_header_button_end_second);
        TextView startTextButton = (TextView) searchAppOmniboxView.findViewById(R.id.n21_text_button_start);
        TextView endTextButton = (TextView) searchAppOmniboxView.findViewById(R.id.n21_text_button_end);
        ImageButton menuButton = (ImageButton) searchAppOmniboxView.findViewById(R.id.n21_header_menu_button);
        // Visibility 8 is View.GONE; every header control is hidden first, and only the start
        // button is made visible again further down with 0, View.VISIBLE.
        startButton.setVisibility(8);
        endFirstButton.setVisibility(8);
        endSecondButton.setVisibility(8);
        startTextButton.setVisibility(8);
        endTextButton.setVisibility(8);
        menuButton.setVisibility(8);
        // Clears any drawables on all four sides of the title.
        titleView.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
        startButton.setImageResource(R.drawable.n21_navigate_back);
        _Collections.setContentDescription(R.string.bro_n21_header_back_description, startButton);
        startButton.setOnClickListener(new ButtonClickLambda(wrap, 6));
        startButton.setVisibility(0);
        titleView.setText(R.string.bro_passman_create_master_password_title);
        searchAppOmniboxView.setBackgroundColor(getResources().getColor(R.color.bro_personal_data_background));
        // On API level 36 and above, the window stops fitting system windows and the root layout
        // receives insets through a listener built with it.
        if (Build.VERSION.SDK_INT >= 36) {
            TimeKt.setDecorFitsSystemWindows(getWindow(), false);
            ViewCompat.setOnApplyWindowInsetsListener(rootLayoutForActivityWithPopupInstance, new WebViewLambda(rootLayoutForActivityWithPopupInstance, 27));
        }
        Yatagan$YazekaAppMainApplicationComponent$MasterPasswordCreatorActivityComponentImpl reportComponent = (Yatagan$YazekaAppMainApplicationComponent$MasterPasswordCreatorActivityComponentImpl) getComponent();
        PassmanMasterPasswordReportManager reportManager = reportComponent.mPassmanMasterPasswordReportManagerInstance;
        // Cached on the component and built from the component's cached CreationStateKeeper, so
        // finish() reports the state held by that shared instance.
        if (reportManager == null) {
            CreationStateKeeper statusLine = reportComponent.cacheCreationStateKeeper();
            reportManager = new PassmanMasterPasswordReportManager(statusLine);
            reportComponent.mPassmanMasterPasswordReportManagerInstance = reportManager;
        }
        this.mReportManager = reportManager;
        ((Yatagan$YazekaAppMainApplicationComponent) MainRoot.INSTANCE.getComponent()).cacheMasterPasswordStorageController().addObserver(this.mMasterPasswordObserver);
    }

    @Override
    public final void onDestroy() {
        ((Yatagan$YazekaAppMainApplicationComponent) MainRoot.INSTANCE.getComponent()).cacheMasterPasswordStorageController().removeObserver(this.mMasterPasswordObserver);
        // The observer is removed before super.onDestroy, which mirrors the order used in
        // onCreate.
        super.onDestroy();
    }

    @Override
    public final boolean onOptionsItemSelected(MenuItem menuItem) {
        // The home (up) item goes through onBackPressed so it gets the same popups and broadcast;
        // the item is then still passed to super, whose result is returned.
        if (menuItem.getItemId() == android.R.id.home) {
            onBackPressed();
        }
        return super.onOptionsItemSelected(menuItem);
    }
}
