/*
 * Serves four kinds of URI through one UriHandler class, with classId choosing both the schemes
 * and the behaviour, and the stored object changing type with it. With classId 0 it opens a
 * localized feedback link from an AppCompatActivity. With 1 it validates promo codes, and with 2
 * it hands set-default URIs to a SetDefaultBrowserIntentHandler. Any other value, such as 3 from
 * the permission constructor, delegates to an IntentUriHandler. Because getSchemes and handleUri
 * switch on the same field, the object must match the id or handleUri fails with a
 * ClassCastException.
 */
package ru.yandex.searchplugin.help;

import android.net.Uri;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.yandex.alice.impl.IntentUriHandler;
import com.yandex.alicekit.core.permissions.ActivityPermissionManager;
import com.yandex.android.utils.UriUtils;
import com.yandex.yatagan.Lazy;
import com.yandex.browser.config.Config;
import com.yandex.browser.setdefault.SetDefaultBrowserIntentHandler;
import com.yandex.browser.uri.handler.UriHandler;
import com.yandex.browser.uri.handler.UriHandlerResult;
import com.yandex.images.ImagesLogger;
import com.yandex.report.ReportManager;
import com.yandex.yazeka.R;
import com.yandex.yazeka.promogiver.PromocodeValidator;
import com.yandex.yazeka.promogiver.PromogiverReporter;

import java.util.Map;

import ru.yandex.searchplugin.utils.Device;
import ru.yandex.searchplugin.utils.FeedbackLinkHelper;

public final class HelpUriHandler implements UriHandler {
    /**
     * Only 0, 1 and 2 have their own branches; every other value falls into the
     * request_permissions path.
     */
    public final int classId;
    public final Object activity;

    /**
     * Promo validation handler. The given validator serves requests coming from the profile.
     */
    public HelpUriHandler(final PromocodeValidator flavorConfig, final PromogiverReporter promogiverReporter) {
        // Storing the validator in the shared field lets the from=profile branch of handleUri cast
        // it back.
        this.classId = 1;
        this.activity = flavorConfig;
    }

    /**
     * The caller must pair the id with a matching object: an AppCompatActivity for 0 or a
     * SetDefaultBrowserIntentHandler for 2.
     */
    public HelpUriHandler(final Object activity, final int classId) {
        this.classId = classId;
        this.activity = activity;
    }

    public HelpUriHandler(final ActivityPermissionManager activityPermissionManager,
            final Lazy intentUtilsProvider) {
        this.classId = 3;
        // Wraps the permission manager and provider so that the default branch only has to
        // delegate.
        this.activity = new IntentUriHandler(activityPermissionManager, intentUtilsProvider);
    }

    @Override
    public final String[] getSchemes() {
        switch (classId) {
            case 0:
                return new String[]{"help"};
            case 1:
                return new String[]{"validate_promo"};
            case 2:
                // Both schemes lead to the same set-default branch.
                return new String[]{"yndx-setdefaultsettings", "setdefault"};
            default:
                return new String[]{"request_permissions"};
        }
    }

    @Override
    public final UriHandlerResult handleUri(final Uri uri, final Bundle bundle) {
        final UriHandlerResult uriHandlerResult = UriHandlerResult.HANDLED;
        final UriHandlerResult uriHandlerResult2 = UriHandlerResult.NOT_HANDLED;
        final UriHandlerResult uriHandlerResult3 = UriHandlerResult.HANDLED_IN_MAIN_ACTIVITY;
        final Object activity = this.activity;
        switch (this.classId) {
            case 0:
                AppCompatActivity activity2 = (AppCompatActivity) activity;
                String language = ImagesLogger.getCurrentDeviceLocale(activity2.getResources().getConfiguration())
                        .getLanguage();
                Map countriesWithNoTranslations = (Map) FeedbackLinkHelper.COUNTRIES_WITH_NO_TRANSLATIONS;
                String feedbackLink;
                // A language listed in the map gets the special template, filled with its mapped
                // value and the language code. Any other language gets the generic feedback link.
                if (countriesWithNoTranslations.keySet().contains(language)) {
                    feedbackLink = activity2.getString(R.string.feedback_link_hack_template,
                            (String) countriesWithNoTranslations.get(language), language);
                } else {
                    Config.isStartApp();
                    feedbackLink = activity2.getString(R.string.feedback_link_search_app);
                }
                Uri.Builder builder = Uri.parse(feedbackLink).buildUpon();
                // Basic query parameters are added to the parsed link before it is opened, so the
                // opened URL carries them.
                Device.addBasicQueryParamsUsingStartupUuid(activity2, builder);
                Device.openLink(activity2, builder.toString());
                return uriHandlerResult;
            case 1:
                // Without a url parameter nothing is validated or logged, yet the result is still
                // HANDLED_IN_MAIN_ACTIVITY.
                final String queryParameterSafe = UriUtils.getQueryParameterSafe(uri, "url");
                if (queryParameterSafe != null) {
                    String fromParameter = UriUtils.getQueryParameterSafe(uri, "from");
                    // A missing from is replaced so that the logged value is never null; it then
                    // takes the non-profile path.
                    if (fromParameter == null) {
                        fromParameter = "";
                    }
                    PromocodeValidator promocodeValidator;
                    // Only from=profile validates through the given validator.
                    if ("profile".equals(fromParameter)) {
                        promocodeValidator = (PromocodeValidator) activity;
                    }
                    else {
                        promocodeValidator = PromogiverReporter.INSTANCE;
                    }
                    // Logged before validation, for both validator choices.
                    ReportManager.getReporter("main").logEvent("promogiver code validation requested", "from", fromParameter);
                    promocodeValidator.validateAndHandle(queryParameterSafe);
                }
                return uriHandlerResult3;
            case 2:
                // Only a successful tryHandleUri counts as HANDLED; a refusal is reported as
                // NOT_HANDLED.
                if (!((SetDefaultBrowserIntentHandler)activity).tryHandleUri(uri)) {
                    return uriHandlerResult2;
                }
                return uriHandlerResult;
            default:
                // Delegates with a null bundle; true maps to HANDLED_IN_MAIN_ACTIVITY and false to
                // NOT_HANDLED.
                return ((IntentUriHandler)activity).handleUri(uri, null) ? uriHandlerResult3 : uriHandlerResult2;
        }
    }
}
