/*
 * Checks how TrackAuthInfo crosses a Parcel: pass writes an instance, rewinds the parcel,
 * recreates the instance through CREATOR and recycles the parcel in a finally block. The tests
 * expect an action of exactly LOGIN to survive with its token. Any other action, lowercase login
 * included, is expected to arrive as LOGOUT with its token kept as written.
 */
package ru.yandex.searchplugin.service.push;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.os.Parcel;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

// A plain Application until the app's own one is in the build list.
@Config(application = android.app.Application.class)
@RunWith(RobolectricTestRunner.class)
public class TrackAuthInfoTest {

    private static TrackAuthInfo pass(TrackAuthInfo info) {
        Parcel parcel = Parcel.obtain();
        try {
            info.writeToParcel(parcel, 0);
            // Writing leaves the position at the end of the data, so the parcel is rewound before
            // CREATOR reads it.
            parcel.setDataPosition(0);
            return (TrackAuthInfo) TrackAuthInfo.CREATOR.createFromParcel(parcel);
        } finally {
            parcel.recycle();
        }
    }

    @Test
    public void aSignInReachesThePushSyncWithItsToken() {
        TrackAuthInfo login = new TrackAuthInfo("LOGIN", "y0_token");

        TrackAuthInfo passed = pass(login);

        assertEquals(login, passed);
        assertEquals("LOGIN", passed.mAuthAction);
        assertEquals("y0_token", passed.mOauthToken);
    }

    @Test
    public void anyOtherActionTravelsAsASignOut() {
        assertEquals(new TrackAuthInfo("LOGOUT", null), pass(new TrackAuthInfo("LOGOUT", null)));
        assertEquals("LOGOUT", pass(new TrackAuthInfo("login", "t")).mAuthAction);
        TrackAuthInfo unknown = pass(new TrackAuthInfo("REFRESH", "t"));
        assertEquals("LOGOUT", unknown.mAuthAction);
        assertEquals("t", unknown.mOauthToken);
        // A null token stays null after the trip rather than becoming an empty string.
        assertNull(pass(new TrackAuthInfo("LOGIN", null)).mOauthToken);
    }
}
