/*
 * Declares an empty final class with no members or behavior.
 */
package com.yandex.browser.website.reviews;

public final class TutorialHelper {}
