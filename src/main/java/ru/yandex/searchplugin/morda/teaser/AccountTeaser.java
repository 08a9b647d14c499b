/*
 * Implements the Teaser contract in two modes chosen by an int at construction. canTease decides
 * whether the teaser applies, and tease performs the action and returns a UriHandlerResult.
 * writeFeatures appends a JSON object with a feature name and an enabled flag to the reporter's
 * JSONArray. The delegate is taken from the provider on each call, so the teaser stores no
 * delegate of its own.
 */
package ru.yandex.searchplugin.morda.teaser;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import com.yandex.yatagan.Lazy;
import com.yandex.browser.dfm.SplitInstallReporter;
import com.yandex.browser.uri.handler.UriHandlerResult;

import org.json.JSONArray;
import org.json.JSONObject;

import ru.yandex.searchplugin.morda.teaser.account.TeaserAccountDelegate;
import ru.yandex.searchplugin.utils.Device;
import ru.yandex.searchplugin.whocalls.promo.WhoCallsPromoActivity;

public final class AccountTeaser extends ContextfulTeaser {
    // 0: account teaser, otherwise: who-calls promo teaser
    public final int mTeaserType;
    public final Lazy mTeaserAccountDelegateProvider;

    public AccountTeaser(Context context, Lazy teaserAccountDelegateProvider, int i) {
        super(context);
        mTeaserType = i;
        mTeaserAccountDelegateProvider = teaserAccountDelegateProvider;
    }

    @Override
    public final boolean canTease(Uri uri) {
        switch (mTeaserType) {
            case 0:
                // Mode 0 applies only while the delegate reports no logged-in user. Non-zero modes
                // never pass this check.
                return !((TeaserAccountDelegate) mTeaserAccountDelegateProvider.get()).isLoggedIn();
            default:
                return false;
        }
    }

    @Override
    public final UriHandlerResult tease(Uri uri) {
        switch (mTeaserType) {
            case 0:
                ((TeaserAccountDelegate) mTeaserAccountDelegateProvider.get()).launchAuthFlow(mContext);
                // Returns HANDLED directly after starting the auth flow, whatever that flow later
                // does.
                return UriHandlerResult.HANDLED;
            default:
                // safeStartActivity reports whether the promo activity started. True maps to
                // HANDLED_IN_FOREIGN_ACTIVITY and false maps to NOT_HANDLED.
                return Device.safeStartActivity(mContext, new Intent(mContext, WhoCallsPromoActivity.class), true)
                        ? UriHandlerResult.HANDLED_IN_FOREIGN_ACTIVITY : UriHandlerResult.NOT_HANDLED;
        }
    }

    @Override
    public final void writeFeatures(SplitInstallReporter featuresWriter) {
        try {
            switch (mTeaserType) {
                case 0: {
                    JSONObject feature = new JSONObject().put("feature", "account");
                    // The enabled flag is the login state read at call time, the inverse of what
                    // canTease checks for mode 0.
                    feature.put("enabled", ((TeaserAccountDelegate) mTeaserAccountDelegateProvider.get()).isLoggedIn());
                    // The object goes into the reporter's array only when both keys are present,
                    // so a partly built object is never appended.
                    if (feature.has("feature") && feature.has("enabled")) {
                        ((JSONArray) featuresWriter.reporter).put(feature);
                    }
                    return;
                }
                default: {
                    JSONObject feature = new JSONObject().put("feature", "aon");
                    mTeaserAccountDelegateProvider.get();
                    // Non-zero modes always report enabled as false.
                    feature.put("enabled", false);
                    if (feature.has("feature") && feature.has("enabled")) {
                        ((JSONArray) featuresWriter.reporter).put(feature);
                    }
                    return;
                }
            }
        } catch (Throwable throwable) {
            // JSONObject.put declares the checked JSONException. sneakyThrow rethrows it
            // unchanged, and the leading throw tells the compiler that this branch ends here.
            throw sneakyThrow(throwable);
        }
    }

    // Rethrows a checked exception without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // T is inferred as RuntimeException at the call site, and the cast is erased at runtime,
        // so the original throwable propagates with its own type.
        throw (T) thrown;
    }
}
