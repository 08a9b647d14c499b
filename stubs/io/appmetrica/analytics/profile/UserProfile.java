// Stand-in for the AppMetrica analytics SDK: a user profile, which the stand-in reporters drop.
package io.appmetrica.analytics.profile;

public final class UserProfile {
}
