/*
 * Routes clicks from the splash screen's buttons to the presenter's action controller, and the
 * classId given at construction picks the action. Each branch gets the presenter from the activity
 * and casts its plugins field to SplashActionController. It then records and reports the action
 * and closes the screen through the view held in the presenter's pluginPayloadsContainerPool. Id 0
 * and any unlisted id (initUi passes 4) act as OK, 1 opens settings, 2 is yes and 3 is no. A null
 * presenter makes a click do nothing, and a null view still lets the controller record the choice
 * but skips closing.
 */
package ru.yandex.searchlib.splash;

import android.view.View;

import ru.rustore.sdk.pushclient.handler.PushHandler;

public final class BaseSplashActivity$1 implements View.OnClickListener {
    public BaseSplashActivity$1(final BaseSplashActivity activity, final int classId) {
        super();
        this.classId = classId;
        this.activity = activity;
    }

    @Override
    public final void onClick(final android.view.View view) {
        // The presenter is fetched from the activity on each click rather than stored in the
        // listener.
        switch (classId) {
            case 0: {
                final BaseSplashActivity$Presenter presenter = activity.getPresenter();
                if (presenter != null) {
                    final SplashActionController actionController = (SplashActionController) presenter.plugins;
                    actionController.okClicked();
                    actionController.reportSplashAction("ok");
                    // The view slot is set to the activity in onPostCreate and cleared in
                    // onDestroy for classId 0, hence the null check. The object held there must
                    // implement SplashView or the cast throws ClassCastException.
                    final BaseSplashActivity splashView = (BaseSplashActivity) presenter.pluginPayloadsContainerPool;
                    if (splashView != null) {
                        ((SplashView) splashView).close();
                    }
                }
                break;
            }
            case 1: {
                final BaseSplashActivity$Presenter presenter = activity.getPresenter();
                if (presenter != null) {
                    final SplashActionController actionController = (SplashActionController) presenter.plugins;
                    final BaseSplashActivity splashView = (BaseSplashActivity) presenter.pluginPayloadsContainerPool;
                    // Here the settings count and its report both depend on a live view. So a
                    // click after the view slot is cleared records nothing, unlike the other
                    // branches.
                    if (splashView != null) {
                        ((SplashView) splashView).showSettings((PushHandler) presenter.itemAdapterManager);
                        actionController.settingsClicked();
                        actionController.reportSplashSettings();
                    }
                }
                break;
            }
            case 2: {
                final BaseSplashActivity$Presenter presenter = activity.getPresenter();
                if (presenter != null) {
                    final SplashActionController actionController = (SplashActionController) presenter.plugins;
                    actionController.yesClicked();
                    actionController.reportSplashAction("yes");
                    final BaseSplashActivity splashView = (BaseSplashActivity) presenter.pluginPayloadsContainerPool;
                    if (splashView != null) {
                        ((SplashView) splashView).close();
                    }
                }
                break;
            }
            case 3: {
                final BaseSplashActivity$Presenter presenter = activity.getPresenter();
                if (presenter != null) {
                    final SplashActionController actionController = (SplashActionController) presenter.plugins;
                    actionController.noClicked();
                    actionController.reportSplashAction("no");
                    final BaseSplashActivity splashView = (BaseSplashActivity) presenter.pluginPayloadsContainerPool;
                    if (splashView != null) {
                        ((SplashView) splashView).close();
                    }
                }
                break;
            }
            // Reached by id 4, which initUi gives the single OK button, and it behaves exactly
            // like case 0.
            default: {
                final BaseSplashActivity$Presenter presenter = activity.getPresenter();
                if (presenter != null) {
                    final SplashActionController actionController = (SplashActionController) presenter.plugins;
                    actionController.okClicked();
                    actionController.reportSplashAction("ok");
                    final BaseSplashActivity splashView = (BaseSplashActivity) presenter.pluginPayloadsContainerPool;
                    if (splashView != null) {
                        ((SplashView) splashView).close();
                    }
                }
                break;
            }
        }
    }

    /**
     * Source of the presenter for every click.
     */
    public final BaseSplashActivity activity;
    /**
     * Selects the action and is fixed for the listener's lifetime.
     */
    public final int classId;
}
