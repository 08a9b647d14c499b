/*
 * Bundles the Inside controller, reporter, activity adapter, model store and view into one object.
 * getCurrentData reads only mController: it asks for the current model and returns that model's
 * InsideData.
 */
package com.yandex.browser.inside;

import com.yandex.browser.inside.controller.InsideController;
import com.yandex.browser.inside.model.InsideData;
import com.yandex.browser.inside.model.InsideModel;
import com.yandex.browser.inside.model.InsideModelStore;
import com.yandex.browser.inside.view.InsideView;
import com.yandex.browser.report.reporter.InsideReporter;
import com.yandex.browser.tabs.YandexChromeActivityAdapter;

public final class InsideFacade {
    public final InsideController mController;
    public final InsideReporter mReporter;
    public final YandexChromeActivityAdapter mChromeActivity;
    public final InsideModelStore mModelStore;
    public final InsideView mView;

    public InsideFacade(final InsideModelStore modelStore, final InsideView view, final InsideController controller,
                        final InsideReporter reporter, final YandexChromeActivityAdapter chromeActivity) {
        this.mController = controller;
        this.mReporter = reporter;
        this.mChromeActivity = chromeActivity;
        this.mModelStore = modelStore;
        this.mView = view;
    }

    /**
     * Returns null when the controller has no current model.
     */
    public final InsideData getCurrentData() {
        InsideModel model = this.mController.getCurrentModel();
        if (model == null) {
            return null;
        }
        return model.mInsideData;
    }
}
