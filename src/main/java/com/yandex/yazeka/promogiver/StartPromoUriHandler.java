package com.yandex.yazeka.promogiver;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;


import com.yandex.browser.AppActivityIntentsProvider;
import com.yandex.yatagan.Lazy;
import com.yandex.browser.uri.handler.UriHandler;
import com.yandex.browser.uri.handler.UriHandlerResult;
import com.yandex.browser.utils.DaggerKt;
import com.yandex.report.ReportManager;

import ru.yandex.searchplugin.morda.datacontroller.MordaDataController;

public final class StartPromoUriHandler implements UriHandler {
    public final Context context;
    public final AppActivityIntentsProvider intentsProvider;
    /**
     * Resolved through get() only when a URI is handled.
     */
    public final Lazy mordaDataController;

    public StartPromoUriHandler(
            Context context,
            AppActivityIntentsProvider intentsProvider,
            Lazy mordaDataController
    ) {
        this.context = context;
        this.intentsProvider = intentsProvider;
        this.mordaDataController = mordaDataController;
    }

    @Override
    public final String[] getSchemes() {
        return new String[]{"start-yazeka-promo"};
    }

    @Override
    public final UriHandlerResult handleUri(Uri uri, Bundle bundle) {
        // The incoming uri and bundle are not used; the target comes only from the cached data.
        String inputGiftUrl = ((MordaDataController) mordaDataController.get()).getCachedData().getInputGiftUrl();
        ReportManager.getReporter("main").logEvent("promogiver promo scenario started from input", "url_from_morda", inputGiftUrl);
        if (inputGiftUrl == null) {
            inputGiftUrl = "profile://";
        }
        Intent data = intentsProvider.getMainActivityIntent().setData(Uri.parse(inputGiftUrl));
        data.setAction("android.intent.action.VIEW");
        DaggerKt.tryStartActivityNewTask(context, data);
        return UriHandlerResult.HANDLED_IN_MAIN_ACTIVITY;
    }
}
