/*
 * Shows an infobar that offers to add the current page as a home-screen shortcut, with an editable
 * title and a cleaned-up URL. The constructor prepares the display URL and a shared focus-state
 * object. createContent binds the views, installs the focus listener, text watcher and keyboard
 * listener, and reopens the keyboard if the title field had focus. Button callbacks forward to the
 * dismiss listener and then dismiss the bar, which also removes the keyboard listener.
 * checkIsActive reads the focus flag that MergedFocusChangeListener writes.
 */
package com.yandex.browser.infobars.shortcuts;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.Handler;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.pdf.find.FindInFileTextWatcher;

import com.yandex.browser.BrowserKeyboardController;
import com.yandex.browser.KeyboardListener;
import com.yandex.browser.ShowKeyboardTask;
import com.yandex.browser.base.KeyboardController;
import com.yandex.browser.base.utils.UrlUtils;
import com.yandex.browser.notifications.YandexEnvironmentOptions;
import com.yandex.yazeka.R;

import flex.engine.section.SectionContentSettings;

import java.util.Collection;

import org.chromium.components.infobars.IInfoBarLayout;
import org.chromium.components.infobars.InfoBar;

public final class ShortcutInfoBar extends InfoBar
{
    /**
     * Reported by getInfoBarIdentifier and passed to the accept callback. It also selects the
     * question message text and whether the info text stays visible.
     */
    public final int mType = 8193;
    public final InfoBarDismissListener mOnClickListener;

    public final KeyboardController mKeyboardController;
    /**
     * The no-argument Handler binds to the constructing thread's Looper, so the bar must be built
     * on a looper thread.
     */
    public final Handler mPostHandler;

    public Bitmap mShortcutIcon;
    /**
     * Shared with mOnFocusChangeListener. enableDebugSections holds whether the title field has
     * focus, and enableStickySnippets allows the keyboard to open when it gains focus.
     */
    public final SectionContentSettings mShortcutTitleEditTextState;
    public final String mShortcutUrl;

    /**
     * Created in the field initializer with this bar as owner; case 0 of the listener casts the
     * owner back to ShortcutInfoBar.
     */
    public final MergedFocusChangeListener mOnFocusChangeListener = new MergedFocusChangeListener(this, 0);
    public final FindInFileTextWatcher mTextWatcher = new FindInFileTextWatcher(this, 3);
    public final KeyboardListener mKeyboardListener = new KeyboardListener(this, 4);

    public ImageView mShortcutIconImageView;
    public Button mPrimaryButton;

    public String mShortcutTitle;
    public EditText mShortcutTitleText;

    public ShortcutInfoBar(KeyboardController keyboardController, Bitmap bitmap, String title, String url, InfoBarDismissListener listener)
    {
        super(null, 0, 0);
        mShortcutIcon = bitmap;
        // Displayed URL without the scheme and a leading "www."
        mShortcutUrl = UrlUtils.removeFromBeginningOfString(
                        UrlUtils.removeFromBeginningOfString(
                                url,
                            "http://"
                        ),
                    "https://"
                ).replaceFirst("^www\\.(?=.{2,}\\..{2,})", "");
        mShortcutTitle = title;
        mKeyboardController = keyboardController;
        mOnClickListener = listener;
        mPostHandler = new Handler();

        // Both flags start false, so the title field is treated as unfocused and focusing it does
        // not open the keyboard.
        SectionContentSettings settings = new SectionContentSettings();
        settings.enableDebugSections = false;
        settings.enableStickySnippets = false;
        mShortcutTitleEditTextState = settings;

        mExpireOnNavigation = true;
    }

    @Override
    public final boolean checkIsActive(Collection collection)
    {
        boolean isActive = false;
        // An empty collection always makes the bar active.
        if (collection.isEmpty()) {
            isActive = true;
        }
        else if (collection.size() <= 2)
        {
            boolean readabilityModeIsEnabled;
            // Besides READABILITY_MODE being in the collection, this also requires mType to differ
            // from 8193.
            if (collection.contains(YandexEnvironmentOptions.READABILITY_MODE) && mType != 8193) {
                readabilityModeIsEnabled = true;
            } else {
                readabilityModeIsEnabled = false;
            }

            // KEYBOARD counts only while the title field has focus, as recorded by the focus
            // listener.
            boolean keyboardIsVisible = collection.contains(YandexEnvironmentOptions.KEYBOARD) &&
                    mShortcutTitleEditTextState.enableDebugSections;

            // A single option activates the bar if it is one of the two matching conditions. Two
            // options activate it only if both match. For example, {KEYBOARD} with the title
            // focused is active, but {KEYBOARD} with the title unfocused is not. Collections of
            // three or more options stay inactive.
            if ((
                    collection.size() == 1 &&
                            (
                                    keyboardIsVisible ||
                                            readabilityModeIsEnabled
                            ))
                    || (collection.size() == 2 &&
                            keyboardIsVisible &&
                            readabilityModeIsEnabled))
            {
                isActive = true;
            }
        }
        return isActive;
    }

    @Override
    public final void createContent(IInfoBarLayout ibl)
    {
        View view = ibl.asView();
        TextView url = view.findViewById(R.id.bro_infobar_url_text);
        url.setText(mShortcutUrl);

        mShortcutIconImageView = view.findViewById(R.id.bro_infobar_icon_view);
        mShortcutIconImageView.setImageBitmap(mShortcutIcon);

        if (mType != 8193) {
            view.findViewById(R.id.bro_infobar_info_text).setVisibility(View.GONE);
        }
        mShortcutTitleText = view.findViewById(R.id.bro_infobar_shortcut_title_edittext);
        mShortcutTitleText.setText(mShortcutTitle);
        mShortcutTitleText.setOnFocusChangeListener(mOnFocusChangeListener);
        mShortcutTitleText.addTextChangedListener(mTextWatcher);
        EditText editText = mShortcutTitleText;
        // Places the cursor at the stored index. EditText.setSelection throws if the index is
        // beyond the text just set.
        editText.setSelection(mShortcutTitleEditTextState.initialFetchCountForSections);
        View infoBar = ibl.asView();
        mPrimaryButton = infoBar.findViewById(R.id.bro_infobar_button_accept);

        ((BrowserKeyboardController) mKeyboardController).addListener(mKeyboardListener);
        // If the title had focus before the content was rebuilt, the keyboard is reopened. The
        // task is posted rather than run directly, so it runs after the current layout work.
        if (mShortcutTitleEditTextState.enableDebugSections) {
            ShowKeyboardTask showKeyboardTask = new ShowKeyboardTask(this, 25);
            mPostHandler.post(showKeyboardTask);
        }
    }

    @Override
    public final void dismissJavaOnlyInfoBar()
    {
        ((BrowserKeyboardController) mKeyboardController).removeListener(mKeyboardListener);
        super.dismissJavaOnlyInfoBar();
    }

    @Override
    public final boolean equals(Object other)
    {
        if (this == other) {
            return true;
        } else {
            if (other == null || ((Object) this).getClass() != other.getClass()) {
                return false;
            }
            return this.mShortcutUrl.equals(((ShortcutInfoBar) other).mShortcutUrl);
        }
    }

    @Override
    public final int getInfoBarIdentifier()
    {
        return mType;
    }

    @Override
    public final CharSequence getInfoText(Context context)
    {
        return context.getString(R.string.bro_infobar_shortcut_info_text);
    }

    @Override
    public final CharSequence getMessageText(Context context)
    {
        int stringResId;
        if (mType == 8193) {
            stringResId = R.string.bro_infobar_shortcut_message_question_text;
        } else {
            stringResId = R.string.bro_infobar_shortcut_message_statement_text;
        }
        return context.getString(stringResId);
    }

    @Override
    public final String getPrimaryButtonText(Context context)
    {
        return context.getString(R.string.bro_infobar_button_add);
    }

    @Override
    public final String getSecondaryButtonText(Context context)
    {
        return context.getString(R.string.bro_infobar_button_cancel);
    }

    @Override
    public final int hashCode()
    {
        return mShortcutUrl.hashCode();
    }

    @Override
    public final void onButtonClicked(boolean accept)
    {
        InfoBarDismissListener listener = mOnClickListener;
        if (accept)
        {
            // Accepting with an empty title does nothing: the listener is not called and the bar
            // stays.
            if (!mShortcutTitle.isEmpty())
            {
                if (listener != null) {
                    listener.onAcceptInfoBarButtonClicked(this, mShortcutTitle, mType);
                }
                // Runs even without a listener, so the bar still closes after a valid accept.
                dismissJavaOnlyInfoBar();
            }
        }
        else
        {
            if (listener != null) {
                listener.onCancelInfoBarButtonClicked(this);
            }
            dismissJavaOnlyInfoBar();
        }
    }

    @Override
    public final void onCloseButtonClicked()
    {
        InfoBarDismissListener listener = mOnClickListener;
        if (listener != null) {
            listener.onInfoBarDismissed(this);
        }
        // The listener is notified before the base class handles the close.
        super.onCloseButtonClicked();
    }

    @Override
    public final void onOrientationAboutToBeChanged(boolean portrait)
    {
        // Only the switch to portrait detaches the listeners. The shared focus state is kept, so a
        // later createContent can restore focus handling and the keyboard.
        if (portrait)
        {
            if (mShortcutTitleText != null)
            {
                EditText editText = mShortcutTitleText;
                editText.setOnFocusChangeListener(null);
            }
            ((BrowserKeyboardController) mKeyboardController).removeListener(mKeyboardListener);
        }
    }
}
