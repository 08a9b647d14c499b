/*
 * Decides whether the ask-page suggest may be shown, based on the omnibox attachment state read
 * from the injected provider and on the query text.
 */
package ru.yandex.searchplugin.navigation.suggest.sugsdk.yazeka.askpage;

import com.yandex.suggest.attachments.OmniboxAttachmentStateProvider;
import com.yandex.suggest.composite.predicate.PredicateSuggestsSource;
import com.yandex.suggest.omnibox.attachments.DefaultOmniboxAttachmentState;
import com.yandex.suggest.omnibox.attachments.OmniboxAttachmentState;

import java.util.Map;

import kotlin.text.StringsKt;

import ru.yandex.searchplugin.morda.YazekaOmniboxAttachmentStateProvider;

public final class YazekaAskPageSuggestPredicate implements PredicateSuggestsSource.Predicate {

    public final OmniboxAttachmentStateProvider attachmentStateProvider;

    public YazekaAskPageSuggestPredicate(YazekaOmniboxAttachmentStateProvider attachmentStateProvider) {
        this.attachmentStateProvider = attachmentStateProvider;
    }

    @Override
    public final boolean test(final int i, final String query) {
        // The provider is stored under its interface type and cast back to the Yazeka provider to
        // read the state.
        OmniboxAttachmentState omniboxAttachmentState =
                ((YazekaOmniboxAttachmentStateProvider) attachmentStateProvider).getAttachmentState();

        // When there is no attachment state at all, the suggest is hidden.
        if (omniboxAttachmentState == null) {
            return false;
        } else {
            // Reads the attachments map from the default state's backing value, so another
            // OmniboxAttachmentState implementation would fail this cast. Example: a query of "  "
            // with an empty or null map passes, while a query of "a", or a single attachment,
            // fails.
            Map attachments = (Map) ((DefaultOmniboxAttachmentState) omniboxAttachmentState)._attachments.getValue();

            // Shown only with no attachments and an empty query
            return (attachments == null || attachments.isEmpty()) && (query == null || StringsKt.isBlank(query));
        }
    }
}
