/*
 * Builds the fixed list of Morda request input parameters and refreshes their values. The
 * constructor takes per-parameter importance flags from a feature config, or fixed flags when the
 * feature is off, and creates one parameter per kind. updateValues then fetches each current value
 * from the request params' providers and stores it on its parameter.
 */
package ru.yandex.searchplugin.morda.datacontroller;

import android.util.Base64;

import androidx.core.os.BundleCompatApp;

import com.yandex.android.permissions.PermissionHelper;
import com.yandex.browser.config.ConfigCore;
import com.yandex.browser.config.Feature;
import com.yandex.browser.config.Features;

import java.util.ArrayList;
import java.util.Iterator;

import ru.yandex.searchplugin.morda.InputParamImportanceConfig;
import ru.yandex.searchplugin.morda.MordaRequestParamsImpl;
import ru.yandex.searchplugin.morda.MordaRequestParamsTokenProvider;
import ru.yandex.searchplugin.settings.AppPreferencesManagerImpl;
import ru.yandex.searchplugin.settings.UserPreferencesManagerImpl;

public final class InputParamsHandler {

    public final ArrayList<InputParamsHandler$HomeHostParam> mInputParams;
    public final MordaRequestParamsImpl mMordaRequestParams;

    public InputParamsHandler(MordaRequestParamsImpl mordaRequestParams) {
        mMordaRequestParams = mordaRequestParams;
        final Feature feature = Features.MORDA_REQUEST_INPUT_PARAMS_IMPORTANCE;
        final InputParamImportanceConfig importanceConfig;
        if (!feature.isEnabled()) {
            // With the feature off, region id, auth token, home host and location permission are
            // important and the dialog onboarding count is not, following the same argument order
            // as the enabled branch.
            importanceConfig = new InputParamImportanceConfig(true, true, true, false, true);
        } else {
            // Each flag comes from the feature's config, with false passed as the fallback
            // argument.
            importanceConfig = new InputParamImportanceConfig(
                    ConfigCore.getParam_gJ3kvFI(feature, "region_id", false),
                    ConfigCore.getParam_gJ3kvFI(feature, "auth_token", false),
                    ConfigCore.getParam_gJ3kvFI(feature, "home_host", false),
                    ConfigCore.getParam_gJ3kvFI(feature, "dialog_onboarding_shows_count", false),
                    ConfigCore.getParam_gJ3kvFI(feature, "location_permission", false));
        }

        final ArrayList<InputParamsHandler$HomeHostParam> inputParams = new ArrayList<>();
        // This order fixes the iteration order in updateValues: region, onboarding count, auth
        // token, experiments, home host, location permission.
        inputParams.add(new InputParamsHandler$HomeHostParam(this, importanceConfig.regionId, 5));
        inputParams.add(new InputParamsHandler$HomeHostParam(this, importanceConfig.dialogOnboardingShowsCount, 2));
        inputParams.add(new InputParamsHandler$HomeHostParam(this, importanceConfig.authToken, 1));
        // experimentsIds takes no importance flag and is always unimportant.
        inputParams.add(new InputParamsHandler$HomeHostParam(this));
        inputParams.add(new InputParamsHandler$HomeHostParam(this, importanceConfig.homeHost, 0));
        inputParams.add(new InputParamsHandler$HomeHostParam(this, importanceConfig.locationPermission, 4));

        mInputParams = inputParams;
    }

    public void updateValues() {
        Iterator<InputParamsHandler$HomeHostParam> iterator = mInputParams.iterator();
        while (iterator.hasNext()) {
            InputParamsHandler$HomeHostParam i = (InputParamsHandler$HomeHostParam) iterator.next();
            Object oldValue = i.mValue;
            Object newValue;
            switch (i.kind) {
                case 0:
                    // The home host is not fetched here, so after this call its mValue is null.
                    newValue = null;
                    break;
                case 1:
                    newValue = ((MordaRequestParamsTokenProvider) i.handler.mMordaRequestParams.mTokenProvider.get())
                            .getToken();
                    break;
                case 2:
                    // Reads the stored onboarding show count and uses 1 when the preference is
                    // absent.
                    newValue = ((AppPreferencesManagerImpl) i.handler.mMordaRequestParams.mAppPreferencesManagerProvider.get())
                            .mSharedPreferences.mSharedPreferences.getInt("dialog_onboarding_show_count", 1);
                    break;
                case 3:
                    // Experiment ids are Base64-encoded with NO_WRAP, so the value has no line
                    // breaks.
                    newValue = Base64.encodeToString(
                            i.handler.mMordaRequestParams.mExperimentsProvider.get().getBytes(), Base64.NO_WRAP);
                    break;
                case 4:
                    // True only when every foreground location permission is granted.
                    newValue = BundleCompatApp.hasAllPermissions(i.handler.mMordaRequestParams.mContext,
                            PermissionHelper.LOCATION_FOREGROUND);
                    break;
                default: {
                    MordaRequestParamsImpl requestParams = i.handler.mMordaRequestParams;
                    UserPreferencesManagerImpl userPreferences =
                            (UserPreferencesManagerImpl) requestParams.mMordaRequestRegionProvider.tags;
                    // Automatic city detection is sent as -1; otherwise the user's chosen city id
                    // is used.
                    if (userPreferences.isDetectingMordaCityIdAutomatically()) {
                        newValue = -1;
                        break;
                    }
                    newValue = userPreferences.getMordaCityId();
                    break;
                }
            }
            // Whatever the old value, mValue ends equal to the new one, including null; when the
            // two are equal, the stored object is kept. Nothing is notified here.
            if (oldValue == null) {
                if (newValue != null) {
                    i.mValue = newValue;
                }
            } else if (!oldValue.equals(newValue)) {
                i.mValue = newValue;
            }
        }
    }
}
