/*
 * Declares an empty final class with no fields or methods.
 */
package com.yandex.browser.portal.auth.impl;

public final class AuthURLFetcherFactory {}
