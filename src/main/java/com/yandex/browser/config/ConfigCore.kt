/*
 * Collects static helpers for feature flags, country detection and startup command-line switches.
 * The getParam family and the type-named wrappers read feature parameters, and they return the
 * caller's default whenever the feature is disabled. buildFeatureOverrideString and
 * processFeatureOverrideString turn feature overrides into a quoted +/- token string and back, so
 * override strings can be passed along as switch values. initializeCommandLineFromFile creates
 * CommandLine.sInstance, and configureCommandLine, together with the later steps of that method,
 * appends switches to it, so that init must happen first. getCountryCode feeds several of these
 * decisions: the server configuration URL, the language tag and the default assistant.
 */
package com.yandex.browser.config

import android.accessibilityservice.AccessibilityServiceInfo
import com.yandex.browser.config.`Feature$Param` as Param
import com.yandex.browser.config.`Feature$StringEnumParam` as StringEnumParam

import J.N
import android.content.Context
import android.graphics.Typeface
import android.net.Uri
import android.os.StrictMode
import android.telephony.TelephonyManager
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.TextUtils
import android.text.style.StyleSpan
import androidx.core.os.getDebugPanelForcedCountry
import androidx.webkit.WebViewFeatureApp
import com.yandex.browser.base.GlobalEnvironment
import com.yandex.browser.base.utils.Regions
import com.yandex.browser.base.utils.UrlUtils
import com.yandex.browser.base.utils.preferences.CommonPreferences
import com.yandex.experiments.ExperimentsManager
import com.yandex.yazeka.R
import java.io.File
import java.io.UnsupportedEncodingException
import java.net.URLDecoder
import java.net.URLEncoder
import java.nio.charset.StandardCharsets
import java.util.ArrayList
import java.util.Collections
import java.util.HashMap
import java.util.LinkedHashMap
import java.util.Locale
import org.chromium.base.CommandLine
import org.chromium.base.LocaleUtils
import org.chromium.base.Log

/**
 * Subclasses supply the device and build facts declared here; the companion object holds static
 * helpers that work without an instance.
 */
abstract class ConfigCore {
    abstract val isTabletSearchapp: Boolean
    abstract fun hasCamera(): Boolean
    abstract val isDeviceFoldable: Boolean
    abstract var minScreenWidth: Int
    abstract val accessibilityServices: List<AccessibilityServiceInfo>
    abstract val versionTag: Int

    companion object {
        /** Read and written by no class of the app; its decompiled type names a class in no file. */
        @JvmField
        var sCore: Any? = null

        @JvmField
        var sExperimentsManager: ExperimentsManager? = null

        @JvmField
        var sFeaturesCommon: FeaturesCommon? = null

        @JvmField
        var sCommandLineFeatureOverrideString: String? = null

        @JvmField
        var sDebugPanelFeatureOverrideString: String? = null

        @JvmField
        var sReferrerFeatureOverrideString: String? = null

        @JvmField
        var sCorporateBroFeatureOverrideSource: String? = null

        /**
         * Takes the first non-empty source in a fixed order: the stored SERP country preference,
         * then the debug SIM switch, then the SIM country, then the default locale's country.
         * Every result is upper-cased through getNormalizedString.
         */
        @JvmStatic
        fun getCountryCode(): String {
            var code: String =
                getNormalizedString(CommonPreferences.getStringOrEmpty("serp_country_code"))
            if (!TextUtils.isEmpty(code)) {
                return code
            }
            // If this switch is present, its value is returned even when it normalizes to "", so
            // an empty switch value suppresses the SIM and locale fallbacks.
            val switchValue: String? =
                CommandLine.sInstance.getSwitchValue("debug-sim-country-iso-code")
            if (switchValue != null) {
                return getNormalizedString(switchValue)
            }
            val teleMgr =
                Log.sApplicationContext
                    .getSystemService(Context.TELEPHONY_SERVICE) as TelephonyManager
            code = getNormalizedString(teleMgr.getSimCountryIso())
            if (!TextUtils.isEmpty(code)) {
                return code
            }
            // Last resort. The locale country passes through LocaleUtils before normalizing, so a
            // device locale such as en_US yields "US" unless that mapping changes it.
            return getNormalizedString(
                LocaleUtils.getUpdatedLanguageForChromium(
                    Locale.getDefault().country
                )
            )

        }

        /**
         * Reads the parameter as an int and widens it to Long, so the range never exceeds Int. A
         * disabled feature gives 0, and there is no caller-supplied default.
         */
        @JvmStatic
        fun getLongParam(feature: Feature, name: String): Long {
            return if (feature.isEnabled()) {
                feature.getIntParamUnchecked(
                    name
                ).toLong()
            } else 0
        }

        /**
         * Maps a string-enum parameter back to an enum constant by comparing each constant's
         * toStringEnumValue with the stored string. The first match wins, and no match or a
         * disabled feature gives defaultValue.
         */
        @JvmStatic
        fun getEnumFromStringEnumParam(
            feature: Feature,
            name: String,
            defaultValue: Enum<*>,
            enumValues: Array<out Enum<*>>
        ): Enum<*> {
            if (!feature.isEnabled()) {
                return defaultValue
            }
            val stringValue = feature.getStringEnumParamUnchecked(name)
            var value: Enum<*>? = null
            for (e: Enum<*> in enumValues) {
                // Every constant in enumValues must implement StringToEnumMapping, otherwise this
                // cast throws ClassCastException.
                val otherValue: String = (e as StringToEnumMapping).toStringEnumValue()
                if (otherValue == stringValue) {
                    value = e
                    break
                }
            }
            return value ?: defaultValue
        }

        /**
         * Joins the app's bro_common_lang string resource and a country with "-". For example, a
         * resource value "en" with country "GB" gives "en-GB". A non-empty country is used exactly
         * as given, without upper-casing.
         */
        @JvmStatic
        fun getLanguageTag(c: Context, country: String?): String {
            // Null or "" falls back to the detected country, which is already upper case.
            val intlCountry = if (TextUtils.isEmpty(country)) getCountryCode() else country
            return c.getString(R.string.bro_common_lang) + "-" + intlCountry
        }

        /**
         * Null or empty becomes "", and anything else is upper-cased under Locale.US so that
         * locale-specific casing rules do not alter ASCII codes. For example, "de" becomes "DE" on
         * any device locale.
         */
        @JvmStatic
        fun getNormalizedString(string: String?): String {
            return if (TextUtils.isEmpty(string)) "" else string!!.uppercase(Locale.US)
        }

        /**
         * The int, boolean, String and Double overloads share one rule: a disabled feature returns
         * defaultValue, and an enabled one reads the stored value through the unchecked getter,
         * which ignores defaultValue.
         */
        @JvmStatic
        fun getParam(feature: Feature, name: String, defaultValue: Int = 0): Int {
            return if (!feature.isEnabled()) {
                defaultValue
            } else feature.getIntParamUnchecked(name)
        }

        @JvmStatic
        fun getParam(
            feature: Feature,
            name: String,
            defaultValue: Boolean = false
        ): Boolean {
            return if (!feature.isEnabled()) {
                defaultValue
            } else feature.getBooleanParamUnchecked(name)
        }

        @JvmStatic
        fun getParam(feature: Feature, name: String, defaultValue: String = ""): String {
            return if (!feature.isEnabled()) {
                defaultValue
            } else feature.getStringParamUnchecked(
                name
            )
        }

        @JvmStatic
        fun getParam(feature: Feature, name: String, defaultValue: Double = 0.0): Double {
            return if (feature.isEnabled()) {
                feature.getDoubleParamUnchecked(name)
            } else defaultValue
        }

        // Java callers reach the getParam overloads under these names. A param the feature never
        // registered reads as the default, as a disabled feature does.
        @JvmStatic
        fun getParam_gJ3kvFI(feature: Feature, name: String, defaultValue: Boolean): Boolean =
            if (feature.mParams.containsKey(name)) getParam(feature, name, defaultValue) else defaultValue

        /**
         * Int counterpart of the boolean wrapper above: the name must be in mParams before the
         * enabled check is consulted.
         */
        @JvmStatic
        fun getParam_kN8jCws(feature: Feature, name: String, defaultValue: Int): Int =
            if (feature.mParams.containsKey(name)) getParam(feature, name, defaultValue) else defaultValue

        /**
         * String counterpart: a name missing from mParams returns defaultValue without touching
         * the feature's getters.
         */
        @JvmStatic
        fun getParam_ErsxzFM(feature: Feature, name: String, defaultValue: String): String =
            if (feature.mParams.containsKey(name)) getParam(feature, name, defaultValue) else defaultValue

        /**
         * Both long wrappers delegate straight to getLongParam, so neither checks mParams first.
         */
        @JvmStatic
        fun getLongParam_kN8jCws(feature: Feature, name: String): Long = getLongParam(feature, name)

        @JvmStatic
        fun `getLongParam_kN8jCws$default`(feature: Feature, name: String): Long = getLongParam(feature, name)

        // Named by type for callers that spell it out; same rules as the getParam_ names above.
        @JvmStatic
        fun getBooleanParam(feature: Feature, name: String, defaultValue: Boolean): Boolean =
            getParam_gJ3kvFI(feature, name, defaultValue)

        /**
         * Same path as getParam_kN8jCws, including the mParams membership check.
         */
        @JvmStatic
        fun getIntParam(feature: Feature, name: String, defaultValue: Int): Int =
            getParam_kN8jCws(feature, name, defaultValue)

        @JvmStatic
        fun getStringParam(feature: Feature, name: String, defaultValue: String): String =
            getParam_ErsxzFM(feature, name, defaultValue)

        /**
         * Double variant written out in full, with the same mParams membership check as the named
         * wrappers.
         */
        @JvmStatic
        fun getDoubleParam(feature: Feature, name: String, defaultValue: Double = 0.0): Double =
            if (feature.mParams.containsKey(name)) getParam(feature, name, defaultValue) else defaultValue

        @JvmStatic
        fun getEnumFromStringEnumParam_eHnfSfg(
            feature: Feature,
            name: String,
            defaultValue: Enum<*>,
            enumValues: Array<out Enum<*>>
        ): Enum<*> = getEnumFromStringEnumParam(feature, name, defaultValue, enumValues)

        /**
         * Java-facing alias that builds the same StringEnumParam as stringEnumParamFromEnum.
         */
        @JvmStatic
        fun stringEnumParamFromEnum_W_Hlc8w(
            paramName: String,
            defaultValue: Enum<*>,
            enumValues: Array<out Enum<*>>
        ): StringEnumParam = stringEnumParamFromEnum(paramName, defaultValue, enumValues)

        /**
         * Image search is turned off only for builds where Config.isYandexAuto() is true.
         */
        @JvmStatic
        fun isImageSearchEnabled(): Boolean {
            return !Config.isYandexAuto()
        }

        /**
         * True only when STANDALONE_NEURO_EDITOR is enabled, its web_tab_ui parameter is true, and
         * the URL passes UrlUtils.isBrowserUrl with the host "neuro-editor". Null or empty URLs
         * give false.
         */
        @JvmStatic
        fun isUrlMatches(url: String?): Boolean {
            val feature: Feature = Features.STANDALONE_NEURO_EDITOR
            if (!feature.isEnabled() || !getParam(feature, "web_tab_ui", false)) {
                return false
            }
            if (!TextUtils.isEmpty(url)) {
                val uri: Uri = Uri.parse(url)
                if (UrlUtils.isBrowserUrl(uri) && "neuro-editor" == uri.getHost()) {
                    return true
                }
            }
            return false
        }

        @JvmStatic
        fun configureCommandLine() {
            val cli = CommandLine.sInstance
            // A null value adds a bare switch with no "=value" part, which is how every value-less
            // switch in this method is added.
            cli.appendSwitchWithValue("process-per-site", null)


            if (Features.GPU_IN_PROCESS_MODE.isEnabled()) {
                cli.appendSwitchWithValue("in-process-gpu", null)
            }
            // Test OAuth settings come from debug preferences. The host switch is always set when
            // the preference is on, while the client id and secret are added only when non-empty,
            // so empty ones leave the defaults in place.
            val isPreferencesPassportTestEnabled: Boolean =
                CommonPreferences.getBoolean(
                    "passport_testenv_enabled",
                    false
                )
            if (isPreferencesPassportTestEnabled) {
                cli.appendSwitchWithValue(
                    "ya-oauth-server-host",
                    "oauth-test.example"
                )
                val oauthClientId: String =
                    CommonPreferences.getString(
                        "debug_oauth_client_id",
                        ""
                    )
                val oauthClientSecret: String =
                    CommonPreferences.getString(
                        "debug_oauth_client_secret",
                        ""
                    )

                if (!oauthClientId.isEmpty()) {
                    cli.appendSwitchWithValue("ya-oauth-browser-client-id", oauthClientId)
                }
                if (!oauthClientSecret.isEmpty()) {
                    cli.appendSwitchWithValue(
                        "ya-oauth-browser-client-secret",
                        oauthClientSecret
                    )
                }
            }

            // The payments test backend switch depends only on its own preference, independent of
            // the OAuth test flag.
            val isTestCcEnabled: Boolean =
                CommonPreferences.getBoolean("trust_testenv_enabled", false)
            if (isTestCcEnabled) {
                cli.appendSwitchWithValue("cc-backend-url", "https://payments-test.example/")
            }
            // Debug SERP and suggest hosts are forwarded only when Config holds a non-empty value.
            if (!TextUtils.isEmpty(Config.debugSerpHostUrl)) {
                cli.appendSwitchWithValue("debug-serp-host", Config.debugSerpHostUrl)
            }
            if (!TextUtils.isEmpty(Config.debugSuggestUrl)) {
                cli.appendSwitchWithValue("debug-suggest-url", Config.debugSuggestUrl)
            }

            Config.isDebugPanelEnabled()

            cli.appendSwitchWithValue("enable-domain-reliability", null)

            // A delay of "0" asks for the server configuration fetch to start without waiting.
            cli.appendSwitchWithValue("ya-server-configuration-initial-delay", "0")

            // A configuration URL already on the command line, for example from the command-line
            // file, is kept. Otherwise one is added only when the detected country is exactly
            // "UA".
            if (!cli.hasSwitch("ya-server-configuration-url") && "UA" == getCountryCode()) {
                cli.appendSwitchWithValue(
                    "ya-server-configuration-url",
                    "https://configserver.example"
                )
            }

            // A country forced from the debug panel is ignored when force-country-code is already
            // present, so an explicit switch wins.
            val forcedCountry = getDebugPanelForcedCountry()
            if (forcedCountry != null && !cli.hasSwitch("force-country-code")) {
                cli.appendSwitchWithValue("force-country-code", forcedCountry)
            }

            cli.appendSwitchWithValue("opt-in-statistics", null)

            // Float.toString gives the switch value; for example, 2.0f is written as "2.0".
            val forceScaleFactor: Float? = AutoDisplayScaling.sScaleFactor
            if (forceScaleFactor != null) {
                cli.appendSwitchWithValue(
                    "force-device-scale-factor",
                    forceScaleFactor.toString()
                )
            }
            // Builds other than the browser keep deleted tabs from being postponed and report
            // crashes under a product name chosen by Config.isSearchApp().
            if (!Config.isBrowser()) {
                cli.appendSwitchWithValue("disable-postponed-tab-deletion", null)
                cli.appendSwitchWithValue(
                    "crash-product-name",
                    if (Config.isSearchApp()) "Yandex_Search" else "SearchApp"
                )
            }
        }

        /**
         * Returns a map from native feature name to the identifier of the app feature whose
         * override state for that name equals newState. When two features agree on a name, the one
         * iterated later overwrites the earlier entry.
         */
        @JvmStatic
        fun getNativeFeatureOverridesForState(
            features: Collection<Feature>,
            newState: Boolean
        ): HashMap<String, String> {
            val result: HashMap<String, String> = HashMap<String, String>()
            for (feature in features) {
                // Override states are computed once per feature and cached on the feature object,
                // so later calls reuse the map and do not call getOverrideState again.
                if (feature.mNativeFeatureOverrideStates == null) {
                    if (feature.mNativeFeatureOverrides.isEmpty()) {
                        // An empty map, not null, is stored for features without overrides, so the
                        // null check skips them next time.
                        feature.mNativeFeatureOverrideStates = emptyMap<String, Boolean>()
                    } else {
                        val stateMap = HashMap<String, Boolean>()
                        for (entry in feature.mNativeFeatureOverrides) {
                            stateMap.put(
                                entry.nativeFeatureName,
                                entry.getOverrideState(feature)
                            )
                        }
                        // The cached map is wrapped read-only because it stays attached to the
                        // feature and is shared by every later call.
                        feature.mNativeFeatureOverrideStates = Collections.unmodifiableMap(stateMap)
                    }
                }

                for ((key, value) in feature.mNativeFeatureOverrideStates) {
                    result.containsKey(key)
                    // Only names whose cached state equals the requested state are reported. For
                    // example, with native X mapped to true on feature "A", the true query returns
                    // {X=A} and the false query leaves X out.
                    if (value == newState) {
                        result.put(key, feature.mIdentifier)
                    }
                }
            }

            return result
        }

        /**
         * Writes each non-null boolean override as a sign followed by the quoted, URL-encoded
         * identifier, then appends that identifier's string parameters as
         * ?"name"="value"&"name"="value". For example, {foo=true} with {foo={a="b c"}} gives
         * +"foo"?"a"="b+c". No overrides at all gives null instead of "".
         */
        @JvmStatic
        fun buildFeatureOverrideString(
            booleanOverrides: HashMap<String, Boolean?>,
            stringOverrides: HashMap<String, MutableMap<String, String>>
        ): String? {
            val resultBuilder = StringBuilder()

            for ((specificationIdentifier, enable) in booleanOverrides) {
                // A null entry means no override, so neither the feature nor its string parameters
                // are written.
                if (enable == null) {
                    continue
                }

                resultBuilder.append(if (enable) '+' else '-')
                var token = specificationIdentifier
                // URLEncoder leaves '-' unescaped and writes spaces as '+'. Both could then start
                // a new token, so escape adds quotes, which processFeatureOverrideString skips
                // while looking for token starts.
                try {
                    token = URLEncoder.encode(token, StandardCharsets.UTF_8.name())
                } catch (e: UnsupportedEncodingException) {
                }
                resultBuilder.append(escape(token))

                // Features without string parameters end right after their quoted name.
                val stringParams = stringOverrides.get(specificationIdentifier) ?: continue

                var firstParam = true
                for ((key, value1) in stringParams) {
                    var paramName = key
                    var paramValue: String? = value1
                    // The first parameter opens with '?', which the parser splits on once; each
                    // later parameter is joined with '&'.
                    resultBuilder.append(if (firstParam) '?' else '&')
                    try {
                        paramName = URLEncoder.encode(paramName, StandardCharsets.UTF_8.name())
                    } catch (e: UnsupportedEncodingException) {
                    }
                    resultBuilder.append(escape(paramName))
                    resultBuilder.append('=')
                    try {
                        paramValue = URLEncoder.encode(paramValue, StandardCharsets.UTF_8.name())
                    } catch (e: UnsupportedEncodingException) {
                    }
                    resultBuilder.append(escape(paramValue))
                    firstParam = false
                }
            }

            // Token order follows the HashMap's iteration order, which is unspecified.
            val result = resultBuilder.toString()
            return if (TextUtils.isEmpty(result)) null else result
        }

        /**
         * True only for URLs on a domain accepted by UrlUtils.isYandexTldUrl that have both a path
         * and a query, where the path starts with "/" plus one comma-separated vertical. For
         * example, "images,video" accepts /video/search?text=x, and the match is a plain prefix,
         * so "images" also accepts /imagesfoo?x=1.
         */
        @JvmStatic
        fun isYandexVertical(uri: Uri?, verticals: String): Boolean {
            if (verticals.length == 0 || uri == null || !UrlUtils.isYandexTldUrl(uri)) {
                return false
            }

            val path = uri.getPath()
            // A URL with no query string is rejected even when its path matches.
            if (path == null || uri.getQuery() == null) {
                return false
            }

            val iterable = verticals.split(",")
            if (!iterable.isEmpty()) {
                for (vertical in iterable) {
                    if (path.startsWith("/$vertical")) {
                        return true
                    }
                }
            }
            return false
        }

        /**
         * Tokens shorter than two characters, such as a lone "+", are dropped. Kept tokens lose
         * their unescaped quotes and are then unescaped. For example, +"a\"b" becomes +a"b.
         */
        @JvmStatic
        fun addIfTokenOk(str: String, destination: ArrayList<String>) {
            if (str.length >= 2) {
                destination.add(
                    str
                        .replace("(?<!\\\\)\"".toRegex(), "")
                        .replace("\\\"", "\"")
                        .replace("\\\\", "\\")
                )
            }
        }

        /**
         * Quotes a string for the override format. Backslashes are doubled before quotes are
         * escaped, so the backslash added for a quote is not doubled again. For example, a"b
         * becomes "a\"b", and null is returned unchanged.
         */
        @JvmStatic
        fun escape(string: String?): String? {
            if (string == null) {
                return string
            }
            return "\"" + string.replace("\\", "\\\\").replace("\"", "\\\"") + "\""
        }

        // Tokens start at '+' or '-' outside of quoted parts.
        @JvmStatic
        fun processFeatureOverrideString(
            overrideString: String, features: HashMap<String, Boolean?>,
            stringParams: HashMap<String, MutableMap<String, String>>
        ) {
            // The first pass splits the string into tokens that each begin with an unquoted '+' or
            // '-'. The second pass turns each token into a boolean override plus optional string
            // parameters.
            val featureStrings = ArrayList<String>()
            var insideQuotedString = false
            var startValueIndex = -1
            for (i in 0 until overrideString.length) {
                // A quote toggles the quoted state only when it follows an even number of
                // backslashes, so \" stays inside the quoted text while \\" still closes it.
                if (overrideString.substring(i).startsWith("\"")) {
                    var slashesBeforeQuote = 0
                    var j = i - 1
                    while (j >= 0 && overrideString.get(
                            j
                        ) == '\\'
                    ) {
                        slashesBeforeQuote++
                        j--
                    }

                    if (slashesBeforeQuote % 2 == 0) {
                        insideQuotedString = !insideQuotedString
                    }
                }

                // Characters inside quotes, and the opening quote that just switched the state on,
                // cannot start a token.
                if (insideQuotedString) {
                    continue
                }

                val ch = overrideString.get(i)
                if (ch == '-' || ch == '+') {
                    // Reaching a new sign ends the previous token; text before the first sign is
                    // never added.
                    if (startValueIndex != -1) {
                        addIfTokenOk(
                            overrideString.substring(startValueIndex, i),
                            featureStrings
                        )
                    }
                    startValueIndex = i
                }
            }

            // The final token runs to the end of the string.
            if (startValueIndex != -1) {
                addIfTokenOk(overrideString.substring(startValueIndex), featureStrings)
            }

            for (featureString in featureStrings) {
                val enable = featureString.get(0)
                // Splits only on the first '?', so later '?' characters stay in the parameter
                // part. For example, +"f"?"p"="1"-"g" yields tokens +f?p=1 and -g, which set f to
                // true with {p=1} and g to false.
                val parts = featureString.substring(1).split("\\?".toRegex(), limit = 2)
                var name = parts.get(0)
                try {
                    name = URLDecoder.decode(name, StandardCharsets.UTF_8.name())
                } catch (ignored: UnsupportedEncodingException) {
                }
                val booleanValue = enable == '+'

                // The identifier ALL sets every feature that allows it to the token's state. The
                // loop then breaks, so tokens after ALL are not read.
                if ("ALL" == name) {
                    for (feature in Feature.sAllFeatures.values) {
                        if (feature.canBeOverriddenByAllIdentifier()) {
                            features.put(feature.mIdentifier, booleanValue)
                        }
                    }
                    break
                }

                // A later token for the same name overwrites the boolean, while its parameters
                // merge into any map already stored for that name.
                features.put(name, booleanValue)
                if (parts.size > 1) {
                    var featureStringParams = stringParams.get(name)
                    if (featureStringParams == null) {
                        featureStringParams = HashMap<String, String>()
                        stringParams.put(name, featureStringParams)
                    }

                    // Splitting on '&' drops trailing empty pieces, and each piece is split on its
                    // first '=' only, so values may contain '='.
                    for (part in parts.get(1).split("&".toRegex()).dropLastWhile { it.isEmpty() }) {
                        val splittedPart = part.split("=".toRegex(), limit = 2)
                        var paramName: String
                        var paramValue: String
                        // The value is decoded first, then the name is decoded from the first
                        // piece below, and both go into the map.
                        if (splittedPart.size == 2) {
                            paramName = splittedPart.get(1)
                            try {
                                paramName = URLDecoder.decode(paramName, StandardCharsets.UTF_8.name())
                            } catch (ignored: UnsupportedEncodingException) {
                            }
                            paramValue = paramName
                        } else if (splittedPart.size == 1 && part.indexOf('=') == part.length - 1) {
                            paramValue = ""
                        } else {
                            continue
                        }

                        paramName = splittedPart.get(0)
                        try {
                            paramName = URLDecoder.decode(paramName, StandardCharsets.UTF_8.name())
                        } catch (ignored: UnsupportedEncodingException) {
                        }
                        featureStringParams.put(paramName, paramValue)
                    }
                }
            }
        }

        /**
         * Builds a debug line such as "  -- n=5 (int, default=3)". The value is shown as <null> or
         * <empty> when it has no text, and it is set in bold when it differs from the default's
         * string according to WebViewFeatureApp.equals.
         */
        @JvmStatic
        fun featureParamToString(feature: Feature, param: Param): SpannableStringBuilder {
            val result = SpannableStringBuilder()

            val defaultValue: Any? = param.defaultValue

            var type: String? = "unknown"
            var value: String? = null

            // Type codes 1 to 5 select the getter. Any other code leaves the type as "unknown" and
            // the value null, which is shown as <null>.
            when (param.type) {
                1 -> {
                    type = "boolean"
                    value = feature.getBooleanParamUnchecked(param.name)
                                       .toString()
                }
                2 -> {
                    type = "double"
                    value = feature.getDoubleParamUnchecked(param.name).toString()
                }
                3 -> {
                    type = "int"
                    value = feature.getIntParamUnchecked(param.name).toString()
                }
                4 -> {
                    type = "string"
                    value = feature.getStringParamUnchecked(param.name)
                }
                5 -> {
                    type = "estring"
                    value = feature.getStringEnumParamUnchecked(param.name)
                }
            }

            result.append("  -- ").append(param.name).append('=')
            val shownValue: String = if (value == null) {
                "<null>"
            } else if (value.isEmpty()) {
                "<empty>"
            } else {
                value
            }
            result.append(shownValue)
            if (!WebViewFeatureApp.equals(
                    value,
                    if (defaultValue != null) defaultValue.toString()
                    else null
                )
            ) {
                // The span starts at result.length minus the shown text's length, so only the
                // value just appended is bold, not the name.
                result.setSpan(
                    StyleSpan(Typeface.BOLD), result.length - shownValue.length, result.length,
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                )
            }
            // An empty default string is shown as <empty>, matching how empty values are shown.
            var defaultValueStr = defaultValue.toString()
            if (defaultValueStr.isEmpty()) {
                defaultValueStr = "<empty>"
            }
            result.append(" (").append(type).append(", default=").append(defaultValueStr)
                .append(")")

            return result
        }

        /**
         * Forwards the given params to feature.setParams unchanged.
         */
        @JvmStatic
        fun params(feature: Feature, vararg params: Param) {
            feature.setParams(*params)
        }

        /**
         * allowedValues follows enumValues' order, and every constant, including defaultValue,
         * must implement StringToEnumMapping or the cast throws.
         */
        @JvmStatic
        fun stringEnumParamFromEnum(
            paramName: String,
            defaultValue: Enum<*>,
            enumValues: Array<out Enum<*>>
        ): StringEnumParam {
            val allowedValues = arrayOfNulls<String>(enumValues.size)
            for (i in allowedValues.indices) {
                allowedValues[i] = (enumValues[i] as StringToEnumMapping).toStringEnumValue()
            }
            val defaultEnumValue = (defaultValue as StringToEnumMapping).toStringEnumValue()
            return StringEnumParam(paramName, defaultEnumValue, allowedValues)
        }

        /**
         * Parses "type:k=v&k2,other:..." into an ordered map keyed by type. For example,
         * "a:x=1&y,z=2" gives {a={x=1, y=""}, ALL={z=2}}.
         */
        @JvmStatic
        fun parseParamsToAdd(rawParams: String): LinkedHashMap<String, LinkedHashMap<String, String>> {
            val split = rawParams.split(",")

            val preparedMap = LinkedHashMap<String, LinkedHashMap<String, String>>()
            for (param in split) {
                // Only the text before the first ':' is the type and only the part after it is
                // read, so in "a:b:c" the "c" is ignored.
                val type = param.split(":")
                // An entry without ':' is stored under the ALL key.
                val typeStr = if (type.size > 1) type[0] else "ALL"
                val value = if (type.size > 1) type[1] else type[0]

                // Empty pieces from doubled or trailing '&' are discarded before key and value are
                // split.
                val subParams = value.split("&")
                val listSubParams = ArrayList<String>()
                for (sub in subParams) {
                    if (sub.length > 0) {
                        listSubParams.add(sub)
                    }
                }
                val subMap = LinkedHashMap<String, String>()
                for (sub in listSubParams) {
                    // The key is the text before the first '='. A key without '=' maps to "", and
                    // in "k=v=w" only "v" is kept.
                    val keyValue = sub.split("=")
                    val key = Pair<String, String>(
                        keyValue[0],
                        if (keyValue.size > 1) keyValue[1] else ""
                    )
                    subMap[key.first] = key.second
                }
                // A repeated type replaces the earlier entry's map instead of merging with it.
                preparedMap[typeStr] = subMap
            }

            val map = LinkedHashMap<String, LinkedHashMap<String, String>>()
            for (entry in preparedMap.entries) {
                // Types whose parameter list ended up empty are dropped from the result.
                if (!entry.value.isEmpty()) {
                    map.put(entry.key, entry.value)
                }
            }
            return map
        }

        /**
         * When the tab manager display settings feature is on, the user's preference decides and
         * DEFAULT_TABS_ORDER only supplies its default; otherwise the feature alone decides.
         */
        @JvmStatic
        fun isDefaultTabsOrderEnabled(): Boolean =
            if (Features.TAB_MANAGER_DISPLAY_SETTINGS_FEATURE.isEnabled()) {
                CommonPreferences.getBoolean(
                    "default_tabs_order_enabled",
                    Features.DEFAULT_TABS_ORDER.isEnabled()
                )
            } else {
                Features.DEFAULT_TABS_ORDER.isEnabled()
            }


        /**
         * Same rule as the tabs-order check, applied to the grid tab manager preference and the
         * GRID_TAB_MANAGER feature.
         */
        @JvmStatic
        fun isGridTabManagerEnabled(): Boolean =
            if (Features.TAB_MANAGER_DISPLAY_SETTINGS_FEATURE.isEnabled()) {
                CommonPreferences.getBoolean(
                    "tab_manager_grid_enabled",
                    Features.GRID_TAB_MANAGER.isEnabled()
                )
            } else {
                Features.GRID_TAB_MANAGER.isEnabled()
            }

        /**
         * Returns 0 when ALICE is off, on auto builds, or when INTERNATIONAL_APP is enabled and
         * lists the current country under voice_assistant_off. Otherwise the value passed to
         * VoiceAssistants.givenOrDefaultAssistant is 1 or 2, depending on country and language.
         */
        @JvmStatic
        fun getDefaultAssistant(): Int {
            if (Features.ALICE.isEnabled() && !Config.isYandexAuto()) {
                val internationalApp = Features.INTERNATIONAL_APP
                if (!internationalApp.isEnabled() ||
                    !internationalApp.countries_FT4LJmA("voice_assistant_off").contains(getCountryCode())
                ) {
                    val countryCode: String = getCountryCode()
                    val lang = Locale.getDefault().language
                    // Both the country and the default locale language being empty is handled like
                    // a GROUP_KUBR country.
                    if ((TextUtils.isEmpty(countryCode) && TextUtils.isEmpty(lang))) {
                        return VoiceAssistants.givenOrDefaultAssistant(1)
                    } else if (!countryCode.isEmpty() && Regions.isFromGroup(
                            countryCode,
                            Regions.GROUP_KUBR
                        )
                    ) {
                        // Only a non-empty country is checked against Regions.GROUP_KUBR.
                        return VoiceAssistants.givenOrDefaultAssistant(1)
                    }
                    Config.isBrowser()
                    // Any other country or language combination gets 2.
                    return VoiceAssistants.givenOrDefaultAssistant(2)
                }
            }
            return 0
        }

        @JvmStatic
        fun initializeCommandLineFromFile() {
            // Disk reads are allowed under StrictMode for the file check and CommandLine init, and
            // the previous policy is restored in finally even if either throws.
            val oldPolicy: StrictMode.ThreadPolicy = StrictMode.allowThreadDiskReads()
            try {
                var canAccessFile = false
                try {
                    // The file is read only if it is a regular file, readable, and at least one of
                    // three switches is on: the environment flag, the common preference, or the
                    // performance testing preference. Otherwise init(null) starts a command line
                    // with no file arguments.
                    val commandLineFile = File("/data/local/tmp/yandex-browser-command-line")
                    if (commandLineFile.isFile) {
                        canAccessFile = commandLineFile.canRead()
                    }
                } catch (e: SecurityException) {
                    canAccessFile = false
                }

                if (canAccessFile && (GlobalEnvironment.sIsCmdEnabled ||
                            CommonPreferences.getBoolean(
                                "enable_command_line",
                                false
                            ) ||
                            Log.sApplicationContext
                                .getSharedPreferences(
                                    "performance_testing_options",
                                    Context.MODE_PRIVATE
                                )
                                .getBoolean("enable_command_line", false))
                ) {
                    CommandLine.initFromFile()
                } else {
                    CommandLine.init(null)
                }
            } finally {
                StrictMode.setThreadPolicy(oldPolicy)
            }
            // Everything below works on the instance just created by one of the two init calls.
            val commandLine = CommandLine.sInstance
            val repeatCount = GlobalEnvironment.sRepeatCount

            // The espresso environment is set only when forced by switch, and the redirect choice
            // comes from a second switch.
            if (commandLine.hasSwitch("force-espresso-environment")) {
                GlobalEnvironment.setEspressoEnvironment(
                    commandLine.hasSwitch(
                        "redirect-network-to-localhost-in-espresso"
                    )
                )
            }

            if (GlobalEnvironment.sIsCmdEnabled) {
                // Ports 80 and 443 are mapped to local 8080 and 8443, and each excluded host adds
                // "EXCLUDE host, ". For example, ["x.test"] gives "MAP *:80 localhost:8080,MAP
                // *:443 localhost:8443, EXCLUDE x.test, ".
                if (GlobalEnvironment.sRedirectNetworkToLocalhost) {
                    commandLine.appendSwitchWithValue("ignore-certificate-errors", null)
                    val hostResolverRules = StringBuilder(
                        "MAP *:80 localhost:8080,MAP *:443 localhost:8443, "
                    )
                    val hostResolverExcludes: Array<String>? =
                        GlobalEnvironment.sHostResolverExcludes
                    if (hostResolverExcludes != null) {
                        for (host in hostResolverExcludes) {
                            hostResolverRules.append("EXCLUDE ").append(host).append(", ")
                        }
                    }
                    commandLine.appendSwitchWithValue(
                        "host-resolver-rules", hostResolverRules.toString()
                    )
                    if (GlobalEnvironment.sTreatAsSecureOrigins != null) {
                        commandLine.appendSwitchWithValue(
                            "unsafely-treat-insecure-origin-as-secure",
                            TextUtils.join(",", GlobalEnvironment.sTreatAsSecureOrigins)
                        )
                    }
                }
                // The fixed device_id and uuid are added only when the command line lacks them, so
                // values from the file take precedence.
                if (!commandLine.hasSwitch("device_id")) {
                    commandLine.appendSwitchWithValue("device_id", "asdkaskdjhakscnas")
                }
                if (!commandLine.hasSwitch("uuid")) {
                    commandLine.appendSwitchWithValue("uuid", "682ca92199584e90820c2547e97c132d")
                }

                commandLine.appendSwitchWithValue(
                    "short-offline-page-snapshot-delay-for-test",
                    null
                )
                // Extra flags are applied while holding the commandLine lock; whether they go
                // through N.MPquHBNa or appendSwitchesInternalLocked depends on whether mArgs is
                // null.
                val flags: Array<String>? = GlobalEnvironment.sCmdFlagsOverrides
                if (flags != null) {
                    synchronized(commandLine) {
                        if (commandLine.mArgs == null) {
                            N.MPquHBNa(flags)
                        } else {
                            commandLine.appendSwitchesInternalLocked(0, flags)
                        }
                    }
                }
                if (GlobalEnvironment.sIsCmdEnabled) {
                    val features = GlobalEnvironment.sFeaturesOverrides
                    if (features != null) {
                        val fgIncoming: String = features
                        val commandLine = CommandLine.sInstance
                        // Any existing force-features value is removed and a single new one is
                        // written. Only in test development mode does the existing non-empty value
                        // stay, appended after the incoming one; for example, "+a" and "-b" become
                        // "+a-b", which still splits into tokens at each sign.
                        val fgExists: String? = commandLine.getSwitchValue(
                            "force-features"
                        )
                        commandLine.removeSwitch("force-features")
                        commandLine.appendSwitchWithValue(
                            "force-features",
                            if (GlobalEnvironment.sIsTestDevelopmentMode && !TextUtils.isEmpty(
                                    fgExists
                                )
                            )
                                fgIncoming + fgExists else fgIncoming
                        )
                    }
                }
            }
        }
    }
}
