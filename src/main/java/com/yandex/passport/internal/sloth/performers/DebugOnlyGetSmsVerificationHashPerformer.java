/*
 * Computes the SMS Retriever app hash for this app and returns it to the web page as a string
 * result. The package name and its first signing certificate, taken from the package manager, form
 * the text that is hashed. Any failure along the way is caught and returned as an error text in
 * the same success wrapper, so the caller always gets a string.
 */
package com.yandex.passport.internal.sloth.performers;

import android.content.Context;
import android.content.pm.PackageManager;
import android.content.pm.SigningInfo;
import android.util.Base64;

import androidx.compose.ui.input.key.Key$$ExternalSyntheticOutline0;
import androidx.fragment.app.Fragment$5$$ExternalSyntheticOutline0;

import com.evraro.cookies.concept.Either$Left;
import com.yandex.passport.sloth.command.JsExternalCommandPerformer;
import com.yandex.passport.sloth.command.StringResult;
import com.yandex.passport.sloth.data.SlothParams;

import kotlin.coroutines.Continuation;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.Arrays;

public final class DebugOnlyGetSmsVerificationHashPerformer implements JsExternalCommandPerformer {
    /**
     * Used only to read this app's package name and signing data.
     */
    public final Context context;

    public DebugOnlyGetSmsVerificationHashPerformer(Context context) {
        this.context = context;
    }

    @Override // com.yandex.passport.sloth.command.JsExternalCommandPerformer
    public final Object performCommand(SlothParams slothParams, Object arg, Continuation runtimeInterpretContext) {
        Context context = this.context;
        String hash;
        try {
            String packageName = context.getPackageName();
            // Requires the API that exposes GET_SIGNING_CERTIFICATES; a null signingInfo or an
            // empty signer array throws here and ends in the catch.
            SigningInfo signingInfo = context.getPackageManager()
                    .getPackageInfo(packageName, PackageManager.GET_SIGNING_CERTIFICATES).signingInfo;
            // The package name and the first signer's certificate as hex characters are combined
            // into the text that feeds the digest.
            String signatureText = Key$$ExternalSyntheticOutline0.m(' ', packageName,
                    (signingInfo != null ? signingInfo.getApkContentsSigners() : null)[0].toCharsString());
            // SMS Retriever app hash: SHA-256 over package name and signing certificate,
            // first 9 bytes Base64-encoded and cut to 11 characters.
            MessageDigest digest = MessageDigest.getInstance("SHA-256");
            digest.update(signatureText.getBytes(StandardCharsets.UTF_8));
            // 9 bytes are 72 bits, which Base64 encodes as exactly 12 characters with no padding;
            // the substring keeps the first 11.
            hash = Base64.encodeToString(Arrays.copyOfRange(digest.digest(), 0, 9), Base64.NO_PADDING | Base64.NO_WRAP)
                    .substring(0, 11);
        } catch (Throwable e) {
            // Catching Throwable means even a missing signer returns "Error: " plus exception
            // details instead of failing the command.
            hash = Fragment$5$$ExternalSyntheticOutline0.m(e, new StringBuilder("Error: "));
        }
        // Both paths are wrapped as Left, so the page tells a hash from an error only by the text.
        return new Either$Left(new StringResult(hash));
    }
}
