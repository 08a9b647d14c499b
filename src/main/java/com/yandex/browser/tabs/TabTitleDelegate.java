/*
 * Provides tab titles, descriptions and URLs for several controller types through one class,
 * picking behavior by kind on each call. Each branch casts the controller to the class matching
 * its kind, so kind and controller type must agree or the cast throws ClassCastException. Most
 * methods fall back to EmptyTabTitle for kinds they don't handle, but getText sends every kind
 * other than 0 and 1 to the PDF branch.
 */
package com.yandex.browser.tabs;

import android.net.Uri;

import com.yandex.browser.lib.tab.params.LoadUriParams;
import com.yandex.browser.tabs.bookviewer.BookViewerTabController;
import com.yandex.browser.tabs.bookviewer.BookViewerTabStartupParams;
import com.yandex.browser.tabs.pdfviewer.PdfViewerTabController;
import com.yandex.yazeka.R;

/**
 * Tab title shared by several controllers: kind 0 is the restore error tab,
 * kind 1 the book viewer and kind 2 the PDF viewer.
 */
public final class TabTitleDelegate extends EmptyTabTitle {
    public final int kind;
    public final BaseTabController controller;

    public TabTitleDelegate(BaseTabController controller, int kind) {
        super(0);
        this.kind = kind;
        this.controller = controller;
    }

    @Override
    public String getDescription() {
        switch (this.kind) {
            case 1:
                // Book and PDF tabs show a fixed localized text; kind 0 uses the base description.
                return ((BookViewerTabController) this.controller).activity.getString(R.string.bro_books_library_tablist_text);
            case 2:
                return ((PdfViewerTabController) this.controller).activity.getString(R.string.bro_pdf_viewer_tablist_text);
            default:
                return super.getDescription();
        }
    }

    @Override
    public final String getText() {
        switch (this.kind) {
            case 0:
                // The restore-error tab always shows the localized restore-failed title, whatever
                // the saved state held.
                return ((RestoreErrorTabController) this.controller).mContext.getString(R.string.bro_search_restore_failed_title);
            case 1: {
                String bookTitle = ((BookViewerTabController) this.controller).bookTitle;
                // A missing book title becomes an empty string, so kind 1 never returns null here.
                return bookTitle == null ? "" : bookTitle;
            }
            default:
                // Every kind other than 0 and 1 lands here and casts to PdfViewerTabController,
                // with no base-class fallback.
                return ((PdfViewerTabController) this.controller).pdfTitle;
        }
    }

    @Override
    public Uri getUriWithDecodedIdn() {
        switch (this.kind) {
            case 1:
                // Parses getUrl, so it follows the same fallback chain as the book URL.
                return Uri.parse(getUrl());
            case 2:
                return ((PdfViewerTabController) this.controller).pdfViewerUri;
            default:
                return super.getUriWithDecodedIdn();
        }
    }

    @Override
    public String getUrl() {
        switch (this.kind) {
            case 1: {
                // Prefer the URI the book was opened with, fall back to the saved tab state.
                BookViewerTabStartupParams startupParams = ((BookViewerTabController) this.controller).startupParams;
                LoadUriParams loadParams = startupParams.loadParams;
                // Each null along the chain falls through to the saved state; for example load
                // parameters with a null mTarget give the tab state's URL.
                if (loadParams != null) {
                    Uri target = loadParams.mTarget;
                    if (target != null) {
                        String url = target.toString();
                        if (url != null) {
                            return url;
                        }
                    }
                }
                return startupParams.tabState.getUrl();
            }
            case 2:
                // The PDF URL is always the viewer URI as a string.
                return ((PdfViewerTabController) this.controller).pdfViewerUri.toString();
            default:
                return super.getUrl();
        }
    }

    @Override
    public boolean isEmptyTab() {
        switch (this.kind) {
            case 1:
                // Book and PDF tabs never count as empty; other kinds defer to the base class.
                return false;
            case 2:
                return false;
            default:
                return super.isEmptyTab();
        }
    }
}
