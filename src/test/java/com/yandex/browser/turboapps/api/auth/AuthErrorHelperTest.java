/*
 * Pins how AuthErrorHelper.fromException turns a failure into the AuthError code, and for one case
 * the message, that a turbo app receives. A PassportApiException carries a cause and an int kind.
 * When the cause is a PassportTurboAppAuthException, its Reason decides the code; otherwise the
 * kind does. An exception that is not a PassportApiException gives the default 0, and so do kinds
 * 5 and 6 when their cause is null.
 */
package com.yandex.browser.turboapps.api.auth;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import com.yandex.auth.browser.api.PassportApiException;
import com.yandex.auth.browser.api.PassportTurboAppAuthException;
import com.yandex.browser.turboapps.api.mojom.AuthError;

import java.io.IOException;
import java.util.Arrays;
import java.util.Collections;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

// A plain Application until the app's own one is in the build list.
@Config(application = android.app.Application.class)
@RunWith(RobolectricTestRunner.class)
public class AuthErrorHelperTest {

    /**
     * The wrapper's kind is fixed at 5, so the codes checked below vary only with the Reason
     * inside it.
     */
    private static AuthError turboAppFailure(PassportTurboAppAuthException.Reason reason, String... codes) {
        return AuthErrorHelper.fromException(
                new PassportApiException(new PassportTurboAppAuthException(reason, Arrays.asList(codes)), 5));
    }

    @Test
    public void aTurboAppSeesWhyTheUserWasNotSignedIn() {
        // USER_DENIED gives 6, USER_CANCELLED gives 5 and NETWORK_ERROR gives 8.
        assertEquals(6, turboAppFailure(PassportTurboAppAuthException.Reason.USER_DENIED).errorCode);
        assertEquals(5, turboAppFailure(PassportTurboAppAuthException.Reason.USER_CANCELLED).errorCode);
        assertEquals(8, turboAppFailure(PassportTurboAppAuthException.Reason.NETWORK_ERROR).errorCode);

        // A null Reason with two error codes maps to 0 with no message, so the codes list never
        // shows up in the AuthError.
        AuthError flowFailed = turboAppFailure(null, "a", "b");
        assertEquals(0, flowFailed.errorCode);
        assertNull(flowFailed.errorMessage);
    }

    @Test
    public void passportFailureKindsMapToTheirCodes() {
        IOException cause = new IOException("x");
        assertEquals(7, AuthErrorHelper.fromException(new PassportApiException(cause, 0)).errorCode);
        // Kinds 1 and 3 share code 4, kind 2 gives 8 and kind 4 falls to the default 0.
        assertEquals(4, AuthErrorHelper.fromException(new PassportApiException(cause, 1)).errorCode);
        assertEquals(8, AuthErrorHelper.fromException(new PassportApiException(cause, 2)).errorCode);
        assertEquals(4, AuthErrorHelper.fromException(new PassportApiException(cause, 3)).errorCode);
        assertEquals(0, AuthErrorHelper.fromException(new PassportApiException(cause, 4)).errorCode);
        assertEquals(11, AuthErrorHelper.fromException(new PassportApiException(cause, 7)).errorCode);
        // A non-Passport exception and a Passport exception with no cause both end at 0.
        assertEquals(0, AuthErrorHelper.fromException(new IllegalStateException()).errorCode);
        assertEquals(0, AuthErrorHelper.fromException(new PassportApiException(null, 5)).errorCode);

        // Kind 6 is the only kind here that fills errorMessage. The message is the word failed, a
        // spaced colon, then the cause's toString, which for an IOException is its class name and
        // message.
        AuthError failedResponse = AuthErrorHelper.fromException(new PassportApiException(cause, 6));
        assertEquals(12, failedResponse.errorCode);
        assertEquals("failed : java.io.IOException: x", failedResponse.errorMessage);
        // Without a cause, kind 6 drops from 12 to 0, so both the code and the message depend on
        // the cause being present.
        assertEquals(0, AuthErrorHelper.fromException(new PassportApiException(null, 6)).errorCode);
    }
}
