/*
 * Declares webkit feature-name strings and two checks that pass them to WebViewFeatureInternal,
 * then app helpers for URIs, connectivity and document names. The helpers hold no state.
 * getPdfFileName builds on isContentUri: only a content URI is queried through the
 * ContentResolver, and any other URI, or a query that fails or finds no name, falls back to the
 * URI's last path segment. isNetworkAvailable asks ConnectivityManager about the active network
 * only.
 */
package androidx.webkit;

import android.content.Context;
import android.database.Cursor;
import android.net.ConnectivityManager;
import android.net.NetworkCapabilities;
import android.net.Uri;
import android.provider.OpenableColumns;
import androidx.webkit.internal.WebViewFeatureInternal;
import java.util.Objects;

/**
 * The app's build merged its own helpers into webkit's WebViewFeature. This class stands in its
 * place: WebViewFeature's names and checks, handed on to webkit's own feature table, then the
 * app's members.
 */
public class WebViewFeatureApp {

    /**
     * Each constant is the key that isFeatureSupported or isStartupFeatureSupported looks up, so
     * its string value is what matters, not its field name.
     */
    public static final String VISUAL_STATE_CALLBACK = "VISUAL_STATE_CALLBACK";
    public static final String OFF_SCREEN_PRERASTER = "OFF_SCREEN_PRERASTER";
    public static final String SAFE_BROWSING_ENABLE = "SAFE_BROWSING_ENABLE";
    public static final String DISABLED_ACTION_MODE_MENU_ITEMS = "DISABLED_ACTION_MODE_MENU_ITEMS";
    public static final String START_SAFE_BROWSING = "START_SAFE_BROWSING";
    public static final String SAFE_BROWSING_ALLOWLIST = "SAFE_BROWSING_ALLOWLIST";
    /**
     * A separate key from SAFE_BROWSING_ALLOWLIST, so each has to be checked on its own.
     */
    public static final String SAFE_BROWSING_WHITELIST = "SAFE_BROWSING_WHITELIST";
    public static final String SAFE_BROWSING_PRIVACY_POLICY_URL = "SAFE_BROWSING_PRIVACY_POLICY_URL";
    public static final String SERVICE_WORKER_BASIC_USAGE = "SERVICE_WORKER_BASIC_USAGE";
    public static final String SERVICE_WORKER_CACHE_MODE = "SERVICE_WORKER_CACHE_MODE";
    public static final String SERVICE_WORKER_CONTENT_ACCESS = "SERVICE_WORKER_CONTENT_ACCESS";
    public static final String SERVICE_WORKER_FILE_ACCESS = "SERVICE_WORKER_FILE_ACCESS";
    public static final String SERVICE_WORKER_BLOCK_NETWORK_LOADS = "SERVICE_WORKER_BLOCK_NETWORK_LOADS";
    public static final String SERVICE_WORKER_SHOULD_INTERCEPT_REQUEST = "SERVICE_WORKER_SHOULD_INTERCEPT_REQUEST";
    public static final String RECEIVE_WEB_RESOURCE_ERROR = "RECEIVE_WEB_RESOURCE_ERROR";
    public static final String RECEIVE_HTTP_ERROR = "RECEIVE_HTTP_ERROR";
    public static final String SHOULD_OVERRIDE_WITH_REDIRECTS = "SHOULD_OVERRIDE_WITH_REDIRECTS";
    public static final String SAFE_BROWSING_HIT = "SAFE_BROWSING_HIT";
    public static final String TRACING_CONTROLLER_BASIC_USAGE = "TRACING_CONTROLLER_BASIC_USAGE";
    public static final String WEB_RESOURCE_REQUEST_IS_REDIRECT = "WEB_RESOURCE_REQUEST_IS_REDIRECT";
    public static final String WEB_RESOURCE_ERROR_GET_DESCRIPTION = "WEB_RESOURCE_ERROR_GET_DESCRIPTION";
    public static final String WEB_RESOURCE_ERROR_GET_CODE = "WEB_RESOURCE_ERROR_GET_CODE";
    public static final String SAFE_BROWSING_RESPONSE_BACK_TO_SAFETY = "SAFE_BROWSING_RESPONSE_BACK_TO_SAFETY";
    public static final String SAFE_BROWSING_RESPONSE_PROCEED = "SAFE_BROWSING_RESPONSE_PROCEED";
    public static final String SAFE_BROWSING_RESPONSE_SHOW_INTERSTITIAL = "SAFE_BROWSING_RESPONSE_SHOW_INTERSTITIAL";
    public static final String WEB_MESSAGE_PORT_POST_MESSAGE = "WEB_MESSAGE_PORT_POST_MESSAGE";
    public static final String WEB_MESSAGE_PORT_CLOSE = "WEB_MESSAGE_PORT_CLOSE";
    public static final String WEB_MESSAGE_ARRAY_BUFFER = "WEB_MESSAGE_ARRAY_BUFFER";
    public static final String WEB_MESSAGE_PORT_SET_MESSAGE_CALLBACK = "WEB_MESSAGE_PORT_SET_MESSAGE_CALLBACK";
    public static final String CREATE_WEB_MESSAGE_CHANNEL = "CREATE_WEB_MESSAGE_CHANNEL";
    public static final String POST_WEB_MESSAGE = "POST_WEB_MESSAGE";
    public static final String WEB_MESSAGE_CALLBACK_ON_MESSAGE = "WEB_MESSAGE_CALLBACK_ON_MESSAGE";
    public static final String GET_WEB_VIEW_CLIENT = "GET_WEB_VIEW_CLIENT";
    public static final String GET_WEB_CHROME_CLIENT = "GET_WEB_CHROME_CLIENT";
    public static final String GET_WEB_VIEW_RENDERER = "GET_WEB_VIEW_RENDERER";
    public static final String WEB_VIEW_RENDERER_TERMINATE = "WEB_VIEW_RENDERER_TERMINATE";
    public static final String WEB_VIEW_RENDERER_CLIENT_BASIC_USAGE = "WEB_VIEW_RENDERER_CLIENT_BASIC_USAGE";
    public static final String PROXY_OVERRIDE = "PROXY_OVERRIDE";
    public static final String MULTI_PROCESS = "MULTI_PROCESS";
    public static final String FORCE_DARK = "FORCE_DARK";
    public static final String FORCE_DARK_STRATEGY = "FORCE_DARK_STRATEGY";
    public static final String ALGORITHMIC_DARKENING = "ALGORITHMIC_DARKENING";
    public static final String WEB_MESSAGE_LISTENER = "WEB_MESSAGE_LISTENER";
    public static final String DOCUMENT_START_SCRIPT = "DOCUMENT_START_SCRIPT";
    public static final String PROXY_OVERRIDE_REVERSE_BYPASS = "PROXY_OVERRIDE_REVERSE_BYPASS";
    public static final String GET_VARIATIONS_HEADER = "GET_VARIATIONS_HEADER";
    public static final String ENTERPRISE_AUTHENTICATION_APP_LINK_POLICY = "ENTERPRISE_AUTHENTICATION_APP_LINK_POLICY";
    public static final String GET_COOKIE_INFO = "GET_COOKIE_INFO";
    public static final String STARTUP_FEATURE_SET_DATA_DIRECTORY_SUFFIX = "STARTUP_FEATURE_SET_DATA_DIRECTORY_SUFFIX";
    public static final String STARTUP_FEATURE_SET_DIRECTORY_BASE_PATHS = "STARTUP_FEATURE_SET_DIRECTORY_BASE_PATHS";
    public static final String STARTUP_FEATURE_CONFIGURE_PARTITIONED_COOKIES = "STARTUP_FEATURE_CONFIGURE_PARTITIONED_COOKIES";
    public static final String REQUESTED_WITH_HEADER_ALLOW_LIST = "REQUESTED_WITH_HEADER_ALLOW_LIST";
    public static final String USER_AGENT_METADATA = "USER_AGENT_METADATA";
    public static final String MULTI_PROFILE = "MULTI_PROFILE";
    public static final String ATTRIBUTION_REGISTRATION_BEHAVIOR = "ATTRIBUTION_REGISTRATION_BEHAVIOR";
    public static final String WEBVIEW_MEDIA_INTEGRITY_API_STATUS = "WEBVIEW_MEDIA_INTEGRITY_API_STATUS";
    public static final String MUTE_AUDIO = "MUTE_AUDIO";
    public static final String WEB_AUTHENTICATION = "WEB_AUTHENTICATION";
    /**
     * Here and at PROFILE_URL_PREFETCH, PRERENDER_WITH_URL, SPECULATIVE_LOADING_CONFIG and
     * NAVIGATION_CALLBACK_BASIC, the value differs from the field name. Any code comparing feature
     * strings has to use the value.
     */
    public static final String SPECULATIVE_LOADING = "SPECULATIVE_LOADING_STATUS";
    public static final String BACK_FORWARD_CACHE = "BACK_FORWARD_CACHE";
    public static final String PROFILE_URL_PREFETCH = "PREFETCH_URL_V4";
    public static final String DEFAULT_TRAFFICSTATS_TAGGING = "DEFAULT_TRAFFICSTATS_TAGGING";
    public static final String DELETE_BROWSING_DATA = "DELETE_BROWSING_DATA";
    public static final String PRERENDER_WITH_URL = "PRERENDER_URL_V2";
    public static final String SPECULATIVE_LOADING_CONFIG = "SPECULATIVE_LOADING_CONFIG_V2";
    public static final String SAVE_STATE = "SAVE_STATE";
    public static final String NAVIGATION_CALLBACK_BASIC = "WEB_VIEW_NAVIGATION_CLIENT_BASIC_USAGE";
    public static final String CACHE_PROVIDER = "CACHE_PROVIDER";
    public static final String PAYMENT_REQUEST = "PAYMENT_REQUEST";
    public static final String WEBVIEW_BUILDER = "WEBVIEW_BUILDER";

    /**
     * Static-only class. The private constructor blocks instances.
     */
    private WebViewFeatureApp() {}

    // ---- webkit's WebViewFeature ----

    public static boolean isFeatureSupported(String feature) {
        // The answer comes from webkit's own feature table for the given string. This class adds
        // no check of its own.
        return WebViewFeatureInternal.isSupported(feature);
    }

    public static boolean isStartupFeatureSupported(Context context, String startupFeature) {
        // The internal call takes the feature first and the Context second, the reverse of this
        // method's order.
        return WebViewFeatureInternal.isStartupFeatureSupported(startupFeature, context);
    }

    // ---- The app's members ----

    public static boolean equals(Object a, Object b) {
        // Null-safe: two nulls are equal, and one null against a non-null value is not.
        return Objects.equals(a, b);
    }

    public static boolean isContentUri(Uri uri) {
        return "content".equals(uri.getScheme());
    }

    public static boolean isContentUri(String uri) {
        // A null string gives false rather than throwing. Any other string is parsed and then
        // checked by scheme.
        return uri != null && isContentUri(Uri.parse(uri));
    }

    /** Whether the device has a network that reaches the internet. */
    public static boolean isNetworkAvailable(Context context) {
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        if (manager == null) {
            // With no connectivity service there is nothing to ask, so the device counts as
            // offline.
            return false;
        }
        // Only the active network is checked. A null capabilities result, as when there is no
        // active network, gives false.
        NetworkCapabilities capabilities = manager.getNetworkCapabilities(manager.getActiveNetwork());
        // NET_CAPABILITY_INTERNET is what the network declares. It is not
        // NET_CAPABILITY_VALIDATED, so a network that claims internet but cannot reach it still
        // counts.
        return capabilities != null && capabilities.hasCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET);
    }

    /** The name the document at {@code uri} is shown under, or null where it has none. */
    public static String getPdfFileName(Context context, Uri uri) {
        // Only content URIs can answer a DISPLAY_NAME query. File and other URIs go straight to
        // the last path segment.
        if (isContentUri(uri)) {
            // try-with-resources closes the cursor on every path, including the early return. A
            // null cursor is allowed and simply not closed.
            try (Cursor cursor = context.getContentResolver().query(uri,
                    new String[] {OpenableColumns.DISPLAY_NAME}, null, null, null)) {
                // The projection has one column, so index 0 is DISPLAY_NAME. An empty cursor or a
                // null name falls through to the fallback.
                if (cursor != null && cursor.moveToFirst() && !cursor.isNull(0)) {
                    return cursor.getString(0);
                }
            } catch (RuntimeException e) {
                // The provider can't tell: the path's last segment stands in.
            }
        }
        return uri.getLastPathSegment();
    }
}
