/*
 * Screen for picking autofill problems. Its view is built on the first getView call from the host
 * scroll view, the view-model provider, the lazy problem selector and this controller; later calls
 * return the same view.
 */
package com.yandex.feedback.dialog.autofill;

import android.view.View;

import androidx.core.widget.NestedScrollView;

import com.yandex.browser.theme.dark.DarkTheme;
import com.yandex.feedback.dialog.navigation.FeedbackScreen;
import com.yandex.music.view.RealStrategy$$ExternalSyntheticLambda0;
import com.yandex.yatagan.Lazy;

import kotlin.LazyKt;

public final class FeedbackFormAutofillProblemPickerController implements FeedbackScreen {
    public final DarkTheme darkTheme;
    public final Object view$delegate;

    public FeedbackFormAutofillProblemPickerController(NestedScrollView hostView, AutofillProblemPickerViewModelProvider viewModelProvider, Lazy autofillProblemSelector$delegate, DarkTheme darkTheme) {
        this.darkTheme = darkTheme;
        // LazyThreadSafetyMode.NONE does no locking, so getView must not be called from several
        // threads at once.
        this.view$delegate = LazyKt.lazy(kotlin.LazyThreadSafetyMode.NONE, new RealStrategy$$ExternalSyntheticLambda0(hostView, this, viewModelProvider, autofillProblemSelector$delegate, 10));
    }

    @Override
    public final View getView() {
        // view$delegate is typed Object and is cast back to kotlin.Lazy to read the built view.
        return (View) ((kotlin.Lazy) this.view$delegate).getValue();
    }
}
