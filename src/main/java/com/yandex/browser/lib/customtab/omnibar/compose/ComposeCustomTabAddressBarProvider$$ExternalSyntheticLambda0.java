/*
 * Runs one of six actions for a ComposeCustomTabAddressBarProvider, chosen by the integer id fixed
 * at construction. The actions are: read the action button icon, build its click handler, create
 * the address bar ComposeView, fire the button's pending intent, and show or hide the custom tab
 * menu. Cases 0, 1 and 3 read the ActionButtonModel from the same Lazy inside the provider's
 * storage preferences. When no button exists, all three therefore see null together. Case 1
 * returns a new instance with id 3, which is how a click reaches case 3.
 */
package com.yandex.browser.lib.customtab.omnibar.compose;

import android.content.Context;
import android.graphics.Bitmap;

import androidx.compose.runtime.internal.ComposableLambdaImpl;
import androidx.compose.ui.graphics.AndroidImageBitmap;
import androidx.compose.ui.platform.ComposeView;
import androidx.room.util.DBUtilApp;

import com.yandex.browser.crashreports.Storage;
import com.yandex.browser.customtab.ActionButtonModel;
import com.yandex.browser.customtab.compose.ComposeCustomTabMenuControllerImpl;
import com.yandex.browser.customtab.compose.adapters.ComposeCustomTabMenuControllerAdapter;
import com.yandex.browser.lib.morda_div_theme.HandlerBasedScheduler;

import kotlin.Lazy;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class ComposeCustomTabAddressBarProvider$$ExternalSyntheticLambda0 implements Function0 {
    /**
     * Selects the branch taken by invoke. Values 0 to 4 have their own cases, and any other value
     * falls to the menu-hiding default.
     */
    public final int $r8$classId;
    public final ComposeCustomTabAddressBarProvider f$0;

    public ComposeCustomTabAddressBarProvider$$ExternalSyntheticLambda0(ComposeCustomTabAddressBarProvider addressBarProvider, int i) {
        this.$r8$classId = i;
        this.f$0 = addressBarProvider;
    }

    @Override
    public final Object invoke() {
        switch (this.$r8$classId) {
            case 0: {
                // Icon of the action button, if there is one.
                Storage dialogsStorageV2 = (Storage) this.f$0.dialogsStorageV2;
                ActionButtonModel value = (ActionButtonModel) ((Lazy) ((HandlerBasedScheduler) dialogsStorageV2.mPreferences).handler$delegate).getValue();
                AndroidImageBitmap bitmap = null;
                // A null model short-circuits the whole case to a null result.
                if (value != null) {
                    Object delegate = ((HandlerBasedScheduler) dialogsStorageV2.mPreferences).handler$delegate;
                    ActionButtonModel checkedModel = (ActionButtonModel) ((Lazy) delegate).getValue();
                    DBUtilApp.assertsAreIgnored();
                    ActionButtonModel model = (ActionButtonModel) ((Lazy) delegate).getValue();
                    Bitmap modelBitmap = model != null ? model.bitmap : null;
                    // A model can exist without a bitmap, and null is returned then too.
                    if (modelBitmap != null) {
                        bitmap = new AndroidImageBitmap(modelBitmap);
                    }
                }
                return bitmap;
            }
            case 1: {
                // Click handler of the action button, if there is one.
                ComposeCustomTabAddressBarProvider provider = this.f$0;
                // The handler captures the provider rather than the model, so case 3 rereads the
                // Lazy at click time.
                return (ActionButtonModel) ((Lazy) ((HandlerBasedScheduler) ((Storage) provider.dialogsStorageV2).mPreferences).handler$delegate).getValue() != null
                        ? new ComposeCustomTabAddressBarProvider$$ExternalSyntheticLambda0(provider, 3) : null;
            }
            case 2: {
                ComposeCustomTabAddressBarProvider provider = this.f$0;
                ComposeView view = new ComposeView((Context) provider.dialogInfoJob, null, 0);
                ComposeCustomTabAddressBarProvider$BarContent content = new ComposeCustomTabAddressBarProvider$BarContent(provider);
                // The content is wrapped in a ComposableLambdaImpl with a fixed key and tracking
                // enabled before being set on the view.
                view.setContent((Function2) new ComposableLambdaImpl(1593653399, true, content));
                return view;
            }
            case 3: {
                Object delegate = ((HandlerBasedScheduler) ((Storage) this.f$0.dialogsStorageV2).mPreferences).handler$delegate;
                ActionButtonModel checkedModel = (ActionButtonModel) ((Lazy) delegate).getValue();
                DBUtilApp.assertsAreIgnored();
                ActionButtonModel model = (ActionButtonModel) ((Lazy) delegate).getValue();
                // If the model is null, the click does nothing but still returns Unit.
                if (model != null) {
                    model.sendPendingIntentRunnable.run();
                }
                return Unit.INSTANCE;
            }
            case 4: {
                ComposeCustomTabMenuControllerImpl menuController = ((ComposeCustomTabMenuControllerAdapter) this.f$0.dialogInfo).menuController;
                // Opens the menu with the dispatcher's default configuration.
                menuController.showMenu(menuController.configurationDispatcher.defaultMenuConfiguration, 0, 1);
                return Unit.INSTANCE;
            }
            // Any id outside 0 to 4 hides the menu, undoing case 4.
            default: {
                ((ComposeCustomTabMenuControllerAdapter) this.f$0.dialogInfo).menuController.hideMenu(1);
                return Unit.INSTANCE;
            }
        }
    }
}
