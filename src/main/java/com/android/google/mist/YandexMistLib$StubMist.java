/*
 * Declares an empty final class with no fields or methods.
 */
package com.android.google.mist;

public final class YandexMistLib$StubMist {}
