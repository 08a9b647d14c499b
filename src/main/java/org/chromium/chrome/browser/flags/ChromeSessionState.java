package org.chromium.chrome.browser.flags;

import android.os.UserHandle;
import android.os.UserManager;

import org.chromium.base.Log;

import java.util.List;

/** Contains state for the current Chrome session */
public final class ChromeSessionState {
    /**
     * @return 2 if the device has multiple user profiles, 1 otherwise.
     */
    public static int getMultipleUserProfilesState() {
        UserManager userManager =
                (UserManager) Log.sApplicationContext.getSystemService("user");
        List<UserHandle> userProfiles = userManager.getUserProfiles();
        // "user" is the UserManager service name. Any extra profile, such as a work profile,
        // yields 2; one profile yields 1.
        return userProfiles.size() > 1 ? 2 : 1;
    }
}
