package com.yandex.browser.datausage;

/**
 * The release callback a tab hands to BottomSheetAccessor.show with its claim on the sheet. The
 * ownership only keeps, compares and prints it; no file creates one or calls a member of it.
 */
public final class AggregatedBucket$$ExternalSyntheticLambda0 {
}
