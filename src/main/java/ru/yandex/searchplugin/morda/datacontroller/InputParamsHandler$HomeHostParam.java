/*
 * Describes one request input parameter whose kind selects its encoded name and default encoded
 * value. The value itself lives in mValue and is written by InputParamsHandler.updateValues. Kind
 * 5, and any kind above 4, falls to the regionId branch. mIsImportant is fixed at construction.
 */
package ru.yandex.searchplugin.morda.datacontroller;

import android.net.Uri;

import com.yandex.android.websearch.DataFetchStrategy$1;

import ru.yandex.searchplugin.YandexApplicationLib;
import ru.yandex.searchplugin.settings.BaseHost;
import ru.yandex.searchplugin.startup.StartupManagerImpl;

public final class InputParamsHandler$HomeHostParam {

    /**
     * Null until updateValues stores a value; the stored type depends on kind.
     */
    public Object mValue;
    // 0: homeHost, 1: authToken, 2: dialogOnboardingShowsCount, 3: experimentsIds,
    // 4: locationPermission, otherwise regionId
    public int kind;
    public final InputParamsHandler handler;
    public final boolean mIsImportant;

    public InputParamsHandler$HomeHostParam(boolean isImportant) {
        this(null, isImportant, 0);
    }

    public InputParamsHandler$HomeHostParam(InputParamsHandler handler, boolean isImportant, int kind) {
        this.kind = kind;
        this.handler = handler;
        mIsImportant = isImportant;
    }

    public InputParamsHandler$HomeHostParam(InputParamsHandler handler) {
        // A parameter built from a handler alone is experimentsIds (kind 3) and is never marked
        // important.
        this(handler, false, 3);
    }

    private void addDialogOnboardingShowsCountParamToRequest(YandexApplicationLib application) {
    }

    private void addHomeHostParamToRequest(YandexApplicationLib application) {
    }

    private void addLocationPermissionParamToRequest(YandexApplicationLib application) {
    }

    private void addRegionIdParamToRequest(YandexApplicationLib application) {
    }

    public String getDefaultEncodedValue() {
        switch (kind) {
            case 0: {
                StartupManagerImpl startupManager =
                        (StartupManagerImpl) handler.mMordaRequestParams.mStartupManagerProvider.get();
                // Asks for the home host with the fast fetch strategy first, then retries with a
                // null strategy. If neither gives a URI, the default is null rather than a string.
                Uri uri = startupManager.getUriInternal(BaseHost.HOST_HOME, DataFetchStrategy$1.RETURN_FAST);
                if (uri == null) {
                    uri = startupManager.getUriInternal(BaseHost.HOST_HOME, null);
                }
                return uri != null ? uri.toString() : null;
            }
            case 1:
                // The other kinds have fixed fallbacks: "-" for authToken, "0" for the onboarding
                // count and region, an empty string for experiments and "false" for location
                // permission.
                return "-";
            case 2:
                return "0";
            case 3:
                return "";
            case 4:
                return "false";
            default:
                return "0";
        }
    }

    public String getEncodeName() {
        switch (kind) {
            case 0:
                return "homeHost";
            case 1:
                return "authToken";
            case 2:
                return "dialogOnboardingShowsCount";
            case 3:
                return "experimentsIds";
            case 4:
                return "locationPermission";
            default:
                return "regionId";
        }
    }
}
