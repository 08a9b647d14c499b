/*
 * A blocking cookie write. run hands the URL and value to CookieHelper.setCookie with a callback
 * built around this task. The caller in setCookie waits on the inherited future for up to 20
 * seconds.
 */
package ru.yandex.searchplugin.webview;

import org.chromium.chrome.browser.yandex.cookie_helper.CookieHelper;
import org.chromium.device.nfc.NfcImpl$$ExternalSyntheticLambda1;

public final class BroCookieManagerWrapper$SetCookieTask extends BroCookieManagerWrapper$FutureCookieTask {
    public final String mUrl;
    public final String mValue;

    public BroCookieManagerWrapper$SetCookieTask(String str, String str2) {
       this.mUrl = str;
       this.mValue = str2;
    }

    @Override
    public final void run(CookieHelper cookieHelper) {
       NfcImpl$$ExternalSyntheticLambda1 callback = new NfcImpl$$ExternalSyntheticLambda1(this, 6);
       cookieHelper.setCookie(this.mUrl, this.mValue, callback);
    }
}
