/*
 * Pairs a download category with whether it is the selected one, as a value object for list
 * display.
 */
package com.yandex.browser.download.manager.data.category;

public final class DownloadCategoryItem {
    public final DownloadCategory category;
    public final boolean isActive;

    public DownloadCategoryItem(DownloadCategory downloadCategory, boolean isActive) {
        this.category = downloadCategory;
        this.isActive = isActive;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof DownloadCategoryItem)) {
            return false;
        }
        DownloadCategoryItem downloadCategoryItem = (DownloadCategoryItem) obj;
        // Categories compare by identity because they are enum constants, and both fields must
        // match.
        if (this.category == downloadCategoryItem.category && this.isActive == downloadCategoryItem.isActive) {
            return true;
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // Boolean.hashCode gives 1231 for true and 1237 for false, so the two states of one
        // category always hash differently, and equal items share a hash because both fields feed
        // it.
        return Boolean.hashCode(this.isActive) + (this.category.hashCode() * 31);
    }

    @Override
    public final String toString() {
        return "DownloadCategoryItem(category=" + this.category + ", isActive=" + this.isActive + ")";
    }
}
