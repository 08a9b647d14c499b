/*
 * Lets a caller pass a page title and URL as intent extras, shows them in the inherited add/edit
 * bookmark screen, and reports RESULT_OK or RESULT_CANCELED when the screen closes. The save
 * button stays disabled until the bookmarks provider has its data loaded. It is enabled either by
 * the provider's load callback or by reading the provider's state once the browser process has
 * started.
 */
package com.yandex.browser.tabgroups.bookmarks;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;

import com.google.android.play.core.splitcompat.SplitCompat;
import com.yandex.asm.context.AsmContextWrapperChain;

import org.chromium.chrome.browser.bookmarks.BookmarksProvider;

public class BookmarkApiActivity extends AddEditBookmarkActivity {
    @Override
    public final void attachBaseContext(Context base) {
        // The base context is wrapped before being passed up, and SplitCompat is installed
        // afterwards so the activity can reach code and resources from installed split modules.
        super.attachBaseContext(AsmContextWrapperChain.wrapContext(base));
        SplitCompat.installActivity(this);
    }

    @Override
    public final BookmarksProvider createBookmarksProvider() {
        return new BookmarksProvider() {
            @Override
            public void onBookmarksLoaded() {
                mSaveButton.setEnabled(true);
            }
        };
    }

    @Override
    public final void handleBrowserProcessStarted(Bundle savedInstanceState) {
        super.handleBrowserProcessStarted(savedInstanceState);
        if (mBookmarksProvider != null) {
            // Reads the current loaded state, because loading may already be complete at this
            // point; otherwise onBookmarksLoaded enables the button later.
            mSaveButton.setEnabled(mBookmarksProvider.isBookmarksLoaded());
        }
    }

    @Override
    public final void onCancel() {
        setResult(Activity.RESULT_CANCELED);
        finish();
    }

    @Override
    public final void onParseIntent() {
        Intent intent = getIntent();

        mTitle = intent.getStringExtra("title");
        mUrl = intent.getStringExtra("url");
        // The id -1 and mode 0 are passed unchanged to addBookmark on save.
        mBookmarkId = -1L;
        mActionMode = 0;
    }

    @Override
    public final void onSave() {
        String url = getEditedUrl();
        Editable titleEditor = mEditTitle.getText();
        String title = titleEditor != null ? titleEditor.toString() : null;

        // No provider, or a null or empty URL or title, closes the screen as canceled without
        // storing anything.
        if (mBookmarksProvider == null || TextUtils.isEmpty(url) || TextUtils.isEmpty(title)) {
            setResult(Activity.RESULT_CANCELED);
        } else {
            mBookmarksProvider.addBookmark(mBookmarkId, title, url);
            setResult(Activity.RESULT_OK);
        }

        finish();
    }
}
