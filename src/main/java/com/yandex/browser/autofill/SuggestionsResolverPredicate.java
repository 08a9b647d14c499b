/*
 * Evaluates one of thirteen conditions over a component's suggestion list and lazy flags, chosen
 * by the int given at construction, and returns the result as an Object for callers that take a
 * Function0. Most cases scan the suggestions by index for an id, a card type or the
 * password-generation flag and stop at the first match. The default case returns the matching
 * suggestion itself instead of a Boolean.
 */
package com.yandex.browser.autofill;

import java.util.ArrayList;

import kotlin.Lazy;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function0;

import yads.FeedbackFormComponent;

/**
 * Conditions evaluated over the resolver's suggestion list; the one computed is chosen by {@code $r8$classId}.
 */
public final class SuggestionsResolverPredicate implements Function0 {
    /**
     * invoke switches on this value; every value above 11 falls to the default case.
     */
    public final int $r8$classId;
    public final FeedbackFormComponent f$0;

    public SuggestionsResolverPredicate(FeedbackFormComponent feedbackFormComponent, int i) {
        this.$r8$classId = i;
        this.f$0 = feedbackFormComponent;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (this.$r8$classId) {
            case 0: {
                FeedbackFormComponent component = this.f$0;
                // An empty list gives true at once, without computing the lazy emptyCondition.
                return ((ArrayList) component.suggestions).isEmpty()
                        || (Boolean) ((Lazy) component.emptyCondition).getValue();
            }
            case 1: {
                FeedbackFormComponent component = this.f$0;
                // This reads as enabled && (either condition). When enabled is false, neither lazy
                // value is computed.
                return component.enabled
                        && ((Boolean) ((Lazy) component.enablingCondition).getValue()
                        || (Boolean) ((Lazy) component.otherEnablingCondition).getValue());
            }
            case 2: {
                FeedbackFormComponent component = this.f$0;
                // Both blocking conditions must be false. The second one is computed only when the
                // first is false.
                return !(Boolean) ((Lazy) component.blockingCondition).getValue()
                        && !(Boolean) ((Lazy) component.otherBlockingCondition).getValue();
            }
            case 3: {
                // The cast assumes the list is an ArrayList. The indexed loop returns true at the
                // first id 205 and false for an empty list.
                ArrayList suggestions = (ArrayList) this.f$0.suggestions;
                int size = suggestions.size();
                for (int i = 0; i < size; i++) {
                    if (((AutofillSuggestion) suggestions.get(i)).mSuggestionId == 205) {
                        return true;
                    }
                }
                return false;
            }
            case 4: {
                ArrayList suggestions = (ArrayList) this.f$0.suggestions;
                int size = suggestions.size();
                for (int i = 0; i < size; i++) {
                    if (((AutofillSuggestion) suggestions.get(i)).mSuggestionId == 209) {
                        return true;
                    }
                }
                return false;
            }
            case 5: {
                // True when every suggestion (or none at all) has id 209
                ArrayList suggestions = (ArrayList) this.f$0.suggestions;
                int size = suggestions.size();
                for (int i = 0; i < size; i++) {
                    if (((AutofillSuggestion) suggestions.get(i)).mSuggestionId != 209) {
                        return false;
                    }
                }
                return true;
            }
            case 6: {
                ArrayList suggestions = (ArrayList) this.f$0.suggestions;
                int size = suggestions.size();
                for (int i = 0; i < size; i++) {
                    // This case matches on the card type field, not on the suggestion id.
                    if (((AutofillSuggestion) suggestions.get(i)).mYandexCardType == 2) {
                        return true;
                    }
                }
                return false;
            }
            case 7: {
                // True when a non-password-generation suggestion has a non-empty sublabel
                ArrayList suggestions = (ArrayList) this.f$0.suggestions;
                int size = suggestions.size();
                for (int i = 0; i < size; i++) {
                    AutofillSuggestion suggestion = (AutofillSuggestion) suggestions.get(i);
                    String sublabel = suggestion.mSublabel;
                    // A null or zero-length sublabel is rejected before isPasswordGeneration is
                    // called. For example, a password-generation entry with sublabel "x" does not
                    // count, but a non-generation entry with the same sublabel does.
                    if (sublabel != null && sublabel.length() != 0 && !suggestion.isPasswordGeneration()) {
                        return true;
                    }
                }
                return false;
            }
            case 8: {
                ArrayList suggestions = (ArrayList) this.f$0.suggestions;
                // The size check runs first, so first() is never called on an empty list, where it
                // would throw NoSuchElementException. Two suggestions that both have id 34 still
                // give false.
                return suggestions.size() == 1
                        && ((AutofillSuggestion) CollectionsKt.first(suggestions)).mSuggestionId == 34;
            }
            case 9: {
                ArrayList suggestions = (ArrayList) this.f$0.suggestions;
                int size = suggestions.size();
                for (int i = 0; i < size; i++) {
                    if (((AutofillSuggestion) suggestions.get(i)).mSuggestionId == 208) {
                        return true;
                    }
                }
                return false;
            }
            case 10: {
                ArrayList suggestions = (ArrayList) this.f$0.suggestions;
                int size = suggestions.size();
                for (int i = 0; i < size; i++) {
                    int suggestionId = ((AutofillSuggestion) suggestions.get(i)).mSuggestionId;
                    // Any one of the four ids is enough. For the ids [5, 22] the loop returns true
                    // at index 1.
                    if (suggestionId == 204 || suggestionId == 21 || suggestionId == 22
                            || suggestionId == 23) {
                        return true;
                    }
                }
                return false;
            }
            case 11: {
                ArrayList suggestions = (ArrayList) this.f$0.suggestions;
                int size = suggestions.size();
                for (int i = 0; i < size; i++) {
                    // An empty list, or one with no password-generation entry, gives false.
                    if (((AutofillSuggestion) suggestions.get(i)).isPasswordGeneration()) {
                        return true;
                    }
                }
                return false;
            }
            // This case is case 11 returning the match instead of true. Unlike every other case it
            // yields an AutofillSuggestion or null, so its callers must not cast the result to
            // Boolean.
            default: {
                // First password generation suggestion, or null if there is none
                ArrayList suggestions = (ArrayList) this.f$0.suggestions;
                int size = suggestions.size();
                for (int i = 0; i < size; i++) {
                    AutofillSuggestion suggestion = (AutofillSuggestion) suggestions.get(i);
                    if (suggestion.isPasswordGeneration()) {
                        return suggestion;
                    }
                }
                return null;
            }
        }
    }
}
