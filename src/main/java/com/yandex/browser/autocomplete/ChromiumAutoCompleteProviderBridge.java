/*
 * Receives one result set row by row and assembles it on the provider it wraps. onSuggestionsNew
 * must run first to size mMatches; then, for each row, prepare clears mCurrentMatch, the setters
 * fill it and commit (or commitDefault) turns it into matches. onResultsCommitted finally flattens
 * mMatches into one array for the controller and drops it. The bridge holds no state of its own;
 * every method works on fields of mDelegate.
 */
package com.yandex.browser.autocomplete;

import androidx.media3.extractor.ts.DefaultTsPayloadReaderFactory;

import com.yandex.browser.autocomplete.source.browser.SsdkBrowserAutoCompleteListener;
import com.yandex.browser.config.Config;

import java.util.Arrays;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;

import ru.yandex.searchlib.region.RegionImpl;

public final class ChromiumAutoCompleteProviderBridge {
    public final ChromiumAutoCompleteProvider mDelegate;

    public ChromiumAutoCompleteProviderBridge(ChromiumAutoCompleteProvider provider) {
        this.mDelegate = provider;
    }

    /**
     * Stores the current row's matches at rowIndex after copying the row's fillIntoEdit onto each.
     * When no provider yields matches, the slot gets a single NullAutoCompleteMatch, so every
     * committed row still adds one entry in onResultsCommitted. A rowIndex below 0 or not below
     * mMatches.length stores nothing; with four slots, rowIndex 4 is dropped.
     */
    public final void commit() {
        ChromiumAutoCompleteProvider provider = this.mDelegate;
        ChromiumMatchData matchData = provider.mCurrentMatch;
        if (provider.mMatches == null) {
            return;
        }
        DefaultTsPayloadReaderFactory match = provider.getAutoCompleteMatch();
        int index = matchData.rowIndex;
        if (index >= 0) {
            DefaultTsPayloadReaderFactory[] matches = provider.mMatches;
            if (index < matches.length) {
                if (match == null) {
                    matches[index] = new DefaultTsPayloadReaderFactory(Collections.singletonList(NullAutoCompleteMatch.sInstance));
                    return;
                }
                // fillIntoEdit is assigned after the provider ran, so it replaces any value the
                // provider put on the match.
                Iterator it = match.closedCaptionFormats.iterator();
                while (it.hasNext()) {
                    ((AutoCompleteMatch) it.next()).fillIntoEdit = matchData.fillIntoEdit;
                }
                provider.mMatches[index] = match;
                return;
            }
        }
        int length = provider.mMatches.length;
    }

    /**
     * Builds matches for the current row like commit and copies fillIntoEdit onto them, but does
     * not store them in mMatches and does not depend on onSuggestionsNew having run. Only when a
     * controller is set does it work out a default match.
     */
    public final void commitDefault() {
        ChromiumAutoCompleteProvider provider = this.mDelegate;
        ChromiumMatchData matchData = provider.mCurrentMatch;
        int index = matchData.rowIndex;
        boolean isDefault = false;
        DefaultTsPayloadReaderFactory match = provider.getAutoCompleteMatch();
        if (match != null) {
            List matches = match.closedCaptionFormats;
            Iterator it = matches.iterator();
            while (it.hasNext()) {
                AutoCompleteMatch option = (AutoCompleteMatch) it.next();
                option.fillIntoEdit = matchData.fillIntoEdit;
            }
            if (provider.mAutoCompleteController != null) {
                // The first match is the default one when it is alone or all matches are endings.
                if (matches.size() != 1) {
                    Iterator it2 = matches.iterator();
                    while (true) {
                        if (!it2.hasNext()) {
                            isDefault = true;
                            break;
                        }
                        if (!(it2.next() instanceof SuggestEndingsMatch)) {
                            break;
                        }
                    }
                } else {
                    isDefault = true;
                }
                AutoCompleteMatch defaultMatch = isDefault ? (AutoCompleteMatch) matches.get(0) : null;
                Iterator it3 = provider.mAutoCompleteController.mListeners.iterator();
                while (it3.hasNext()) {
                    SsdkBrowserAutoCompleteListener listener = (SsdkBrowserAutoCompleteListener) it3.next();
                    Config.isBrowser();
                }
            }
        }
    }

    public final void onDeleteMatchByQueryComplete(boolean complete, String error) {
    }

    /**
     * Flattens mMatches in row order and hands the array to the controller, then sets mMatches to
     * null so later commits are ignored until onSuggestionsNew runs again. The first loop sizes
     * the array: rows with 1, 2 and 1 matches give length 4, filled as index 0, indexes 1 and 2,
     * and index 3. Every slot is dereferenced, so each row index must have been committed first.
     * Without a controller the results are dropped, but mMatches is still cleared.
     */
    public final void onResultsCommitted(boolean hasOnlyHistoryItems) {
        ChromiumAutoCompleteProvider provider = this.mDelegate;
        DefaultTsPayloadReaderFactory[] matches = provider.mMatches;
        if (matches == null) {
            return;
        }
        AutoCompleteController controller = provider.mAutoCompleteController;
        if (controller != null) {
            int length = 0;
            for (DefaultTsPayloadReaderFactory sub : matches) {
                length += sub.closedCaptionFormats.size();
            }
            AutoCompleteMatch[] autoCompleteMatches = new AutoCompleteMatch[length];
            int index = 0;
            for (DefaultTsPayloadReaderFactory sub2 : matches) {
                Iterator it = sub2.closedCaptionFormats.iterator();
                while (it.hasNext()) {
                    autoCompleteMatches[index] = (AutoCompleteMatch) it.next();
                    index++;
                }
            }
            controller.onAutoCompleteSuggestions(provider, autoCompleteMatches, hasOnlyHistoryItems);
        }
        provider.mMatches = null;
    }

    /**
     * Replaces any earlier array, discarding rows committed before this call; a negative length
     * throws.
     */
    public final void onSuggestionsNew(int length) {
        this.mDelegate.mMatches = new DefaultTsPayloadReaderFactory[length];
    }

    /**
     * Clears the record before each row so values from the previous row do not carry over.
     * richResultRaw is not reset here, so it keeps the previous row's value until setRichResultRaw
     * is called.
     */
    public final void prepare() {
        ChromiumMatchData matchData = this.mDelegate.mCurrentMatch;
        matchData.rowIndex = 0;
        matchData.matchType = 0;
        matchData.transitionType = 0;
        matchData.rank = 0;
        matchData.contents = null;
        matchData.fillIntoEdit = null;
        matchData.autocompletion = null;
        matchData.description = null;
        matchData.destinationUrl = null;
        matchData.wizardType = 0;
        matchData.wizardImage = null;
        matchData.wizardContent = null;
        matchData.wizardAttribute = null;
        matchData.entityHighlightIndexes = null;
        matchData.contentsHighlightIndexes = null;
        matchData.descriptionOffsetIndexes = null;
        matchData.starred = false;
        matchData.hasFact = false;
        matchData.mVisited = false;
        matchData.mEndings = null;
        matchData.mDeletable = false;
        matchData.mUniqueId = 0;
    }

    public final void setAutoCompletion(String autocompletion) {
        this.mDelegate.mCurrentMatch.autocompletion = autocompletion;
    }

    public final void setContents(String contents) {
        this.mDelegate.mCurrentMatch.contents = contents;
    }

    /**
     * Keeps only the last two entries: [3, 5, 7, 9] becomes [7, 9], a one-element array is kept
     * whole and an empty one stays empty; a null array throws on length.
     * setDescriptionOffsetIndexes and setEntityHighlightIndexes trim the same way.
     */
    public final void setContentsHighlightIndexes(int[] contentsHighlightIndexes) {
        ChromiumMatchData matchData = this.mDelegate.mCurrentMatch;
        matchData.getClass();
        matchData.contentsHighlightIndexes = Arrays.copyOfRange(contentsHighlightIndexes,
                Math.max(contentsHighlightIndexes.length - 2, 0), contentsHighlightIndexes.length);
    }

    public final void setDeletable(boolean deletable) {
        this.mDelegate.mCurrentMatch.mDeletable = deletable;
    }

    public final void setDescription(String description) {
        this.mDelegate.mCurrentMatch.description = description;
    }

    public final void setDescriptionOffsetIndexes(int[] descriptionOffsetIndexes) {
        ChromiumMatchData matchData = this.mDelegate.mCurrentMatch;
        matchData.getClass();
        matchData.descriptionOffsetIndexes = Arrays.copyOfRange(descriptionOffsetIndexes, Math.max(
                descriptionOffsetIndexes.length - 2, 0), descriptionOffsetIndexes.length);
    }

    public final void setDestinationUrl(String destinationUrl) {
        this.mDelegate.mCurrentMatch.destinationUrl = destinationUrl;
    }

    /**
     * Builds one RegionImpl per ending from parallel arrays; params, endingsType and
     * vitalCommercialSuggest must be at least as long as endingsSuggest, or indexing throws.
     */
    public final void setEndings(String[] endingsSuggest, String[] params, int[] endingsType, String[] vitalCommercialSuggest) {
        RegionImpl[] endings = new RegionImpl[endingsSuggest.length];
        for (int i = 0; i < endingsSuggest.length; i++) {
            String suggest = endingsSuggest[i];
            String param = params[i];
            int type = endingsType[i];
            String vitalSuggest = vitalCommercialSuggest[i];
            endings[i] = new RegionImpl(suggest, param, type);
        }
        this.mDelegate.mCurrentMatch.mEndings = endings;
    }

    public final void setEntityHighlightIndexes(int[] entityHighlightIndexes) {
        ChromiumMatchData matchData = this.mDelegate.mCurrentMatch;
        matchData.getClass();
        matchData.entityHighlightIndexes = Arrays.copyOfRange(entityHighlightIndexes, Math.max(
                entityHighlightIndexes.length - 2, 0), entityHighlightIndexes.length);
    }

    public final void setFillIntoEdit(String fillIntoEdit) {
        this.mDelegate.mCurrentMatch.fillIntoEdit = fillIntoEdit;
    }

    public final void setHasFact(boolean hasFact) {
        this.mDelegate.mCurrentMatch.hasFact = hasFact;
    }

    public final void setMatchType(int matchType) {
        this.mDelegate.mCurrentMatch.matchType = matchType;
    }

    public final void setRank(int rank) {
        this.mDelegate.mCurrentMatch.rank = rank;
    }

    public final void setRichResultRaw(String richResultRaw) {
        this.mDelegate.mCurrentMatch.richResultRaw = richResultRaw;
    }

    public final void setRowIndex(int rowIndex) {
        this.mDelegate.mCurrentMatch.rowIndex = rowIndex;
    }

    public final void setStarred(boolean starred) {
        this.mDelegate.mCurrentMatch.starred = starred;
    }

    public final void setTransitionType(int transitionType) {
        this.mDelegate.mCurrentMatch.transitionType = transitionType;
    }

    public final void setUniqueId(int uniqueId) {
        this.mDelegate.mCurrentMatch.mUniqueId = uniqueId;
    }

    public final void setVisited(boolean visited) {
        this.mDelegate.mCurrentMatch.mVisited = visited;
    }

    public final void setWizardAttribute(String wizardAttribute) {
        this.mDelegate.mCurrentMatch.wizardAttribute = wizardAttribute;
    }

    public final void setWizardContent(String wizardContent) {
        this.mDelegate.mCurrentMatch.wizardContent = wizardContent;
    }

    public final void setWizardImage(String wizardImage) {
        this.mDelegate.mCurrentMatch.wizardImage = wizardImage;
    }

    public final void setWizardType(int wizardType) {
        this.mDelegate.mCurrentMatch.wizardType = wizardType;
    }
}
