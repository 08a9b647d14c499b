/*
 * Shows language choices as one flat RecyclerView list built from keyed sections, each adding an
 * optional title row and then its items. getItemCount and getItem walk the sections in ascending
 * key order, so a flat position is found by adding up section sizes until the position falls
 * inside one. getItemViewType and onBindViewHolder both go through that mapping. Title rows bind
 * as category headers, and item rows bind a LangChooserItem with its selection, optional flag and
 * offline download control. Holders get this adapter as their click and download-control listener
 * only while attached.
 */
package ru.yandex.mt.translate.lang.chooser;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.collection.SparseArrayCompat;
import androidx.recyclerview.widget.RecyclerView;

import android.view.LayoutInflater;
import com.yandex.yazeka.R;

import java.util.List;

import ru.yandex.mt.core.Destroyable;
import ru.yandex.mt.ui.MtUiClickableViewHolder;
import ru.yandex.mt.ui.MtUiSectionAdapter$ListSection;
import ru.yandex.mt.ui.MtUiSectionAdapter$RegularAdapterItem;
import ru.yandex.mt.ui.MtUiSectionAdapter$TitleAdapterItem;
import ru.yandex.mt.views.ViewUtils;

import yads.ViewTypeErrors;
import yads.tq;

public final class LangChooserRecyclerAdapter extends RecyclerView.Adapter
    implements Destroyable {

    /**
     * Each mapped row carries a view type value, and it must match one of these constants; a
     * position with no row reports 0, which onCreateViewHolder rejects.
     */
    private static final int VIEW_TYPE_CATEGORY = 1;
    private static final int VIEW_TYPE_LANG = 2;

    /**
     * Keys only set the order in which sections appear, lowest key first; nothing in this class
     * changes the array, so whoever fills it has to notify the adapter.
     */
    public final SparseArrayCompat sections = new SparseArrayCompat(0);

    public LangChooserViewAbs listener;

    public boolean showFlags;

    /**
     * Each bound item is compared with this one through equals to mark the selected row and show
     * its check mark.
     */
    public LangChooserItem selectedLang;

    public LangChooserRecyclerAdapter() {
        // Stable ids are enabled, and the ids come from getItemId, which returns the flat
        // position.
        setHasStableIds(true);
    }

    @Override
    public void destroy() {
        // Once the listener is null, onDownloadControlClicked returns without acting, because it
        // reaches the download manager through the listener.
        listener = null;
    }

    @Override
    public long getItemId(int pos) {
        return pos;
    }

    @Override
    public int getItemCount() {
        int size = sections.size();

        int res = 0;

        // A section with no items adds nothing, not even its title, so an empty section drops out
        // of the list. Example: a titled section with 3 items and an untitled one with 2 give 4 +
        // 2 = 6 rows.
        for (int i = 0; i < size; ++i) {
            final MtUiSectionAdapter$ListSection section = getChecked(i);
            res += getSectionSize(section);
        }

        return res;
    }

    private MtUiSectionAdapter$ListSection getChecked(int i) {
        // keyAt goes through the keys in ascending order; get may return null, which
        // getSectionSize counts as zero rows.
        return (MtUiSectionAdapter$ListSection) sections.get(sections.keyAt(i));
    }

    // Number of rows a section takes: its items plus a title row, or nothing when it has no items.
    private static int getSectionSize(MtUiSectionAdapter$ListSection section) {
        if (section == null) {
            return 0;
        }
        final int itemCount = section.isValid() ? section.itemList.size() : 0;
        if (itemCount == 0) {
            return 0;
        }
        return (section.title != null ? 1 : 0) + itemCount;
    }

    @Override
    public int getItemViewType(int pos) {
        final tq callback = getItem(pos);

        // A position outside every section maps to no row and reports type 0.
        return callback == null ? 0 : callback.b;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int pos) {
        final MtUiClickableViewHolder holder = (MtUiClickableViewHolder) viewHolder;
        final int viewType = holder.getItemViewType();

        final tq callback = getItem(pos);

        // A missing row, or a holder created for another type, is left unbound rather than cast to
        // the wrong holder class.
        if (callback == null || viewType != callback.b) {
            return;
        }

        if (viewType == VIEW_TYPE_CATEGORY) {
            final LangChooserCategoryHolder categoryHolder = (LangChooserCategoryHolder) holder;

            MtUiSectionAdapter$TitleAdapterItem item = (MtUiSectionAdapter$TitleAdapterItem) callback;
            categoryHolder.textView.setText(item.title);

        } else if (viewType == VIEW_TYPE_LANG) {
            final tq langCallback = getItem(pos);
            LangChooserItem item = (LangChooserItem) (langCallback instanceof MtUiSectionAdapter$RegularAdapterItem
                    ? ((MtUiSectionAdapter$RegularAdapterItem) langCallback).item
                    : null);

            // Rows with no item, such as an index outside the list or an invalid section, are left
            // unbound.
            if (item == null) {
                return;
            }

            final LangChooserViewHolder langHolder = (LangChooserViewHolder) holder;
            final int lang = item.lang;
            final boolean selected = item.equals(selectedLang);

            langHolder.itemView.setSelected(selected);
            // The int lang is passed to setText as a string resource id.
            langHolder.textView.setText(lang);

            final ImageView flagView = langHolder.flagView;
            ViewUtils.toggle(flagView, showFlags);
            if (showFlags) {
                flagView.setImageResource(item.iconId);
            }

            final View checkView = langHolder.checkView;
            if (selected) {
                ViewUtils.setVisible(checkView);
            } else if (checkView != null) {
                // INVISIBLE rather than GONE keeps the check mark's space, so the text does not
                // shift between selected and unselected rows.
                checkView.setVisibility(View.INVISIBLE);
            }

            final LangChooserDownloadState downloadState = item.downloadState;
            final View downloadProgressView = langHolder.downloadProgressView;
            final ImageView downloadControlView = langHolder.downloadControlView;
            downloadControlView.setTag(downloadState);

            // Installed offers delete, Uninstalled offers download, and Downloading shows the
            // progress view with a cancel icon. Unavailable hides both views and clears the spoken
            // description. Each of these sets the icon and an accessibility description that names
            // the language.
            if (downloadState instanceof LangChooserDownloadState$Installed) {
                ViewUtils.setGone(downloadProgressView);
                ViewUtils.setVisible(downloadControlView);
                downloadControlView.setImageResource(R.drawable.mt_lang_chooser_icon_delete);
                downloadControlView.setContentDescription(LangChooserViewHolder.getDownloadStateStringRes(
                        downloadControlView.getContext(), R.string.mt_a11y_offline_delete, lang));
            } else if (downloadState instanceof LangChooserDownloadState$Unavailable) {
                ViewUtils.setGone(downloadControlView, downloadProgressView);
                downloadControlView.setContentDescription("");
            } else if (downloadState instanceof LangChooserDownloadState$Uninstalled) {
                ViewUtils.setGone(downloadProgressView);
                ViewUtils.setVisible(downloadControlView);
                downloadControlView.setImageResource(R.drawable.mt_lang_chooser_icon_download);
                downloadControlView.setContentDescription(LangChooserViewHolder.getDownloadStateStringRes(
                        downloadControlView.getContext(), R.string.mt_offline_download_via_wifi_dialog_title, lang));
            } else if (downloadState instanceof LangChooserDownloadState$Downloading) {
                ViewUtils.setVisible(downloadControlView, downloadProgressView);
                downloadControlView.setImageResource(R.drawable.mt_lang_chooser_icon_cancel);
                downloadControlView.setContentDescription(LangChooserViewHolder.getDownloadStateStringRes(
                        downloadControlView.getContext(), R.string.mt_a11y_offline_cancel, lang));
            }

        }
    }

    /**
     * A tap on a row's download control: an installed language is deleted, an uninstalled one
     * downloaded, and a download in progress cancelled.
     */
    public void onDownloadControlClicked(int pos) {
        final tq callback = getItem(pos);
        final LangChooserViewAbs view = listener;
        if (view == null || !(callback instanceof MtUiSectionAdapter$RegularAdapterItem)
                || !(((MtUiSectionAdapter$RegularAdapterItem) callback).item instanceof LangChooserItem)) {
            return;
        }
        final LangChooserItem item = (LangChooserItem) ((MtUiSectionAdapter$RegularAdapterItem) callback).item;
        // The manager is reached through the listener's presenter, so the listener must be set. An
        // Unavailable item, or one in any other state, falls through with no action.
        final LangChooserDownloadManager downloadManager = view.requirePresenter().default_.downloadManager;
        final LangChooserDownloadState downloadState = item.downloadState;
        if (downloadState instanceof LangChooserDownloadState$Installed) {
            downloadManager.uninstallLang(item.langCode);
        } else if (downloadState instanceof LangChooserDownloadState$Uninstalled) {
            downloadManager.startDownloadLang(item.langCode);
        } else if (downloadState instanceof LangChooserDownloadState$Downloading) {
            downloadManager.cancelDownloadLang(item.langCode);
        }
    }

    // Maps a flat adapter position to a section's title row or one of its items.
    public tq getItem(int pos) {
        if (pos < 0) {
            return null;
        }

        final int size = sections.size();

        int itemCount = 0;

        for (int i = 0; i < size; ++i) {
            final int key = sections.keyAt(i);
            final MtUiSectionAdapter$ListSection section = (MtUiSectionAdapter$ListSection) sections.get(key);
            int sectionSize = getSectionSize(section);

            if (sectionSize != 0) {
                itemCount += sectionSize;

                // The running total ends here. Example: sections of size 4 (title plus 3 items)
                // and then 2 (no title). For pos 5 the first total, 4, is not above it but the
                // second, 6, is, so offset = 5 - (6 - 2) = 1. With no title, index 1 is the second
                // item of the second section.
                if (pos < itemCount) {
                    final MtUiSectionAdapter$ListSection section1 = (MtUiSectionAdapter$ListSection) sections.get(key);
                    if (section1 != null) {
                        final List itemList = section1.itemList;
                        final int offset = pos - (itemCount - sectionSize);
                        final String title = section1.title;
                        final int titleCount = title == null ? 0 : 1;
                        // Offset 0 of a titled section is its title row, and its items start at
                        // offset 1, hence index = offset - titleCount. Each call builds a new
                        // wrapper object.
                        if (offset == 0 && titleCount > 0) {
                            return new MtUiSectionAdapter$TitleAdapterItem(title);
                        }
                        final int index = offset - titleCount;
                        // An invalid section or an out-of-range index still returns a wrapper, but
                        // one holding null, which binding and click handling skip.
                        final Object item = section1.isValid() && index >= 0
                                && index < (section1.isValid() ? itemList.size() : 0) ? itemList.get(index) : null;
                        return new MtUiSectionAdapter$RegularAdapterItem(item);
                    }
                }
            }
        }

        // Negative positions return above; positions at or past the total row count end here.
        return null;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        if (viewType == VIEW_TYPE_CATEGORY) {
            final View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.mt_lang_chooser_category_viewholder, parent, false);
            return new LangChooserCategoryHolder(view);

        } else if (viewType == VIEW_TYPE_LANG) {
            final View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.mt_lang_chooser_lang_viewholder, parent, false);
            return new LangChooserViewHolder(view);

        } else {
            // Any other type, including 0 for an unmapped row, is reported, and no holder is
            // returned.
            ViewTypeErrors.report("Invalid view type!");
        }

        return null;
    }

    @Override
    public void onViewAttachedToWindow(RecyclerView.ViewHolder viewHolder) {
        final MtUiClickableViewHolder holder = (MtUiClickableViewHolder) viewHolder;
        // Only language rows are clickable as a whole; category rows get no row click listener.
        if (holder.getItemViewType() == VIEW_TYPE_LANG) {
            holder.itemClickListener = this;
            holder.itemView.setOnClickListener(holder);
        }
        if (holder instanceof LangChooserViewHolder) {
            ((LangChooserViewHolder) holder).downloadControlListener = this;
        }
    }

    @Override
    public void onViewDetachedFromWindow(RecyclerView.ViewHolder viewHolder) {
        final MtUiClickableViewHolder holder = (MtUiClickableViewHolder) viewHolder;
        // Cleared for every holder, category rows included, so a detached holder keeps no
        // reference to this adapter.
        holder.itemClickListener = null;
        holder.itemView.setOnClickListener(null);
        if (holder instanceof LangChooserViewHolder) {
            ((LangChooserViewHolder) holder).downloadControlListener = null;
        }
    }

}
