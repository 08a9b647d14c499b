/*
 * Runs one of two setup routines when an activity is created, chosen by which constructor built
 * the instance. The first stores a personal-info activity and a portal login launcher. On creation
 * it registers for an activity result with the launcher's contract and keeps the returned
 * launcher. The second stores an address bar provider, a scheduler holding a lazy action-button
 * model, a theme controller and a context. On creation, if a model exists, it inflates the action
 * button, shows the model's bitmap, attaches a click listener, tints the button for the current
 * theme and subscribes to theme updates. The untyped fields are shared by both modes and cast
 * according to the mode.
 */
package com.yandex.browser.personalinfo;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.ViewStub;
import android.widget.ImageButton;
import android.widget.ImageView;

import androidx.activity.result.ActivityResultCallerLauncher;
import androidx.room.util.DBUtilApp;

import com.yandex.auth.browser.launcher.activity.PortalLoginFlowActivityLauncherImpl;
import com.yandex.browser.base.lifecycle.ActivityCreate;
import com.yandex.browser.customtab.ActionButtonModel;
import com.yandex.browser.customtab.CustomTabAddressBarViewProvider;
import com.yandex.browser.lib.morda_div_theme.HandlerBasedScheduler;
import com.yandex.browser.omnibar.bars.address.theme.SwitchThemeController;
import com.yandex.browser.personaldatamanager.PersonalInfoActivityImpl;
import com.yandex.browser.tabs.fab.translator.SuccessModeController$1;
import com.yandex.passport.sloth.ui.SlothSlab$$ExternalSyntheticLambda7;
import com.yandex.yazeka.R;

import kotlin.Lazy;

public final class PortalLoginLauncher implements ActivityCreate {

    /**
     * In the second mode this holds the inflated action button despite its declared type; it stays
     * null until onActivityCreate runs and whenever no model exists.
     */
    public KeyEvent.Callback progressDialog;
    // Selects which of the two behaviours this instance runs on activity creation.
    public final int classId;
    public final Object activity;
    public final Object portalLoginFlowActivityLauncher;
    /**
     * In the first mode onActivityCreate sets this to the registered result launcher; in the
     * second mode it holds the theme controller passed to the constructor.
     */
    public Object authLauncher;
    /**
     * Only the second constructor sets this, to the Context used when asking the theme strategy
     * for the button colour.
     */
    public Object onAuthSuccessCallback;

    public PortalLoginLauncher(
            PersonalInfoActivityImpl activity,
            PortalLoginFlowActivityLauncherImpl portalLoginFlowActivityLauncher) {

        classId = 0;
        this.activity = activity;
        this.portalLoginFlowActivityLauncher = portalLoginFlowActivityLauncher;
    }

    public PortalLoginLauncher(
            CustomTabAddressBarViewProvider activity,
            HandlerBasedScheduler portalLoginFlowActivityLauncher,
            SwitchThemeController authLauncher,
            Context onAuthSuccessCallback) {

        classId = 1;
        this.activity = activity;
        this.portalLoginFlowActivityLauncher = portalLoginFlowActivityLauncher;
        this.authLauncher = authLauncher;
        this.onAuthSuccessCallback = onAuthSuccessCallback;
    }

    @Override
    public final void onActivityCreate(Intent intent, Bundle bundle) {
        switch (classId) {
            case 0:
                // Registration happens while the activity is being created, which AndroidX
                // requires to happen before the activity is started; results are delivered to the
                // lambda built with this instance.
                authLauncher = (ActivityResultCallerLauncher) ((PersonalInfoActivityImpl) activity).registerForActivityResult(
                        ((PortalLoginFlowActivityLauncherImpl) portalLoginFlowActivityLauncher).createContract(),
                        new SlothSlab$$ExternalSyntheticLambda7(this, 8));
                return;
            default: {
                SwitchThemeController themeController = (SwitchThemeController) this.authLauncher;
                Object actionButtonModelDelegate = ((HandlerBasedScheduler) portalLoginFlowActivityLauncher).handlerLazy;
                // The lazy model is read here and again below; if it is null, no button is
                // inflated, no listener is attached and no theme subscription is made.
                if ((ActionButtonModel) ((Lazy) actionButtonModelDelegate).getValue() != null) {
                    ImageView button = (ImageButton) ((ViewStub) ((CustomTabAddressBarViewProvider) activity)
                            .findViewById(R.id.bro_omnibar_customtab_action_button_stub)).inflate();
                    this.progressDialog = button;
                    ActionButtonModel model = (ActionButtonModel) ((Lazy) actionButtonModelDelegate).getValue();
                    DBUtilApp.assertsAreIgnored();
                    ActionButtonModel currentModel = (ActionButtonModel) ((Lazy) actionButtonModelDelegate).getValue();
                    // A null model leaves the button without an image.
                    button.setImageBitmap(currentModel != null ? currentModel.bitmap : null);
                    ((ImageButton) this.progressDialog)
                            .setOnClickListener(new PortalLoginLauncher$ActionButtonClickListener(this));
                    ImageView actionButton = (ImageButton) this.progressDialog;
                    if (actionButton != null) {
                        // The tint colour comes from the strategy of the theme that is current at
                        // creation time, resolved against the stored context.
                        actionButton.setColorFilter(themeController.mCurrentTheme.mStrategy
                                .getCustomTabActionButtonColor((Context) onAuthSuccessCallback));
                    }
                    themeController.addOnThemeUpdateListener(new SuccessModeController$1(this, 1));
                }
                return;
            }
        }
    }
}
