/*
 * Opens a tab on behalf of a service by sending a VIEW intent for the given URL to MainActivity.
 * The intent is tagged with its source and carries the launch request id as an extra. The
 * disposition and referrer codes only decide which further extras are set; the rest of the intent
 * is the same for every call.
 */
package com.yandex.browser;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import com.yandex.browser.lib.LibBroStatics;

import org.chromium.chrome.browser.ServiceTabLauncher;
import org.chromium.content_public.common.ResourceRequestBody;

import ru.yandex.searchplugin.MainActivity;

public class YandexBrowserServiceTabLauncher extends ServiceTabLauncher {
    @Override
    public void doLaunchTab(Context context, int requestId, boolean incognito, String url, int disposition, String headers, int transferEncoding, String lastResorceBody, ResourceRequestBody postData, int referrerData) {
        LibBroStatics.getEntryActivityClass();
        Intent intent = new Intent(context, MainActivity.class);
        intent.putExtra("ybma_intent_source", "YandexBrowserServiceTabLauncher");
        intent.setAction("android.intent.action.VIEW");
        // Android requires this flag when startActivity is called from a context that is not an
        // Activity.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.setData(Uri.parse(url));
        // Any of the four disposition codes 3 through 6 sets create_new_tab; every other code
        // leaves the extra absent.
        if (disposition == 3 || disposition == 4 || disposition == 5 || disposition == 6) {
            intent.putExtra("create_new_tab", true);
        }
        // Code 0 marks the launch as a web-push source and code 2 sets finish_on_close to false;
        // other codes add neither extra.
        if (referrerData == 0) {
            intent.putExtra("com.yandex.browser.push.webpush_source", true);
        }
        if (referrerData == 2) {
            intent.putExtra("finish_on_close", false);
        }
        intent.putExtra("org.chromium.components.service_tab_launcher.ServiceTabLauncher.LAUNCH_REQUEST_ID", requestId);
        context.startActivity(intent);
    }
}
