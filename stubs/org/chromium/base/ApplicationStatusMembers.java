// Stand-in for the browser engine's ApplicationStatus: the member types that callers name ApplicationStatus.X, over the ApplicationStatus$X classes.
package org.chromium.base;

public interface ApplicationStatusMembers {
    interface ActivityStateListener extends ApplicationStatus$ActivityStateListener {
    }

    interface ApplicationStateListener extends ApplicationStatus$ApplicationStateListener {
    }
}
