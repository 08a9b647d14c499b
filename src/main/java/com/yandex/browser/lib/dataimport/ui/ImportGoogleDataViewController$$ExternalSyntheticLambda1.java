/*
 * A single click listener serves several views on the import screen and picks its action from the
 * classId given at construction. Id 0 opens the privacy policy page in a standalone tab. Ids 1, 2
 * and 4 toggle the bookmarks, history and passwords checkboxes, and any other value toggles
 * autocomplete. Id 3 starts the import when the device is online and shows a no-internet dialog
 * otherwise. Toggling goes through performClick, so the checkbox's own change listener, attached
 * in updateViews, writes the new value into the view model.
 */
package com.yandex.browser.lib.dataimport.ui;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.SystemClock;
import android.view.View;
import android.widget.CheckBox;

import com.galraro.time.TimeKt;
import com.yandex.browser.AppActivityIntentsProvider;
import com.yandex.browser.StandaloneTabActivity;
import com.yandex.browser.gdpr.GdprPopupFactoryLambda1;
import com.yandex.browser.lib.dataimport.data.ImportGoogleDataBinder;
import com.yandex.browser.lib.net.BrowserNetworkChangeNotifier;
import com.yandex.report.ReportManager;
import com.yandex.yazeka.R;

import kotlin.Lazy;

public final /* synthetic */ class ImportGoogleDataViewController$$ExternalSyntheticLambda1 implements View.OnClickListener {
    /**
     * Selects the branch in onClick. updateViews and onActivityCreateWithNative choose the values
     * that match each view.
     */
    public final /* synthetic */ int classId;
    public final /* synthetic */ ImportGoogleDataViewController viewController;

    public /* synthetic */ ImportGoogleDataViewController$$ExternalSyntheticLambda1(ImportGoogleDataViewController viewController, int classId) {
        this.classId = classId;
        this.viewController = viewController;
    }

    @Override
    public final void onClick(View view) {
        switch (this.classId) {
            case 0:
                ImportGoogleDataViewController controller = this.viewController;
                // Appends /legal/confidential to the portal URL. The parsed host of the result is
                // later used as the tab's title extra.
                Uri uri = Uri.parse(controller.portalUrlsProvider.getYandexPortalUrl().concat("/legal/confidential"));
                AppActivityIntentsProvider appActivityIntentsProvider = controller.intentsProvider;
                String host = uri.getHost();
                appActivityIntentsProvider.getClass();
                Intent intent = new Intent(appActivityIntentsProvider.mContext, StandaloneTabActivity.class);
                intent.setAction("android.intent.action.VIEW");
                intent.setFlags(67108864);
                // A URL without a host, such as a relative one, yields null here, and the tab then
                // opens with no title extra.
                if (host != null) {
                    intent.putExtra("title", host);
                }
                intent.setData(uri);
                Context activity = controller.activity;
                // If no activity can handle the intent, the exception is caught and the click does
                // nothing instead of crashing the screen.
                try {
                    activity.startActivity(intent, null);
                    return;
                } catch (ActivityNotFoundException e) {
                    return;
                }
            case 1:
                ((CheckBox) ((Lazy) this.viewController.viewProvider.bookmarksCheckBox).getValue()).performClick();
                return;
            case 2:
                ((CheckBox) ((Lazy) this.viewController.viewProvider.historyCheckBox).getValue()).performClick();
                return;
            case 3:
                ImportGoogleDataViewController importController = this.viewController;
                BrowserNetworkChangeNotifier networkChangeNotifier = importController.browserNetworkChangeNotifier;
                networkChangeNotifier.getClass();
                // The connection check happens at click time. Offline clicks never reach the data
                // binder.
                if (BrowserNetworkChangeNotifier.isOnline()) {
                    ImportGoogleDataBinder importGoogleDataBinder = importController.dataBinder;
                    ImportGoogleDataViewModel importGoogleDataViewModel = importController.viewModel;
                    // The four choices are read at the moment of the click, so they reflect the
                    // latest checkbox changes made through the change listeners.
                    boolean copyPasswords = importGoogleDataViewModel.copyPasswords;
                    boolean copyAutocomplete = importGoogleDataViewModel.copyAutocomplete;
                    boolean copyBookmark = importGoogleDataViewModel.copyBookmark;
                    boolean copyHistory = importGoogleDataViewModel.copyHistory;
                    importGoogleDataBinder.getClass();
                    // The current elapsed realtime is recorded before the Requested state carrying
                    // the four choices is dispatched.
                    importGoogleDataBinder.setLastAuthorizationFlowEndTime(SystemClock.elapsedRealtime());
                    importGoogleDataBinder.dispatchToState(new ImportGoogleDataBinder.State.Requested(copyPasswords, copyAutocomplete, copyBookmark, copyHistory), false);
                    return;
                }
                // Logs the offline attempt, then passes the no-internet title, message and OK
                // strings to showDialog.
                ReportManager.getReporter("main").logEvent("googleimport_no_internet_dialog");
                TimeKt.showDialog(importController.activity, R.string.bro_import_google_no_internet_dialog_title, R.string.bro_import_google_no_internet_dialog_message, R.string.bro_import_google_no_internet_dialog_ok, new GdprPopupFactoryLambda1(27), null, null);
                return;
            case 4:
                ((CheckBox) ((Lazy) this.viewController.viewProvider.passwordsCheckBox).getValue()).performClick();
                return;
            default:
                ((CheckBox) ((Lazy) this.viewController.viewProvider.autocompleteCheckBox).getValue()).performClick();
                return;
        }
    }
}
