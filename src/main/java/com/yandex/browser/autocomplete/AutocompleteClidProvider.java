/*
 * Builds an optional clid for autocomplete URLs and puts it into a Uri. A clid is looked up only
 * when Yandex search is selected, a current activation exists and that activation has one specific
 * action flag enabled; every other case yields null, and replaceClid then returns the Uri
 * unchanged.
 */
package com.yandex.browser.autocomplete;

import android.net.Uri;
import android.text.TextUtils;

import com.yandex.browser.activator.ActivationInfo;
import com.yandex.browser.activator.Activator;
import com.yandex.browser.search.SearchEnginesManagerWrapper;
import com.yandex.browser.utils.DaggerKt;
import com.yandex.clid.MetricaClidProvider;

public final class AutocompleteClidProvider {
    public final Activator mActivator;
    public final MetricaClidProvider mClidProvider;
    public final SearchEnginesManagerWrapper mSearchEnginesInfo;

    public AutocompleteClidProvider(Activator activator, MetricaClidProvider metricaClidProvider, SearchEnginesManagerWrapper searchEnginesManagerWrapper) {
        this.mActivator = activator;
        this.mClidProvider = metricaClidProvider;
        this.mSearchEnginesInfo = searchEnginesManagerWrapper;
    }

    public final String getClid() {
        String clid;
        if (!this.mSearchEnginesInfo.isYandexSearchSelected()) {
            return null;
        }
        // Reads the current activation directly; null means no clid.
        ActivationInfo activationInfo = this.mActivator.mCurrentActivation;
        if (activationInfo != null) {
            if (!TextUtils.isEmpty(null)) {
                clid = null;
            } else {
                // The lookup under the fixed key may still give null or an empty string, and
                // replaceClid treats both as no clid.
                clid = activationInfo.isActionEnabled(2097152L) ? this.mClidProvider.getClid("clid1002") : null;
            }
            return clid;
        }
        return null;
    }

    public final Uri replaceClid(Uri uri) {
        String clid = getClid();
        // An empty or null clid returns the same Uri object; otherwise DaggerKt.replaceClid builds
        // the result.
        return TextUtils.isEmpty(clid) ? uri : DaggerKt.replaceClid(uri, clid);
    }
}
