/*
 * Declares a final class with no members beyond its implicit default constructor.
 */
package com.yandex.feedsdk.internal;

public final class DivkitSectionControllerProvider {

}
