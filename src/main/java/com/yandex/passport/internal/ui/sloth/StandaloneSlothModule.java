/*
 * Captures the activity and the SlothParams read from a bundle under the key "SlothParams",
 * failing construction when the entry is absent.
 */
package com.yandex.passport.internal.ui.sloth;

import android.os.Build;
import android.os.Bundle;
import android.os.Parcelable;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.os.BundleCompatApp;

import com.yandex.passport.sloth.data.SlothParams;

import yads.mx$$ExternalSyntheticLambda0;

public final class StandaloneSlothModule {
    public final AppCompatActivity standaloneSlothActivity;
    public final SlothParams parameters;

    public StandaloneSlothModule(AppCompatActivity appCompatActivity, Bundle bundle) {
        this.standaloneSlothActivity = appCompatActivity;
        Parcelable parcelable;
        // The typed lookup is used from API 33 on
        if (Build.VERSION.SDK_INT >= 33) {
            parcelable = (Parcelable) BundleCompatApp.getParcelable(bundle, "SlothParams", SlothParams.class);
        } else {
            parcelable = bundle.getParcelable("SlothParams");
        }
        // A missing entry stops construction: the helper gets the message, and throw null raises
        // NullPointerException should it return.
        if (parcelable == null) {
            mx$$ExternalSyntheticLambda0.m$2("can't get required parcelable SlothParams");
            throw null;
        }
        // On older releases the untyped lookup may return another Parcelable type, which makes
        // this cast throw ClassCastException.
        this.parameters = (SlothParams) parcelable;
    }
}
