/*
 * Contract a presenter uses to drive an omnibox input view: focus, text and selection updates,
 * suggest display, controller wiring and keyboard learning. The text and selection setters report
 * what the view changed through an immutable OmniViewUpdates value.
 */
package com.yandex.suggest.mvp;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.yandex.suggest.model.FullSuggest;
import com.yandex.suggest.model.NavigationSuggest;
import com.yandex.suggest.view.OmniboxController;

public interface OmniboxMvpView extends MvpView {

    void clearInputFocus();

    /**
     * The returned OmniViewUpdates describes the text and selection the view ended up with after
     * the call, which may include autocompletion when it is allowed.
     */
    @NonNull
    OmniViewUpdates setText(@NonNull String text, boolean allowAutocomplete, int selectionStart, int selectionEnd);

    @NonNull
    OmniViewUpdates setSelection(int start, int end, boolean allowAutocomplete);

    boolean showBlueLinkSuggest(@NonNull NavigationSuggest suggest);

    void showDefaultSuggest(@Nullable FullSuggest suggest);

    void setPresenter(OmniboxPresenter presenter);

    void setController(@Nullable OmniboxController controller);

    void allowKeyboardLearning(final boolean allow);

    // Text and selection changes produced by the view.
    class OmniViewUpdates {
        @Nullable
        public final Integer mSelectionStart;
        @Nullable
        public final Integer mSelectionEnd;
        @Nullable
        public final String mText;

        /**
         * Arguments come in the order start, end, text, unlike the field order; any of them may be
         * null.
         */
        public OmniViewUpdates(@Nullable Integer start, @Nullable Integer end, @Nullable String text) {
            mText = text;
            mSelectionStart = start;
            mSelectionEnd = end;
        }
    }
}
