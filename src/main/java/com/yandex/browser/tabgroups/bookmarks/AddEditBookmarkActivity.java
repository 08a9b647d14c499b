/*
 * Shows a form for adding or editing one bookmark's title and URL and hands the edited values back
 * to the caller as the activity result. Setup waits until the browser process has started. It then
 * restores fields from the saved bundle or the launch intent, looks up any existing bookmark by
 * id, fills the inputs and labels them by mode: 0 for add, 1 for edit. onSave refuses a changed
 * URL that is already bookmarked in the home folder and shows an error that a delayed runnable
 * clears. Otherwise it finishes with the title, URL, mode and id. Intent extras and saved state
 * use the same keys.
 */
package com.yandex.browser.tabgroups.bookmarks;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.text.Editable;
import android.text.TextUtils;
import android.view.Menu;
import android.view.MenuItem;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.biometric.FingerprintDialogFragment$2;
import androidx.fragment.app.Fragment$5$$ExternalSyntheticOutline0;
import androidx.pdf.find.FindInFileTextWatcher;

import com.google.android.play.core.splitcompat.SplitCompat;
import com.evraro.cookies.PropertyKt;
import com.yandex.asm.context.AsmContextWrapperChain;
import com.yandex.browser.Yatagan$YazekaAppMainApplicationComponent;
import com.yandex.browser.Yatagan$YazekaAppMainApplicationComponent$AddEditBookmarkActivityComponentImpl;
import com.yandex.browser.config.Config;
import com.yandex.browser.loader.BaseActivityWithLoader;
import com.yandex.browser.loader.BaseActivityWithLoaderComponent;
import com.yandex.browser.report.reporter.EventReporter;
import com.yandex.browser.root.MainRoot;
import com.yandex.divpro.di.NetworkModule;
import com.yandex.report.ReportManager;
import com.yandex.yazeka.R;

import org.chromium.chrome.browser.bookmarks.BookmarkNode;
import org.chromium.chrome.browser.bookmarks.BookmarksProvider;

import yads.mx$$ExternalSyntheticLambda0;

/**
 * Bookmark's add and edit activity
 */
public class AddEditBookmarkActivity extends BaseActivityWithLoader {
    /**
     * Created without a Looper argument, so it posts to the thread that constructs the activity;
     * onSave uses it to clear the URL error after a delay.
     */
    public final Handler mHideErrorHandler = new Handler();
    /**
     * A single instance, so onSave can cancel a pending run before posting it again.
     */
    public final AddEditBookmarkActivity$HideErrorRunnable mHideErrorRunnable = new AddEditBookmarkActivity$HideErrorRunnable(this);
    /**
     * One listener shared by the save and cancel buttons.
     */
    public final AddEditBookmarkActivity$ButtonsClickListener mButtonsClickListener = new AddEditBookmarkActivity$ButtonsClickListener(this);

    public EditText mEditTitle;
    public EditText mEditUrl;
    public Button mSaveButton;
    public Button mCancelButton;
    public BookmarksProvider mBookmarksProvider;
    /**
     * 0 for add and 1 for edit, as both the title switch and onPrepareOptionsMenu read it.
     */
    public int mActionMode;
    public String mTitle;
    public long mBookmarkId;
    public String mUrl;
    public boolean mIsDeleteShown;
    /**
     * Result of looking up mBookmarkId. When it is null, onSave skips the duplicate-URL check.
     */
    public BookmarkNode mExistingBookmark;

    public AddEditBookmarkActivity() {}

    /**
     * Wraps the context before the superclass stores it, then installs SplitCompat so split-module
     * code and resources are reachable from this activity.
     */
    @Override
    public void attachBaseContext(Context context) {
        super.attachBaseContext(AsmContextWrapperChain.wrapContext(context));
        SplitCompat.installActivity(this);
    }

    @Override
    public final BaseActivityWithLoaderComponent create() {
        return (new Yatagan$YazekaAppMainApplicationComponent$AddEditBookmarkActivityComponentImpl(
                (Yatagan$YazekaAppMainApplicationComponent) MainRoot.INSTANCE.getComponent(), this));
    }

    public BookmarksProvider createBookmarksProvider() {
        return new BookmarksProvider();
    }

    /**
     * Returns the URL text exactly as typed, untrimmed, or null when the field has no Editable.
     */
    public final String getEditedUrl() {
        Editable url = this.mEditUrl.getText();
        return url != null ? url.toString() : null;
    }

    @Override
    public final void handleActivityConstructed(Bundle savedInstanceState) {
        ReportManager.onActivityCreate(this, savedInstanceState);
    }

    @Override
    public void handleBrowserProcessStarted(Bundle savedInstanceState) {
        // Sets result code 0 with the mode up front, so finishing before onSave still gives the
        // caller a result that carries the mode.
        Intent result = new Intent();
        result.putExtra("mode", this.mActionMode);
        this.setResult(0, result);
        // A saved bundle takes precedence over the intent, so a recreated activity keeps the
        // user's edits instead of the launch values.
        if (savedInstanceState != null) {
            this.mTitle = savedInstanceState.getString("title");
            this.mActionMode = savedInstanceState.getInt("mode", 0);
            this.mBookmarkId = savedInstanceState.getLong("id", 0L);
            this.mIsDeleteShown = savedInstanceState.getBoolean("show_delete", false);
            this.mUrl = savedInstanceState.getString("url");
        } else {
            this.onParseIntent();
        }

        this.mBookmarksProvider = this.createBookmarksProvider();
        this.mExistingBookmark = this.mBookmarksProvider.getBookmarkNode(this.mBookmarkId, false);
        Object corporatePolicies = ((Yatagan$YazekaAppMainApplicationComponent$AddEditBookmarkActivityComponentImpl) this.getComponent())
                .cacheBookmarksDataController().mCorporatePoliciesApiFacade.value;
        if (corporatePolicies != null) {
            Fragment$5$$ExternalSyntheticOutline0.m(corporatePolicies);
            throw null;
        }

        this.setContentView(R.layout.bro_add_bookmark_dialog);
        TextView editTitle = this.findViewById(R.id.bro_add_edit_bookmark_dialog_title);
        ImageButton editDeleteButton = this.findViewById(R.id.bro_add_edit_bookmark_dialog_delete_button);
        this.mEditTitle = this.findViewById(R.id.bro_bookmark_edit_title);
        this.mEditUrl = this.findViewById(R.id.bro_bookmark_edit_url);
        this.mSaveButton = this.findViewById(R.id.bro_bookmark_save);
        this.mCancelButton = this.findViewById(R.id.bro_bookmark_cancel);
        // Without a URL the activity finishes, but the setup below still runs on the finishing
        // instance.
        if (this.mUrl == null) {
            this.finish();
        } else {
            this.mEditTitle.setText(this.mTitle);
            // The shown URL goes through PropertyKt.decodeIDN and then Uri.decode, which turns
            // escapes such as %20 into characters. onSave applies the same steps to the stored URL
            // so the two compare in the same form.
            this.mEditUrl.setText(this.mUrl != null ? Uri.decode(PropertyKt.decodeIDN(this.mUrl)) : null);
            this.mEditUrl.addTextChangedListener(new FindInFileTextWatcher(this, 11));
        }

        this.mSaveButton.setOnClickListener(this.mButtonsClickListener);
        this.mCancelButton.setOnClickListener(this.mButtonsClickListener);
        // Any mode other than 0 or 1 leaves the default title and button labels.
        switch (this.mActionMode) {
            case 0:
                this.setTitle(R.string.bro_add_bookmark_title);
                this.mSaveButton.setText(R.string.bro_add_bookmark_button_ok);
                this.mCancelButton.setText(R.string.bro_add_bookmark_button_cancel);
                break;
            case 1:
                this.setTitle(R.string.bro_edit_bookmark_title);
                this.mSaveButton.setText(R.string.bro_edit_bookmark_button_ok);
                this.mCancelButton.setText(R.string.bro_edit_bookmark_button_cancel);
        }

        String editedUrl = this.getEditedUrl();
        // Save starts enabled only when the URL has non-whitespace text; for example "   " trims
        // to "" and disables it.
        boolean enableButtons = !(editedUrl == null || editedUrl.trim().isEmpty());
        this.mSaveButton.setEnabled(enableButtons);
        Config.isBrowser();
        int orientation = this.getResources().getConfiguration().orientation;
        // An orientation value of 2 selects one soft-input mode and any other value selects the
        // other.
        if (orientation == 2) {
            this.getWindow().setSoftInputMode(36);
        } else {
            this.getWindow().setSoftInputMode(18);
        }
    }

    @Override
    public final void handleDestroy() {
        ReportManager.onActivityDestroy(this);
        // When no corporate-policies facade is present, the provider's native side is released: a
        // nonzero handle is cleaned up and zeroed, then the provider reference is dropped.
        if (((Yatagan$YazekaAppMainApplicationComponent$AddEditBookmarkActivityComponentImpl) this.getComponent())
                .cacheBookmarksDataController().mCorporatePoliciesApiFacade.value == null) {
            if (this.mBookmarksProvider != null) {
                if (this.mBookmarksProvider.mNativeObject != 0L) {
                    this.mBookmarksProvider.mCleanupReference.handleOnUiThread(2);
                    this.mBookmarksProvider.mNativeObject = 0L;
                }
                this.mBookmarksProvider = null;
            }
        } else {
            mx$$ExternalSyntheticLambda0.m$1();
        }
    }

    @Override
    public final void handleOnSaveInstanceStateWithNative(Bundle outState) {
        // Stores the current field contents, not the launch values, under the keys
        // handleBrowserProcessStarted reads back.
        Editable title = this.mEditTitle.getText();
        outState.putString("title", title != null ? title.toString() : null);
        outState.putString("url", this.getEditedUrl());
        outState.putInt("mode", this.mActionMode);
        outState.putLong("id", this.mBookmarkId);
        outState.putBoolean("show_delete", this.mIsDeleteShown);
    }

    @Override
    public final void handlePauseWithNative() {
        ReportManager.onActivityPause(this);
    }

    @Override
    public final void handleResumeWithNative() {
        ReportManager.onActivityResume(this);
    }

    @Override
    public final void handleStartWithNative() {
        ReportManager.onActivityStart(this);
    }

    @Override
    public final void handleStopWithNative() {
        ReportManager.onActivityStop(this);
    }

    @Override
    public final void onBackPressed() {
        // Logs a "back pressed" event after the default back handling has run.
        super.onBackPressed();
        ((Yatagan$YazekaAppMainApplicationComponent) MainRoot.INSTANCE.getComponent()).cacheEventReporter();
        EventReporter.reportEvent("back pressed");
    }

    public void onCancel() {
        // Returns code 0 with the current mode, matching the result set at startup, then finishes.
        Intent result = new Intent();
        result.putExtra("mode", this.mActionMode);
        this.setResult(0, result);
        this.finish();
    }

    @Override
    public final boolean onCreateOptionsMenu(Menu menu) {
        this.getMenuInflater().inflate(R.menu.bro_add_edit_bookmark_menu, menu);
        return true;
    }

    @Override
    public final boolean onOptionsItemSelected(MenuItem item) {
        // Only the delete item is handled here: the component's bookmark-utils instance is created
        // on first use, then a delete confirmation dialog is shown. Other items return false and
        // are left to the framework.
        if (item.getItemId() == R.id.action_delete) {
            Yatagan$YazekaAppMainApplicationComponent$AddEditBookmarkActivityComponentImpl component =
                    (Yatagan$YazekaAppMainApplicationComponent$AddEditBookmarkActivityComponentImpl) this.getComponent();
            if (component.mBookmarkUtilsImplInstance == null) {
                component.mBookmarkUtilsImplInstance = new NetworkModule();
            }
            BookmarkUtilsImpl.getDeleteBookmarkDialog(this, new FingerprintDialogFragment$2(this, 3), false).show();
            return true;
        } else {
            return false;
        }
    }

    public void onParseIntent() {
        // Missing extras fall back to a null title and URL, mode 0, id 0 and no delete item.
        Intent intent = this.getIntent();
        this.mTitle = intent.getStringExtra("title");
        this.mUrl = intent.getStringExtra("url");
        this.mActionMode = intent.getIntExtra("mode", 0);
        this.mBookmarkId = intent.getLongExtra("id", 0L);
        this.mIsDeleteShown = intent.getBooleanExtra("show_delete", false);
    }

    @Override
    public final boolean onPrepareOptionsMenu(Menu menu) {
        MenuItem delete = menu.findItem(R.id.action_delete);
        // The delete item is visible only in edit mode and only when the launcher asked for it;
        // mode 1 with show_delete false still hides it.
        if (this.mIsDeleteShown && this.mActionMode == 1) {
            delete.setVisible(true);
        } else {
            delete.setVisible(false);
        }

        return true;
    }

    public void onSave() {
        BookmarksDataController controller = ((Yatagan$YazekaAppMainApplicationComponent$AddEditBookmarkActivityComponentImpl) this.getComponent())
                .cacheBookmarksDataController();
        String editedUrl = this.getEditedUrl();
        // Checks for duplicates only when editing an existing bookmark. An unchanged URL passes
        // because both sides are decoded the same way, while a changed URL already bookmarked in
        // the home folder shows an error instead of saving.
        if (this.mExistingBookmark != null) {
            String oldUrl = this.mExistingBookmark.mUrl;
            if (!TextUtils.equals(oldUrl == null ? null : Uri.decode(PropertyKt.decodeIDN(oldUrl)), editedUrl) && controller.isBookmarkedInHomeFolder(editedUrl)) {
                this.mEditUrl.setError(this.getString(R.string.bro_bookmars_error_bookmark_exists));
                // Cancelling any pending run first restarts the timer, so the error stays 5000 ms
                // after the latest failed save.
                this.mHideErrorHandler.removeCallbacks(this.mHideErrorRunnable);
                this.mHideErrorHandler.postDelayed(this.mHideErrorRunnable, 5000L);
                return;
            }
        }

        // The success result (code -1) carries the current title and URL along with the mode and
        // id; the show_delete flag is not returned.
        Intent result = new Intent();
        Editable checkRight = this.mEditTitle.getText();
        result.putExtra("title", checkRight != null ? checkRight.toString() : null);
        result.putExtra("url", this.getEditedUrl());
        result.putExtra("mode", this.mActionMode);
        result.putExtra("id", this.mBookmarkId);
        this.setResult(-1, result);
        this.finish();
    }

    @Override
    public final void setTitle(int titleId) {
        Config.isBrowser();
        super.setTitle(titleId);
    }
}
