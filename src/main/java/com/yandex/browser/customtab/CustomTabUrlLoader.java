/*
 * Opens URLs for the custom tab UI in one of two ways, chosen by mType at construction. Both
 * openUrl overloads end in the LoadUriParams variant, and the provider overload only extracts the
 * params, the same way for every type. Type 0 launches MainActivity with a VIEW intent for the
 * target. Other types pass the params to the hosting StandaloneTabActivity's intent handler.
 */
package com.yandex.browser.customtab;

import android.app.Activity;
import android.content.Intent;

import com.yandex.browser.BaseBrowserActivity;
import com.yandex.browser.LoadUriParamsProvider;
import com.yandex.browser.StandaloneTabActivity;
import com.yandex.browser.lib.LibBroStatics;
import com.yandex.browser.lib.tab.params.LoadUriParams;
import com.yandex.browser.navigation.urlloader.UrlLoader;

import ru.yandex.searchplugin.MainActivity;

public final class CustomTabUrlLoader implements UrlLoader {
    // 0 opens the URL in the main activity, any other value loads it in the standalone tab activity.
    public final int mType;
    public final Activity mActivity;

    @Override
    public final void openUrl(LoadUriParamsProvider loadUriParamsProvider) {
        switch (this.mType) {
            case 0:
                openUrl(loadUriParamsProvider.getLoadUriParams());
                return;
            default:
                openUrl(loadUriParamsProvider.getLoadUriParams());
                return;
        }
    }

    @Override
    public final void openUrl(LoadUriParams loadUriParams) {
        switch (this.mType) {
            case 0: {
                LibBroStatics.getEntryActivityClass();
                Activity activity = this.mActivity;
                Intent intent = new Intent(activity, MainActivity.class);
                intent.setAction("android.intent.action.VIEW");
                intent.setData(loadUriParams.mTarget);
                // Only the exact source "open_url.protect" adds the from-protect extra set to
                // true. Any other source, including null, leaves the extra out.
                if ("open_url.protect".equals(loadUriParams.mSource)) {
                    intent.putExtra("com.yandex.browser.EXTRA_FROM_PROTECT", true);
                }
                activity.startActivity(intent);
                return;
            }
            default: {
                // For non-zero types the activity given to the constructor must be a
                // StandaloneTabActivity, or this cast throws ClassCastException.
                StandaloneTabActivity activity = (StandaloneTabActivity) this.mActivity;
                activity.mIsInitialNavigation = false;
                activity.mIntentHandler.loadUri(loadUriParams);
                return;
            }
        }
    }

    public CustomTabUrlLoader(BaseBrowserActivity baseBrowserActivity, int type) {
        this.mType = type;
        this.mActivity = baseBrowserActivity;
    }
}
