/*
 * Reads a clid string extra from a launching Intent and decodes it by XOR against this app's own
 * signing signature. Each key=value pair is saved to ClidStorage and logged as a clid_intent_save
 * event. handleIntent drives the flow and calls decodeClidString. Intents relaunched from history
 * are skipped before any extra is read.
 */
package com.yandex.clid;

import com.yandex.browser.report.MainReporter;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.Signature;


import com.yandex.browser.crashreports.Storage;

import kotlin.collections.builders.MapBuilder;

public final class ClidIntentHandler {
    public final Application mContext;
    public final ClidStorage mClidStorage;

    public ClidIntentHandler(Application context, ClidStorage clidStorage, ClidIntentReporter clidIntentReporter) {
        mContext = context;
        mClidStorage = clidStorage;
    }

    // XORs the string with the characters of the first non-null app signature.
    public final StringBuilder decodeClidString(String clidString) throws PackageManager.NameNotFoundException {
        Context context = mContext;
        // GET_SIGNATURES fills packageInfo.signatures for this app's own package, so the key comes
        // from the certificate the installed build is signed with.
        PackageInfo packageInfo = context.getPackageManager().getPackageInfo(context.getPackageName(), PackageManager.GET_SIGNATURES);
        Signature[] signatureArray;
        if (packageInfo.signatures != null && (signatureArray = packageInfo.signatures).length > 0) {
            int length = signatureArray.length;
            // Returns on the first signature whose toChars result is non-null, so later signatures
            // are never used; if the array is empty or every entry yields null, the method returns
            // null.
            for (int i = 0; i < length; i++) {
                char[] charArray = signatureArray[i].toChars();
                if (charArray != null) {
                    StringBuilder decodedClidString = new StringBuilder();
                    int charArrayIndex = 0;
                    for (int clidStringIndex = 0; clidStringIndex < clidString.length(); clidStringIndex++) {
                        // The key repeats: with a 3-char signature and a 5-char input, the key
                        // indices run 0,1,2,0,1. An empty input gives an empty builder, not null.
                        if (charArrayIndex == charArray.length) {
                            charArrayIndex = 0;
                        }
                        decodedClidString.append((char) (clidString.charAt(clidStringIndex) ^ charArray[charArrayIndex]));
                        charArrayIndex++;
                    }
                    return decodedClidString;
                }
            }
        }
        return null;
    }

    public final void handleIntent(Storage storage) {
        String clidString;
        Intent preferences = (Intent) storage.mPreferences;
        // 0x100000 is Intent.FLAG_ACTIVITY_LAUNCHED_FROM_HISTORY
        boolean restored = ((preferences != null ? preferences.getFlags() : 0) & 0x100000) != 0;
        if (restored) {
            return;
        }
        if ((clidString = storage.getStringExtra("com.yandex.browser.shell")) != null) {
            // If this app's package lookup throws NameNotFoundException, it is swallowed and
            // nothing is saved or logged.
            try {
                StringBuilder decodedClidString = decodeClidString(clidString);
                if (decodedClidString != null) {
                    // Only parts that split into exactly two pieces are kept. For "a=1;b=2;c", a
                    // and b are saved and c is dropped. "x=1=2" yields three pieces and is
                    // dropped. "a=" yields one piece, because split drops trailing empty strings.
                    String[] clids = decodedClidString.toString().split(";");
                    for (String clid : clids) {
                        String[] clidSplitted = clid.split("=");
                        boolean valid = clidSplitted.length == 2;
                        if (valid) {
                            mClidStorage.save(clidSplitted[0], clidSplitted[1]);
                            MapBuilder map = new MapBuilder();
                            map.put(clidSplitted[0], clidSplitted[1]);
                            MainReporter.logEvent("clid_intent_save", map.build());
                        }
                    }
                }
            } catch (PackageManager.NameNotFoundException ignored) {
            }
        }
    }
}
