/*
 * Abstract frame layout that hosts the language chooser. On attach it builds a presenter from the
 * subclass's provide hooks, inflates the layout in the provided theme, and registers itself as
 * listener of the list adapter, title, search input and toolbar. It then pushes the initial title,
 * the left and right languages and the selected side, showing either the title or the toolbar.
 * Toolbar events flow back: a selection moves the adapter's highlight, and an update reports both
 * codes to onLangsSelected. On detach it destroys the model, unhooks listeners and nulls the
 * views, which is why the view setters check for null.
 */
package ru.yandex.mt.translate.lang.chooser;

import android.content.Context;
import android.util.AttributeSet;
import android.view.ContextThemeWrapper;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.yandex.voicereader.service.VoiceReaderServiceHost$$ExternalSyntheticLambda0;
import com.yandex.yazeka.R;


import ru.yandex.mt.text.StringUtils;
import ru.yandex.mt.ui.MtUiSearchInput;
import ru.yandex.mt.ui.MtUiTextInput;
import ru.yandex.mt.ui.MtUiTextInput$ITextInputListener;
import ru.yandex.mt.views.ViewLayoutObserver;
import ru.yandex.mt.views.ViewUtils;

import yads.mx$$ExternalSyntheticLambda0;

public abstract class LangChooserViewAbs extends FrameLayout implements LangChooserTitleListener,
        LangChooserToolbarListener, LangChooserDependencyProvider, MtUiTextInput$ITextInputListener
{

    /**
     * These view and adapter fields are null before onAttachedToWindow and again after
     * onDetachedFromWindow.
     */
    public RecyclerView langList;
    public MtUiSearchInput searchInput;
    public LangChooserRecyclerAdapter adapter;
    public LangChooserTitle titleView;
    public LangChooserToolbar toolbarView;

    /**
     * Created at the start of onAttachedToWindow and cleared at the end of onDetachedFromWindow.
     */
    public LangChooserPresenterImpl presenter;

    public LangChooserViewAbs(@NonNull Context context)
    {
        this(context, null);
    }

    public LangChooserViewAbs(@NonNull Context context, AttributeSet attrs)
    {
        super(context, attrs);
    }

    /**
     * Reports to the subclass only when both sides hold an item. If either side is empty, or the
     * toolbar is gone, nothing is reported.
     */
    public final void onToolbarLangUpdated()
    {
        LangChooserItem leftLang = getLeftLang();
        LangChooserItem rightLang = getRightLang();
        if (leftLang != null && rightLang != null) {
            onLangsSelected(leftLang.langCode, rightLang.langCode);
        }
    }

    @Override
    public final void onToolbarLangSelected(LangChooserItem lang)
    {
        // Sets the highlight and rebinds the whole list only when the new language differs by
        // equals. This avoids redundant redraws when the same language is chosen again.
        if (this.adapter != null) {
            LangChooserRecyclerAdapter recyclerAdapter = this.adapter;
            LangChooserItem selectedLang = recyclerAdapter.selectedLang;
            if (selectedLang == null || !selectedLang.equals(lang)) {
                recyclerAdapter.selectedLang = lang;
                recyclerAdapter.notifyDataSetChanged();
            }
        }
    }

    /**
     * Returns the presenter built in onAttachedToWindow. Before attach or after detach the field
     * is null, and the error branch below runs.
     */
    public final LangChooserPresenterImpl requirePresenter()
    {
        LangChooserPresenterImpl currentPresenter = this.presenter;
        if (currentPresenter != null) {
            return currentPresenter;
        }
        mx$$ExternalSyntheticLambda0.m$2("Presenter is not initialized!");
        return null;
    }

    @Override
    public final void onAttachedToWindow()
    {
        super.onAttachedToWindow();
        LangChooserValidator validator = provideLangValidator();
        // The presenter is built before anything else, so the requirePresenter call later in this
        // method finds it set.
        this.presenter = new LangChooserPresenterImpl(this, validator,
                provideLangsRepository(),
                provideDownloadManager(),
                provideLangFilter());

        // Inflates the layout into this view through a theme wrapper, so the layout's theme
        // attributes resolve from provideThemeId.
        inflate(new ContextThemeWrapper(getContext(), provideThemeId()), R.layout.mt_lang_chooser_layout, this);
        this.adapter = new LangChooserRecyclerAdapter();
        LangChooserRecyclerAdapter recyclerAdapter = this.adapter;
        recyclerAdapter.showFlags = provideShowFlags();
        // Rebinds so that the showFlags value just set takes effect.
        recyclerAdapter.notifyDataSetChanged();
        this.adapter.listener = this;
        this.langList = (RecyclerView) findViewById(R.id.mt_lang_chooser_layout_lang_list);
        this.langList.setAdapter(this.adapter);
        // Turns off item animations, so full rebinds from notifyDataSetChanged redraw rows without
        // animation.
        this.langList.setItemAnimator(null);
        this.langList.setLayoutManager(new LinearLayoutManager(getContext()));

        this.titleView = findViewById(R.id.mt_lang_chooser_layout_title);
        this.titleView.setListener(this);

        this.searchInput = findViewById(R.id.mt_lang_chooser_layout_search);
        this.searchInput.setInputListener(this);

        this.toolbarView = findViewById(R.id.mt_lang_chooser_layout_toolbar);
        this.toolbarView.setListener(this);

        LangChooserPresenterImpl dispatchers = requirePresenter();
        String title = provideTitle();
        String leftLangCode = provideLeftLang();
        String rightLangCode = provideRightLang();
        boolean leftSelected = provideLeftSelected();

        // The presenter's main and default_ fields are cast to the view and model types used
        // below.
        LangChooserViewAbs langChooserViewAbs = (LangChooserViewAbs) dispatchers.main;
        langChooserViewAbs.setTitle(title);
        // A non-empty title shows the title view and hides the toolbar. An empty title does the
        // reverse, so exactly one of the two is visible.
        boolean notEmpty = !StringUtils.isEmpty(title);
        ViewUtils.toggle(langChooserViewAbs.titleView, notEmpty);
        ViewUtils.toggle(langChooserViewAbs.toolbarView, !notEmpty);

        LangChooserModelImpl langChooserModelImpl = (LangChooserModelImpl) dispatchers.default_;
        LangChooserItem leftItem;
        // A null code skips the repository lookup and leaves that side of the toolbar empty.
        if (leftLangCode == null) {
            leftItem = null;
        } else {
            LangChooserRepository leftRepository = langChooserModelImpl.repository;
            leftItem = leftRepository.findItemByLang(leftLangCode);
        }
        langChooserViewAbs.setLeftLang(leftItem);
        LangChooserItem rightItem;
        if (rightLangCode == null) {
            rightItem = null;
        } else {
            LangChooserRepository rightRepository = langChooserModelImpl.repository;
            rightItem = rightRepository.findItemByLang(rightLangCode);
        }
        langChooserViewAbs.setRightLang(rightItem);
        // Applied after both languages are set, so the selection falls on a side that is already
        // filled.
        langChooserViewAbs.setLeftSelected(leftSelected);

        ViewLayoutObserver.observe(this, new VoiceReaderServiceHost$$ExternalSyntheticLambda0(this, 24));
    }

    @Override
    public final void onDetachedFromWindow()
    {
        ((LangChooserModelImpl) requirePresenter().default_).destroy();

        // Every listener is removed from the search input, including its own text watcher, before
        // the reference is dropped.
        MtUiSearchInput searchInput = this.searchInput;
        if (searchInput != null) {
            searchInput.setInputListener(null);
            searchInput.clearButton.setOnClickListener(null);
            searchInput.editText.setOnFocusChangeListener(null);
            searchInput.editText.setOnEditorActionListener(null);
            searchInput.editText.removeTextChangedListener(searchInput);
            searchInput.searchButton.setOnClickListener(null);
            this.searchInput = null;
        }

        LangChooserRecyclerAdapter adapter = this.adapter;
        if (adapter != null) {
            adapter.listener = null;
            this.adapter = null;
        }

        LangChooserTitle titleView = this.titleView;
        if (titleView != null) {
            titleView.destroy();
            this.titleView = null;
        }

        LangChooserToolbar toolbarView = this.toolbarView;
        if (toolbarView != null) {
            toolbarView.destroy();
            this.toolbarView = null;
        }

        RecyclerView langList = this.langList;
        if (langList != null) {
            langList.setAdapter(null);
            this.langList.setLayoutManager(null);

            this.langList = null;
        }
        // Removes the inflated children. Each attach inflates the layout again, so without this a
        // re-attach would stack a second copy.
        ViewUtils.removeAllViews(this);
        this.presenter = null;

        // The parent's detach handling runs last, after this view's own cleanup.
        super.onDetachedFromWindow();
    }

    /**
     * Does nothing while the toolbar is null.
     */
    public void setRightLang(LangChooserItem lang)
    {
        if (this.toolbarView != null) {
            this.toolbarView.setRightLang(lang);
        }
    }

    public void setLeftLang(LangChooserItem lang)
    {
        if (this.toolbarView != null) {
            this.toolbarView.setLeftLang(lang);
        }
    }

    /**
     * True selects the left language, false selects the right one. Does nothing without a toolbar.
     */
    public void setLeftSelected(boolean selected)
    {
        if (this.toolbarView != null) {
            LangChooserToolbar toolbar = this.toolbarView;
            if (selected) {
                toolbar.selectLeftLang();
            } else {
                toolbar.selectRightLang();
            }
        }
    }

    private LangChooserItem getRightLang()
    {
        if (this.toolbarView == null) {
            return null;
        }
        return this.toolbarView.getRightLang();
    }

    private LangChooserItem getLeftLang()
    {
        LangChooserToolbar langChooserToolbar = this.toolbarView;
        if (langChooserToolbar == null) {
            return null;
        }
        return langChooserToolbar.getLeftLang();
    }

    public void setTitle(String title)
    {
        if (this.titleView != null) {
            this.titleView.setTitle(title);
        }
    }

    /**
     * Receives both codes from onToolbarLangUpdated, and only when both sides are filled.
     */
    public abstract void onLangsSelected(String leftLangCode, String rightLangCode);

    /**
     * Called when the back button is clicked.
     */
    public abstract void onCloseSelf();

    @Override
    public final void onBackButtonClicked()
    {
        onCloseSelf();
    }

    /**
     * Returns the current search text, or null when no search input is attached.
     */
    public String getFilterText()
    {
        MtUiTextInput searchInput = this.searchInput;
        if (searchInput == null) {
            return null;
        }
        return searchInput.getInputText();
    }

}
