/*
 * Builds the home-page request Uri as an extension of SearchAppMordaUriProvider: it gets the home
 * host Uri from the startup manager and adds the API version path segment and an optional layout
 * segment. When the BROMAPI feature is enabled, it also replaces the authority and adds query
 * overrides read from that feature's config. It throws an environment exception when no host Uri
 * is available.
 */
package ru.yandex.searchplugin.morda.net.newparams

import android.net.Uri
import com.yandex.android.websearch.`DataFetchStrategy$1` as DataFetchStrategy
import com.yandex.browser.config.ConfigCore
import com.yandex.browser.config.Features
import ru.yandex.searchplugin.SearchAppMordaUriProvider
import ru.yandex.searchplugin.morda.net.MordaRequestExecutionException
import ru.yandex.searchplugin.settings.BaseHost
import ru.yandex.searchplugin.startup.StartupManagerImpl
import ru.yandex.searchplugin.morda.net.`MordaRequestExecutionException$EnvironmentException`

internal suspend fun SearchAppMordaUriProvider.`buildUri`(): Uri	{
	
	val baseUri = (startupManager.get() as StartupManagerImpl)
		.getUriInternal(BaseHost.HOST_HOME, DataFetchStrategy.UPDATE_IF_NEEDED)
		?: throw `MordaRequestExecutionException$EnvironmentException`(
			"Host Uri is null", null)
	val uriBuilder = baseUri.buildUpon()
	
	// API version
	uriBuilder.appendPath("2")
	
	// Comma-separated layout elements, e.g. /2/div1,div2,div3
	if (layoutElements.isNotEmpty()) {
		// With an empty list no segment is added, so the path ends at /2.
		uriBuilder.appendPath(layoutElements.joinToString(","))
	}
	
	// Overrides from the BROMAPI feature config
	if (!Features.BROMAPI.isDisabled) {
		val hostName = Features.BROMAPI.fqdn
		// The authority depends only on whether fqdn is set, and the srcrwr parameters below are
		// added only in the non-null case.
		uriBuilder.authority(if (hostName != null) "stage.service.example" else "test.service.example")
		hostName?.let {
			val port = ConfigCore.getParam(Features.BROMAPI, "port", 0)
			val timeout = ConfigCore.getParam(Features.BROMAPI, "timeout", 0)
			// Each comma-separated node adds one srcrwr parameter host:fqdn:port:timeout, e.g.
			// nodes "a,b", fqdn "f", port 80 and timeout 500 give a:f:80:500 and b:f:80:500; an
			// empty nodes value still splits into one entry with an empty host.
			for (host in ConfigCore.getParam(Features.BROMAPI, "mapi_nodes", "").split(',')) {
				uriBuilder.appendQueryParameter("srcrwr",
						host + ":" + hostName + ":" + port + ":" + timeout)
			}
		}
		// Each of the three overrides is appended only when its config value is non-empty.
		ConfigCore.getParam(Features.BROMAPI, "cmadm_set", "")
				.takeIf(String::isNotEmpty)
				?.let { uriBuilder.appendQueryParameter("cmadm_set", it) }
		ConfigCore.getParam(Features.BROMAPI, "mock_id", "")
				.takeIf(String::isNotEmpty)
				?.let { uriBuilder.appendQueryParameter("useproto", it) }
		ConfigCore.getParam(Features.BROMAPI, "ab_flags", "")
				.takeIf(String::isNotEmpty)
				?.let { uriBuilder.appendQueryParameter("ab_flags", it) }
	}
	
	return uriBuilder.build()
}
