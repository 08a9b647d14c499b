/*
 * Handles a Uri in one of four ways chosen by kind, which the constructor fixes. Kind 0 opens
 * intent: URIs as restricted activity intents with a browser fallback; kind 1 performs directives
 * from dialog-action URIs; kind 2 delegates to another handler and then may collapse the cloud UI
 * to minimum content; any other kind requests the permissions named in a request_permissions URI.
 * The two untyped fields hold different objects per kind and are cast back in handleUri, so a kind
 * must be paired with objects of the matching types. uriHandler is Lazy, so its target is obtained
 * only when a branch calls get().
 */
package com.yandex.alice.impl

import android.content.Context
import android.content.Intent
import android.content.pm.ResolveInfo
import android.net.Uri
import androidx.room.util.DBUtilApp
import com.yandex.alice.ui.cloud2.AliceCloudMinimumContentController
import com.yandex.alice.vins.VinsDirectivePerformer
import com.yandex.alice.vins.VinsDirectivesParser
import com.yandex.alicekit.core.interfaces.UriHandler
import com.yandex.alicekit.core.permissions.ActivityPermissionManager
import com.yandex.alicekit.core.permissions.Permission
import com.yandex.alicekit.core.permissions.PermissionManager
import com.yandex.alicekit.core.permissions.PermissionRequest
import com.yandex.android.common.logger.Log
import com.yandex.yatagan.Lazy
import java.net.URISyntaxException
import javax.inject.Provider
import ru.yandex.searchplugin.web.uri.morda.PermissionMapper
import unicorn.core.`Store$$ExternalSyntheticLambda1`
import com.yandex.alicekit.core.interfaces.UriOpenParams

class IntentUriHandler : UriHandler {
    @JvmField
    val uriHandler: Lazy<*>
    @JvmField
    val context: Any
    // Selects which handler variant handleUri runs.
    @JvmField
    val kind: Int

    /**
     * Fixes kind 1: context holds the directive parser and uriHandler lazily yields the
     * VinsDirectivePerformer.
     */
    constructor(vinsDirectivesParser: VinsDirectivesParser, directivePerformer: Lazy<*>) {
        kind = 1
        uriHandler = directivePerformer
        context = vinsDirectivesParser
    }

    /**
     * The caller picks kind, and the objects must match that branch's casts: kind 0 needs a
     * Context and a lazy UriHandler; kind 2 needs a Provider of UriHandler and a lazy
     * AliceCloudMinimumContentController.
     */
    constructor(context: Any, uriHandler: Lazy<*>, kind: Int) {
        this.kind = kind
        this.context = context
        this.uriHandler = uriHandler
    }

    constructor(
        context: ActivityPermissionManager,
        uriHandler: Lazy<*>
    ) {
        this.kind = 3
        this.context = context
        this.uriHandler = uriHandler
        // The listener is stored under request code 7711, the code the permission branch of
        // handleUri sends, so results of those requests reach this handler's listener.
        val listener = `Store$$ExternalSyntheticLambda1`(this, 27)
        val listeners = context.listeners
        listeners.get(7711)
        DBUtilApp.assertsAreIgnored()
        listeners.put(7711, listener)
    }

    override fun handleUri(uri: Uri, debugSettings: UriOpenParams?): Boolean {
        when (kind) {
            0 -> {
                val context = context as Context
                // Only intent: URIs are taken; any other scheme returns false so other handlers
                // can try it.
                if ("intent" == uri.scheme) {
                    val parseUri: Intent
                    try {
                        // A malformed intent URI yields false instead of propagating the
                        // exception.
                        parseUri = Intent.parseUri(uri.toString(), 0)
                    } catch (e: URISyntaxException) {
                        return false
                    }
                    // The parsed intent is narrowed: it must accept the BROWSABLE category, loses
                    // any explicit component or selector, and loses every URI-permission grant
                    // flag, so the link can only reach activities open to browser links and hands
                    // out no content-URI access.
                    parseUri.addCategory(Intent.CATEGORY_BROWSABLE)
                    parseUri.setComponent(null)
                    parseUri.setSelector(null)
                    parseUri.removeFlags(
                        Intent.FLAG_GRANT_READ_URI_PERMISSION or
                            Intent.FLAG_GRANT_WRITE_URI_PERMISSION or
                            Intent.FLAG_GRANT_PERSISTABLE_URI_PERMISSION or
                            Intent.FLAG_GRANT_PREFIX_URI_PERMISSION
                    )

                    // When the intent names a package and the URI has no authority, e.g.
                    // intent:#Intent;package=com.example;end, the app's launcher entry is tried
                    // first.
                    val `package` = parseUri.getPackage()
                    if (!`package`.isNullOrEmpty()) {
                        val authority = uri.getAuthority()
                        if (authority.isNullOrEmpty()) {
                            val launcherIntent = Intent().setPackage(`package`)
                                .setAction("android.intent.action.MAIN")
                                .addCategory("android.intent.category.LAUNCHER")
                            val packageManager = context.getPackageManager()
                            val queryIntentActivities: List<ResolveInfo> = packageManager.queryIntentActivities(launcherIntent, 0)
                            // If some activity matches MAIN/LAUNCHER for that package, its launch
                            // intent is used (which may be null); otherwise the unresolved
                            // launcher intent is still tried. A failed or skipped start falls
                            // through to the parsed intent below.
                            val launchIntentForPackage = if (queryIntentActivities.isNotEmpty()) {
                                packageManager.getLaunchIntentForPackage(`package`)
                            } else {
                                launcherIntent
                            }
                            if (launchIntentForPackage != null && startActivitySafe(launchIntentForPackage)) {
                                return true
                            }
                        }
                    }
                    // If nothing resolves the restricted intent or starting it fails, the
                    // browser_fallback_url extra is decoded and handed to the lazily obtained
                    // UriHandler; with no fallback the result is false.
                    if (context.getPackageManager().resolveActivity(parseUri, 0) == null || !startActivitySafe(parseUri)) {
                        val stringExtra = Uri.decode(parseUri.getStringExtra("browser_fallback_url"))
                        return stringExtra != null && (uriHandler.get() as UriHandler).handleUri(Uri.parse(stringExtra), null)
                    }
                    return true
                }
                return false
            }
            1 -> {
                // A dialog-action URI is consumed (true) even when the directives parameter is
                // missing or blank, so no later handler receives it.
                if ("dialog-action" == uri.scheme) {
                    val queryParameter = uri.getQueryParameter("directives")
                    // The current operation is cancelled before the parsed directives are
                    // performed.
                    if (queryParameter != null && !queryParameter.isBlank()) {
                        (uriHandler.get() as VinsDirectivePerformer).cancelCurrentOperationAndHandleDirectives((context as VinsDirectivesParser).parse(queryParameter))
                    }
                    return true
                }
                return false
            }
            2 -> {
                // Collapsing to minimum content is considered only after the provided handler
                // accepted the URI; if it declined, the result is false and the UI is untouched.
                if (((context as Provider<*>).get() as UriHandler).handleUri(uri, null)) {
                    if ((uriHandler.get() as AliceCloudMinimumContentController).shouldCollapseToMinimumContent(uri)) {
                        (uriHandler.get() as AliceCloudMinimumContentController).showMinimumContent()
                    }
                    return true
                }
                return false
            }
            else -> {
                val permissionManager = context as PermissionManager
                if ("request_permissions" != uri.scheme) {
                    return false
                }
                // A missing permissions parameter returns false. Names are split on commas without
                // trimming, e.g. "a,b" gives two lookups while "a, b" looks up " b", and names
                // with no PermissionMapper match are dropped.
                val queryParameter = uri.getQueryParameter("permissions") ?: return false
                val permissionsToExplain = ArrayList<Permission>()
                val permissionsToRequest = ArrayList<Permission>()
                val expainMessage = uri.getQueryParameter("explain_message")
                for (permissionName in queryParameter.split(',')) {
                    val permission = PermissionMapper.values()
                        .firstOrNull { mapper -> mapper.permissionName == permissionName }
                        ?.permission
                    if (permission != null) {
                        permissionsToRequest.add(permission)
                    }
                }
                // Only permissions not already held are requested; if every one is held, the URI
                // is reported as unhandled.
                val missedPermissions = permissionsToRequest.filter { permission -> !permissionManager.hasPermission(permission) }
                if (missedPermissions.isEmpty()) {
                    return false
                }
                permissionsToExplain.addAll(missedPermissions)
                // When fine location is requested without coarse, coarse is appended, e.g. [FINE]
                // becomes [FINE, COARSE].
                if (missedPermissions.contains(Permission.ACCESS_FINE_LOCATION) && !missedPermissions.contains(Permission.ACCESS_COARSE_LOCATION)) {
                    permissionsToExplain.add(Permission.ACCESS_COARSE_LOCATION)
                }
                // Request code 7711 routes the outcome to the listener registered in the
                // ActivityPermissionManager constructor.
                permissionManager.requestPermissions(
                    PermissionRequest(7711, expainMessage, permissionsToExplain.toList(), emptyList())
                )
                return true
            }
        }
    }

    /**
     * NEW_TASK is added because context may not be an Activity. Any RuntimeException from
     * startActivity, such as ActivityNotFoundException or SecurityException, becomes false instead
     * of propagating.
     */
    fun startActivitySafe(intent: Intent): Boolean {
        return try {
            if (Log.isEnabled()) {
                intent.getPackage()
            }
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            (context as Context).startActivity(intent)
            true
        } catch (e: RuntimeException) {
            if (Log.isEnabled()) {
                intent.toString()
            }
            false
        }
    }
}
