/*
 * Sealed set of URL-check outcomes, so a when over it can be exhaustive; the data cases carry the
 * URL to open or redirect to, or a nullable error message.
 */
package com.yandex.passport.sloth.url

import com.yandex.passport.common.url.CommonUrl

public sealed class UrlCheckResult {

    public object AllowedUrl : UrlCheckResult()

    public data class ExternalUrl(val url: String, val cancel: Boolean) : UrlCheckResult()

    public data class RedirectUrlCommand(val url: CommonUrl) : UrlCheckResult()

    public data class ShowErrorAndClose(val error: String?) : UrlCheckResult()

    public object BlockedUrl : UrlCheckResult()

    public companion object

}
