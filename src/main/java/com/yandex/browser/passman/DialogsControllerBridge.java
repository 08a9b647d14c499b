/*
 * Gives native code an entry point for showing password-manager UI on the page's activity.
 * onPasswordFormSaved shows an undo info bar after a save. It fills the activity's
 * SavePasswordSnackInfoBarController with the bar, tab, observers and delayed tasks before adding
 * the bar. showSavePasswordDialogWithLoginChoice gives the model's logins to the activity's
 * LoginSelectionController and opens its panel. Both methods require the hosting activity to
 * implement DialogsController$Dependencies$Holder and check this with an assertion.
 */
package com.yandex.browser.passman;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;

import com.yandex.browser.BuildConfig;
import com.yandex.browser.newfavorites.WebViewDismissCallback;
import com.yandex.browser.passman.infobars.SavePasswordSnackInfoBar;
import com.yandex.browser.passman.infobars.SavePasswordSnackInfoBarController;
import com.yandex.browser.passman.selectlogin.LoginSelectionController;
import com.yandex.browser.pdf.domain.SafePdfLoader;
import com.yandex.browser.popup.PopupWindowAction;
import com.yandex.browser.tabs.ChromiumTab;
import com.yandex.chatlist.UtilsKt;
import com.yandex.yazeka.R;

import java.util.List;
import java.util.Locale;

import org.chromium.chrome.browser.infobar.InfoBarContainer;
import org.chromium.content.browser.GestureListenerManagerImpl;
import org.chromium.content.browser.SandboxConfiguration;
import org.chromium.content_public.browser.WebContents;
import org.chromium.ui.base.WindowAndroid;

public final class DialogsControllerBridge {

    /**
     * Native peer handle. It is stored but not read by the methods here.
     */
    public final long mNativeDialogsControllerBridge;

    /**
     * The DialogsController argument is not kept. Only the native handle is stored.
     */
    public DialogsControllerBridge(DialogsController dialogsController, long nativeDialogsControllerBridge) {
        mNativeDialogsControllerBridge = nativeDialogsControllerBridge;
    }

    /**
     * Factory called with the native peer handle. The value returned by BuildConfig.get() is
     * ignored.
     */
    public static DialogsControllerBridge create(final long nativeDialogsControllerBridge) {
        BuildConfig.get();
        return new DialogsControllerBridge(new DialogsController(), nativeDialogsControllerBridge);
    }

    /**
     * The snackbar's undo action is wrapped in a PopupWindowAction bound to this bridge and the
     * saved form.
     */
    public final void onPasswordFormSaved(final WebContents webContents, final PasswordForm passwordForm) {
        final PopupWindowAction callback = new PopupWindowAction(19, this, passwordForm);
        ChromiumTab fromWebContents = ChromiumTab.fromWebContents(webContents);
        Context context;
        WindowAndroid windowAndroid = webContents.getTopLevelNativeWindow();
        // Returns silently if there is no window, the activity reference is cleared, or the web
        // contents have no tab.
        if (windowAndroid != null && (context = (Activity) windowAndroid.getActivity().get()) != null && fromWebContents != null) {
            UtilsKt.assertTrue("Unsupported activity " + context.getClass(), context instanceof DialogsController$Dependencies$Holder);
            SavePasswordSnackInfoBarController controller = ((DialogsController$Dependencies$Holder) context).getDialogControllerDependencies().getSavePasswordSnackInfoBarController();
            WebViewDismissCallback dialogCallback = new WebViewDismissCallback(callback, 16);
            Handler handler = controller.mHandler;
            // If the tab has no info bar container, nothing is shown and the controller's fields
            // stay as they were.
            InfoBarContainer infoBarContainer = (InfoBarContainer) fromWebContents.mInfoBarContainerHolder.infoBarContainer;
            if (infoBarContainer != null) {
                SafePdfLoader pdfLoader = new SafePdfLoader(controller);
                String str = passwordForm.mLoginForDisplay;
                // Long logins are shortened to 16 characters plus an ellipsis
                if (str.length() > 16) {
                    str = str.substring(0, 16) + controller.mActivity.getString(R.string.bro_passman_login_ellipsis);
                }
                // The possibly shortened login is placed into the localized title with the default
                // locale. For example, a 20-character login becomes its first 16 characters plus
                // the ellipsis string.
                String str2 = String.format(Locale.getDefault(), controller.mActivity.getString(R.string.bro_passman_password_saved_snackbar_title), str);
                String title = controller.mActivity.getString(R.string.bro_passman_password_saved_undo_button);
                SavePasswordSnackInfoBar infoBar = new SavePasswordSnackInfoBar(pdfLoader, dialogCallback, str2, title);
                // The bar is removed when the tab navigates.
                infoBar.mExpireOnNavigation = true;
                controller.mSavePasswordSnackInfoBar = infoBar;
                // The tab is stored on the controller before its web contents are read below. The
                // tab observer is attached so the controller can track the tab.
                controller.mChromiumTab = fromWebContents;
                fromWebContents.addObserver(controller.mTabObserver);
                // Scroll dismissal starts off, and a runnable for the controller is posted to run
                // 7000 ms later.
                controller.mCanBeDismissedByScroll = false;
                handler.postDelayed(new DialogsControllerBridge$AllowScrollDismissRunnable(controller), 7000);
                WebContents webContents2 = controller.mChromiumTab.getWebContents();
                // The gesture listener is only attached when the tab currently has web contents.
                if (webContents2 != null) {
                    ((GestureListenerManagerImpl) webContents2.getOrSetUserData(GestureListenerManagerImpl.class, SandboxConfiguration.INSTANCE)).addListener(controller.mGestureStateListener);
                }
                infoBarContainer.addInfoBar(controller.mSavePasswordSnackInfoBar);
                // Marked after the bar is added. A task for the controller is then posted to run
                // 1000 ms later.
                controller.mRedirected = true;
                handler.postDelayed(new SavePasswordRetryTask(controller, 27), 1000);
            }
        }
    }

    /**
     * The model is destroyed on every path where it is not handed to a listener.
     */
    public final void showSavePasswordDialogWithLoginChoice(final WebContents webContents, final LoginChoiceDialogModel loginChoiceDialogModel) {
        // An empty login list shows nothing.
        if (loginChoiceDialogModel.mItems.isEmpty()) {
            loginChoiceDialogModel.destroy();
            return;
        }
        android.app.Activity activity = (Activity) webContents.getTopLevelNativeWindow().getActivity().get();
        if (activity == null) {
            loginChoiceDialogModel.destroy();
        } else {
            UtilsKt.assertTrue("Unsupported activity " + activity.getClass(), activity instanceof DialogsController$Dependencies$Holder);
            LoginSelectionController loginSelectionController = ((DialogsController$Dependencies$Holder) activity).getDialogControllerDependencies().getLoginSelectionController();
            // The listener takes ownership of the model once the panel is shown.
            DialogsController$LoginSelectionListener listener = new DialogsController$LoginSelectionListener(loginSelectionController, loginChoiceDialogModel);
            List mItems = loginChoiceDialogModel.mItems;
            // Listener and logins are set before showPanel so the panel opens with them.
            loginSelectionController.mControllerListener = listener;
            loginSelectionController.mLogins = mItems;
            loginSelectionController.showPanel();
        }
    }
}
