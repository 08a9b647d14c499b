/*
 * Declares callbacks for text actions such as cut, copy, share, search and select all, plus a
 * tap-text logging call; each one receives the text concerned.
 */
package com.yandex.browser.report;

public interface TapReportManager {

    void onCut(String text);
    void onCopy(String text);
    void onCancel(String text);
    void onShare(String text);
    void onSearch(String text);
    void onSelectAll(String text);
    void logTapTextEvent(String text);
    void onContextMenuOther(String text);
    void onOpenAlice(String text);

}
