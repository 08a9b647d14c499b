/*
 * Declares an empty internal class with no fields, methods or state.
 */
package com.yandex.feedsdk.di

internal class `Yatagan$FeedSdkComponent$UninitializedLock`
