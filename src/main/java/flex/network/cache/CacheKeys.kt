package flex.network.cache

import com.yandex.auth.browser.api.account.PassportAccountInfo
import com.yandex.auth.browser.utils.PassportAccountUtils
import com.yandex.browser.flexntp.AppStateValuesProviderImpl
import com.yandex.browser.portal.auth.impl.PortalAccountFacadeImpl
import com.yandex.browser.profile.login.impl.internal.auth.ProfileLoginAccountModel
import flex.network.cache.model.RequestNetworkDataModel
import flex.network.cache.parsing.MatchFields

// Moved from androidx.camera.core.LoggerApp with its body unchanged.
/**
 * Builds "path#query;query#state". For example, path "/feed", query keys [b, a] with a=[1,
 * 2] and b=[x], and login uid "42" give "feed#a-1_2;b-x#login-42".
 */
fun generateCacheKey(requestData: RequestNetworkDataModel, matching: MatchFields, appState: AppStateValuesProviderImpl): String {
    // Sorting keeps the key independent of the order in which matching keys are listed.
    val list = matching.queryParamsKeys.sorted()
    val arrayList = ArrayList<String>()
    for (next in list) {
        val values = requestData.queryItems[next]
        // Query keys absent from the request are left out rather than written empty.
        if (values != null) {
            arrayList.add(next + "-" + values.joinToString("_"))
        }
    }
    val list2 = matching.appStateKeys.sorted()
    val arrayList2 = ArrayList<String>()
    for (next2 in list2) {
        var value: String? = null
        // "login" is the only app state key that yields a value; the others are dropped.
        if (next2 == "login") {
            val loginAccount = (appState.profileLoginAccountProvider.get() as com.yandex.yatagan.Optional<*>).value as ProfileLoginAccountModel?
            var uid: String? = null
            if (loginAccount != null) {
                val accountInfo = loginAccount.accountFlow.value as PassportAccountInfo?
                uid = if (accountInfo != null) PassportAccountUtils.uidAsString(accountInfo) else null
            }
            val portalLogin = (appState.accountProvider.get() as PortalAccountFacadeImpl).accountInfo?.login
            // The profile account uid wins over the portal login. With neither, the key
            // has no login part.
            value = uid ?: portalLogin
        }
        if (value != null) {
            arrayList2.add(next2 + "-" + value)
        }
    }

    val stringBuilder = StringBuilder()

    // Only one leading slash is removed.
    stringBuilder.append(requestData.path.removePrefix("/"))
    stringBuilder.append("#")
    arrayList.joinTo(stringBuilder, ";")
    stringBuilder.append("#")
    arrayList2.joinTo(stringBuilder, ";")

    return stringBuilder.toString()
}
