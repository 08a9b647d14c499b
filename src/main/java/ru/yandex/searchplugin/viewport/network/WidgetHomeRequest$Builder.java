/*
 * Gathers what a WidgetHomeRequest needs and creates a new request on each call to build. The
 * constructor feeds the shared parameter bricks from RequestParamBuildersImpl into the base
 * builder and its inherited fields. Log type and "from" start at defaults that can be reassigned
 * before building. build then passes their current values and the three managers into the request.
 */
package ru.yandex.searchplugin.viewport.network;

import com.yandex.android.websearch.net.BaseRequest$LocationParamsConfig;
import com.yandex.android.websearch.net.FormDataBaseRequest;
import com.yandex.android.websearch.net.FormDataBaseRequest$Builder;
import com.yandex.android.websearch.net.GpautoManager;
import com.yandex.android.websearch.net.GpautoManagerImpl;
import com.yandex.android.websearch.net.HttpHeaders;
import com.yandex.android.websearch.util.CollectionUtils$1;

import java.util.Map;

import ru.yandex.json.BlockParser;
import ru.yandex.searchplugin.RequestParamBuildersImpl;
import ru.yandex.searchplugin.settings.UserPreferencesManagerImpl;
import ru.yandex.searchplugin.startup.StartupManagerImpl;

public final class WidgetHomeRequest$Builder extends FormDataBaseRequest$Builder
{
	@Override
	public final FormDataBaseRequest build(Map queryParts, Map postParts, HttpHeaders headers, BaseRequest$LocationParamsConfig locationParamsConfig, CollectionUtils$1 headersValidator)
	{
		// Log type and "from" are read at call time, so changing them affects only requests built
		// afterwards.
		return new WidgetHomeRequest(queryParts, postParts, headers, locationParamsConfig, headersValidator, mRequestLogType, mFrom, mStartupManager, mUserPreferencesManager, mGpautoManager);
	}

	/**
	 * Left non-final, unlike the manager fields, so callers may replace the "widget" default
	 * before calling build.
	 */
	public String mRequestLogType;
	public String mFrom;
	public final StartupManagerImpl mStartupManager;
	public final UserPreferencesManagerImpl mUserPreferencesManager;
	public final GpautoManager mGpautoManager;

	public WidgetHomeRequest$Builder(RequestParamBuildersImpl requestParamBuilders, StartupManagerImpl startupManager, UserPreferencesManagerImpl userPreferencesManager, GpautoManagerImpl gpautoManagerImpl)
	{
		super(requestParamBuilders.apiKeyBrick, requestParamBuilders.appVersionBrick, requestParamBuilders.deviceInfoBrick, new BlockParser(requestParamBuilders, 22));
		// The request sends mFrom verbatim as the "from" query parameter and reports
		// mRequestLogType from getLogType.
		mRequestLogType = "widget";
		mFrom = "searchapp";
		mIdentityProvider = requestParamBuilders.identityBrick;
		mLocaleBrick = requestParamBuilders.localeBrick;
		mWifiAndCellParamBrick = requestParamBuilders.wifiAndCellParamBrick;
		mStartupManager = startupManager;
		mUserPreferencesManager = userPreferencesManager;
		// Stored as GpautoManager, but the parameter type guarantees a GpautoManagerImpl, which
		// matches the cast in WidgetHomeRequest.appendExtraParams.
		mGpautoManager = gpautoManagerImpl;
	}
}
