// Stand-in for the browser engine's DateTimeSuggestionListAdapter (its native library is not available).
package org.chromium.content.browser.picker;

public class DateTimeSuggestionListAdapter {
}
