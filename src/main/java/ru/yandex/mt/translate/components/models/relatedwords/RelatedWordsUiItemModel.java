/*
 * Immutable value object for one group of related words: a title, the items to show, a show-more
 * flag and an int type. It has value equality over all four fields and a hash code built from
 * them.
 */
package ru.yandex.mt.translate.components.models.relatedwords;

import androidx.camera.camera2.internal.ZoomStateImpl$$ExternalSyntheticOutline0;
import androidx.camera.view.PendingValue$$ExternalSyntheticOutline0;

import kotlinx.collections.immutable.ImmutableList;

public final class RelatedWordsUiItemModel {
    public final String title;
    public final ImmutableList itemsToShow;
    public final boolean showMore;
    /**
     * A plain int, compared by value in equals.
     */
    public final int type;

    public RelatedWordsUiItemModel(String title, ImmutableList itemsToShow, boolean showMore, int type) {
        this.title = title;
        this.itemsToShow = itemsToShow;
        this.showMore = showMore;
        this.type = type;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this != obj) {
            if (obj instanceof RelatedWordsUiItemModel) {
                RelatedWordsUiItemModel relatedWordsUiItemModel = (RelatedWordsUiItemModel) obj;
                // The title and item list are dereferenced directly, so they must not be null;
                // showMore and type are compared by value.
                if (!this.title.equals(relatedWordsUiItemModel.title) || !this.itemsToShow.equals(relatedWordsUiItemModel.itemsToShow) || this.showMore != relatedWordsUiItemModel.showMore || this.type != relatedWordsUiItemModel.type) {
                    return false;
                }
                return true;
            }
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Multiplies the title hash by 31, adds the item list hash, multiplies by 31 again, folds
        // in showMore and adds a value derived from type, using the same fields as equals.
        return ZoomStateImpl$$ExternalSyntheticOutline0.ordinal(this.type) + PendingValue$$ExternalSyntheticOutline0.m((this.itemsToShow.hashCode() + (this.title.hashCode() * 31)) * 31, 31, this.showMore);
    }
}
