package com.yandex.browser.tabs;

import android.net.Uri;

import com.yandex.browser.tabs.pdfviewer.PdfViewerTabController;

/**
 * The title of a PDF viewer tab: the document's title over the viewer's own uri. Such a tab shows
 * no page of the web, so it has no host, security level, blocked ads or reload.
 */
public final class PdfViewerTitle implements ITitle {
    private final PdfViewerTabController mController;

    public PdfViewerTitle(PdfViewerTabController controller) {
        mController = controller;
    }

    @Override
    public int getBlockedAdCount() {
        return 0;
    }

    @Override
    public String getEditableText() {
        return mController.pdfTitle;
    }

    @Override
    public long getEnterTime() {
        return 0;
    }

    @Override
    public int getSecurityLevel() {
        return 0;
    }

    @Override
    public String getShareUrl() {
        return getUrl();
    }

    @Override
    public String getTabHost() {
        return "";
    }

    @Override
    public String getText() {
        return mController.pdfTitle;
    }

    @Override
    public String getTopTabText() {
        return mController.pdfTitle;
    }

    @Override
    public Uri getUriWithDecodedIdn() {
        return mController.pdfViewerUri;
    }

    @Override
    public String getUrl() {
        return mController.pdfViewerUri.toString();
    }

    @Override
    public boolean isCustomTab() {
        return false;
    }

    @Override
    public boolean isEmptyTab() {
        return false;
    }

    @Override
    public boolean isIncognito() {
        return mController.getGroupId().isIncognito();
    }

    @Override
    public boolean isReloadable() {
        return false;
    }

    @Override
    public boolean isSearch() {
        return false;
    }

    @Override
    public boolean isTurboApp() {
        return false;
    }

    @Override
    public boolean isYandexSearch() {
        return false;
    }

    /** The title follows the document; edits in the omnibox change nothing here. */
    @Override
    public void overrideEditableText(String text) {
    }
}
