/*
 * Bundles the UI reporter, string repository and debug information delegate with the Activity that
 * hosts the UI. Construction succeeds only when the supplied context is itself an Activity.
 */
package com.yandex.passport.sloth.ui;

import android.app.Activity;
import android.content.Context;

import com.yandex.passport.sloth.ui.dependencies.SlothDebugInformationDelegate;
import com.yandex.passport.sloth.ui.string.SlothStringRepository;

import yads.mx$$ExternalSyntheticLambda0;

public final class SlothActivityInteractor {
    public final Activity activity;
    public final SlothComposeUiReporter reporter;
    public final SlothStringRepository stringRepository;
    public final SlothDebugInformationDelegate debugInformationDelegate;

    public SlothActivityInteractor(Context context, SlothComposeUiReporter slothComposeUiReporter, SlothStringRepository slothStringRepository, SlothDebugInformationDelegate slothDebugInformationDelegate) {
        Object obj;
        this.reporter = slothComposeUiReporter;
        this.stringRepository = slothStringRepository;
        this.debugInformationDelegate = slothDebugInformationDelegate;
        // Only a context that is an Activity instance is accepted. A wrapped or application
        // context becomes null here.
        if (context instanceof Activity) {
            obj = context;
        } else {
            obj = null;
        }
        Activity activity = (Activity) obj;
        if (activity != null) {
            this.activity = activity;
        } else {
            // A non-Activity context stops construction. After this call, throw null raises a
            // NullPointerException, so no interactor is ever created without an Activity.
            mx$$ExternalSyntheticLambda0.m$2("Trying to use Sloth without Activity UI");
            throw null;
        }
    }
}
