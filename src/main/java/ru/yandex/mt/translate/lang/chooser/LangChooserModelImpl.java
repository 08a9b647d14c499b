/*
 * Builds the language list for the chooser. requestLangs keeps the repository items the validator
 * accepts, then either shows them at once or hands them to the item filter, whose callback carries
 * the source list back to this model. onLangsReceived attaches each item's download state and
 * replaces section 0 of the view's adapter. The model registers as a download-manager listener on
 * construction and unregisters in destroy; a download state change re-runs requestLangs with the
 * view's current filter text.
 */
package ru.yandex.mt.translate.lang.chooser;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.collection.SparseArrayCompat;

import com.yandex.yazeka.R;


import java.util.ArrayList;
import java.util.List;

import ru.yandex.mt.core.BaseListenerHost;
import ru.yandex.mt.core.Destroyable;
import ru.yandex.mt.text.StringUtils;
import ru.yandex.mt.ui.MtUiSectionAdapter$ListSection;

public final class LangChooserModelImpl implements Destroyable {

    @NonNull
    public final LangChooserPresenterImpl presenter;

    @NonNull
    public final LangChooserValidator validator;

    @Nullable
    public final LangChooserItemFilter langFilter;

    @NonNull
    public final LangChooserRepository repository;

    @NonNull
    public final LangChooserDownloadManager downloadManager;


    public LangChooserModelImpl(@NonNull LangChooserPresenterImpl presenter,
                         @NonNull LangChooserValidator validator,
                         @NonNull LangChooserRepository repository,
                         @NonNull LangChooserDownloadManager downloadManager,
                         @Nullable LangChooserItemFilter langFilter) {
        this.presenter = presenter;
        this.validator = validator;
        this.langFilter = langFilter;
        this.repository = repository;
        this.downloadManager = downloadManager;

        ((BaseListenerHost) downloadManager).addListener(this);
    }

    @Override
    public void destroy() {
        if (langFilter != null) {
            langFilter.abort();
        }

        ((BaseListenerHost) downloadManager).removeListener(this);
    }


    public void requestLangs(@Nullable String filterText) {
        ArrayList<LangChooserItem> source = new ArrayList<>();

        for (Object o : repository.getLangItems()) {
            LangChooserItem item = (LangChooserItem) o;

            if (!validator.isValidLang(item.langCode)) {
                continue;
            }

            source.add(item);
        }

        if (langFilter == null) {
            onLangsReceived(source, false);
            return;
        }

        // A null filter text is stored as an empty string.
        langFilter.filterSession = new LangChooserFilterSession(source, filterText != null ? filterText : "",
                new LangChooserFilterCallback(this, source), langFilter.context);

        // Cancels any debounced run or task left from an earlier request, so only this session's
        // results arrive.
        langFilter.abort();

        // An empty query is filtered at once, while typed text waits on the debouncer so fast
        // typing triggers one run.
        if (StringUtils.isEmpty(filterText)) {
            langFilter.startFilter();
        } else {
            langFilter.debouncer.start();
        }
    }

    public void onLangsReceived(@NonNull List<LangChooserItem> list, boolean isFiltered) {
        for (LangChooserItem item : list) {
            // Download states are read again on every delivery, so each re-request after a
            // download update shows current states.
            item.downloadState = downloadManager.getLangDownloadState(item.langCode);
        }

        LangChooserViewAbs view = (LangChooserViewAbs) presenter.main;

        String header = null;

        // Filtered results get a null header; the header also stays null when the view has no
        // context.
        if (!isFiltered) {
            Context c = view.getContext();

            if (c != null) {
                header = c.getString(R.string.mt_select_lang_all_langs);
            }
        }

        LangChooserRecyclerAdapter adapter = view.adapter;

        if (adapter != null) {
            MtUiSectionAdapter$ListSection section = new MtUiSectionAdapter$ListSection(header,
                    list);

            SparseArrayCompat sections = adapter.sections;

            MtUiSectionAdapter$ListSection oldSection = (MtUiSectionAdapter$ListSection) sections.get(0);

            // The previous section at key 0 is marked cleared before it is replaced.
            if (oldSection != null && oldSection.isValid()) {
                oldSection.cleared = true;
            }

            sections.put(0, section);

            adapter.notifyDataSetChanged();
        }
    }

    /**
     * Reloads the list through the presenter's default_ with the view's filter text, so new
     * download states appear without losing the query.
     */
    public void onLangDownloadStateUpdated() {
        ((LangChooserModelImpl) presenter.default_).requestLangs(((LangChooserViewAbs) presenter.main).getFilterText());
    }

}
