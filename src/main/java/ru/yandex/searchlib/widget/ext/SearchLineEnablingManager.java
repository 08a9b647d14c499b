package ru.yandex.searchlib.widget.ext;

/**
 * The weather widget config's search-line enabling manager. Its callers only hold it: the search
 * line stays enabled and starting the config starts nothing more.
 */
public final class SearchLineEnablingManager {
}
