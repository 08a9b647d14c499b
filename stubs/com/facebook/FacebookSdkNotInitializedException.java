// Stand-in for the Facebook SDK's not-initialised error (an analytics service).
package com.facebook;

public class FacebookSdkNotInitializedException extends FacebookException {
    public FacebookSdkNotInitializedException(String message) {
        super(message);
    }
}
