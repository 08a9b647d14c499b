package ru.yandex.mt.translate.lang.chooser;

import android.content.Context;

import java.util.ArrayList;
import java.util.Locale;

/**
 * One filter request of the language list (the language chooser's role of the merged
 * io.noties.markwon.MarkwonVisitorImpl): the validated languages, the typed text, the callback
 * that gets the filtered list, and the context whose names and locale the filter reads. The field
 * names are the ones LangChooserItemFilter reads.
 */
public final class LangChooserFilterSession {
    /** The validated languages to filter. */
    public final ArrayList<LangChooserItem> configuration;
    /** The context the language names are read from. */
    public final Context blockHandler;
    /** The locale the typed text and the names are lowercased with. */
    public final Locale nodes;
    /** The typed text; "" for none. */
    public final String renderProps;
    /** Gets the filtered list. */
    public final LangChooserFilterCallback builder;

    public LangChooserFilterSession(ArrayList<LangChooserItem> source, String filterText,
            LangChooserFilterCallback callback, Context context) {
        this.configuration = source;
        this.renderProps = filterText;
        this.builder = callback;
        this.blockHandler = context;
        // The first configured locale, the one the filter sorts the names by.
        this.nodes = context.getResources().getConfiguration().getLocales().get(0);
    }
}
