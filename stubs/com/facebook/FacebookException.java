// Stand-in for the Facebook SDK's base exception (an analytics service).
package com.facebook;

public class FacebookException extends RuntimeException {
    public FacebookException(String message) {
        super(message);
    }
}
