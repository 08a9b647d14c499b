/*
 * Turns focus changes on three kinds of owner into keyboard actions, choosing the branch by
 * classId. For a shortcut infobar it records whether the title field has focus in the bar's shared
 * SectionContentSettings, hides the keyboard on blur and shows it on focus only when
 * enableStickySnippets is set. For the two password-creation controllers it reacts only to gaining
 * focus, posting a runnable to their edit text. The recorded focus flag is later read by
 * ShortcutInfoBar when deciding whether it is active and whether to reopen the keyboard.
 */
package com.yandex.browser.infobars.shortcuts;

import android.view.View;
import android.widget.EditText;

import com.yandex.browser.BrowserKeyboardController;
import com.yandex.browser.base.KeyboardController;
import com.yandex.browser.passman.passwordcreator.ConfirmationViewController;
import com.yandex.browser.passman.passwordcreator.CreationViewController;

import flex.engine.section.SectionContentSettings;

// Several focus listeners in one class; classId selects the behaviour.
public final class MergedFocusChangeListener implements View.OnFocusChangeListener
{
    /**
     * Typed as Object so one class can serve every branch; each case casts it to the type that
     * classId requires.
     */
    public final Object owner;
    public final int classId;

    /**
     * The owner's type must match classId: ShortcutInfoBar for 0, ConfirmationViewController for
     * 1, CreationViewController otherwise. A mismatch throws ClassCastException.
     */
    public MergedFocusChangeListener(Object paramObject, int paramInt)
    {
        this.classId = paramInt;
        owner = paramObject;
    }

    @Override
    public final void onFocusChange(View view, boolean paramBoolean)
    {
        // classId is fixed at construction, so one instance always takes the same branch.
        switch (classId) {
            case 0: {
                final ShortcutInfoBar owner = (ShortcutInfoBar) this.owner;
                final KeyboardController keyboardControler = owner.mKeyboardController;
                final EditText editText = owner.mShortcutTitleText;
                // The title field is null until the infobar's createContent has run, so focus
                // events before that are ignored.
                if (editText == null) {
                    return;
                } else  {
                    final SectionContentSettings settings = owner.mShortcutTitleEditTextState;

                    // Stores the current focus state. ShortcutInfoBar.checkIsActive reads this
                    // flag together with KEYBOARD, and createContent uses it to reopen the
                    // keyboard after the content is rebuilt.
                    settings.enableDebugSections = paramBoolean;

                    if (!paramBoolean) {
                        // Throws ClassCastException if the controller is some other
                        // KeyboardController.
                        final BrowserKeyboardController controller = (BrowserKeyboardController) keyboardControler;
                        controller.hideKeyboard(editText.getWindowToken());
                    } else  {
                        // Gaining focus opens the keyboard only when this flag is set. The
                        // infobar's constructor clears it, so the focus change alone does not open
                        // it.
                        if (settings.enableStickySnippets) {
                            final BrowserKeyboardController controller = (BrowserKeyboardController) keyboardControler;
                            controller.showKeyboard(editText);
                        }
                    }
                }
                break;
            }
            case 1:
                if (paramBoolean) {
                    final ConfirmationViewController formatter = (ConfirmationViewController) owner;
                    final EditText textView = (EditText) formatter.mDayFormat;
                    // Posting to the view's queue runs the runnable after the current focus
                    // dispatch has finished, not inside it.
                    final Runnable runnable = new MergedFocusChangeListener$ConfirmationKeyboardRunnable(this);
                    textView.post(runnable);
                }
                break;
            default:
                // Losing focus does nothing in this branch and in case 1.
                if (paramBoolean) {
                    final CreationViewController formatter = (CreationViewController) owner;
                    final EditText textView = (EditText) formatter.mShortDateFormat;
                    final Runnable runnable= new MergedFocusChangeListener$CreationKeyboardRunnable(this);
                    textView.post(runnable);
                }
                break;
        }

    }
}
