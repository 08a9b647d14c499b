/*
 * Runs as an ActivityCreate step whose behaviour depends on which constructor built it. The
 * variant given a DialogInfoProvider attaches the render view, page layout and system bars, in
 * that order. It then appends a full-size ViewStub with the bro_sovetnik_details_stub id to the
 * activity's content.
 */
package com.yandex.browser.customtab;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.ViewGroup;
import android.view.ViewStub;

import com.yandex.alice.DialogInfoProvider;
import com.yandex.browser.base.lifecycle.ActivityCreate;
import com.yandex.browser.config.Config;
import com.yandex.yazeka.R;

/**
 * Variant 0 does nothing on activity creation; variant 1 adds the
 * activity's views through its {@link DialogInfoProvider}.
 */
public final class CustomTabCallbackDispatcher implements ActivityCreate {
    /**
     * Left null by the no-argument constructor. The tab-change lambda casts it to
     * CustomTabCallbackDispatcher$TabObserver, so it is declared as Object.
     */
    public Object mActiveObserver;
    /**
     * Set only by the constructors, 1 with a provider and 0 without; onActivityCreate branches on
     * it.
     */
    public final int $r8$classId;

    public CustomTabCallbackDispatcher(DialogInfoProvider activeObserver) {
        this.$r8$classId = 1;
        this.mActiveObserver = activeObserver;
    }

    public CustomTabCallbackDispatcher() {
        this.$r8$classId = 0;
    }

    private void onActivityCreateHelper(Intent intent, Bundle savedInstanceState) {
    }

    @Override
    public void onActivityCreate(Intent intent, Bundle savedInstanceState) {
        DialogInfoProvider callbackDispatcher;
        switch ($r8$classId) {
            case 0:
                break;
            // Any value other than 0 lands here, which with these constructors means a provider
            // was given.
            default:

                callbackDispatcher = (DialogInfoProvider) this.mActiveObserver;
                callbackDispatcher.addRenderViewToActivity();
                callbackDispatcher.addPageLayoutToActivity();
                callbackDispatcher.addSystemBarsToActivity();

                Config.isBrowser();

                // The provider's idProvider must be the Activity being created, or this cast
                // throws.
                Activity activity = (Activity) callbackDispatcher.idProvider;
                // A ViewStub is invisible and draws nothing until it is inflated, so it can be
                // added at full size without covering the page; inflating it later by this id
                // replaces it with real views.
                ViewStub viewStub = new ViewStub(activity);
                viewStub.setId(R.id.bro_sovetnik_details_stub);

                activity.addContentView(
                        viewStub,
                        new ViewGroup.LayoutParams(
                                ViewGroup.LayoutParams.MATCH_PARENT,
                                ViewGroup.LayoutParams.MATCH_PARENT
                        )
                );
                break;
        }
    }
}
