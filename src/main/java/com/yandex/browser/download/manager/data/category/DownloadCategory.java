/*
 * Lists the download categories, each with a display name, icon and tint color resource plus a
 * name used for reporting.
 */
package com.yandex.browser.download.manager.data.category;

import com.yandex.yazeka.R;

public enum DownloadCategory {
    /**
     * ALL must stay first: its ordinal 0 is the slot that the category switch mapping fills.
     */
    ALL(R.string.bro_download_manager_download_category_all, R.drawable.icon_download_all, R.color.download_category_all_tint, "all"),
    IMAGE(R.string.bro_download_manager_download_category_image, R.drawable.icon_download_image, R.color.download_category_image_tint, "images"),
    AUDIO(R.string.bro_download_manager_download_category_audio, R.drawable.icon_download_audio, R.color.download_category_audio_tint, "audio"),
    VIDEO(R.string.bro_download_manager_download_category_video, R.drawable.icon_download_video, R.color.download_category_video_tint, "video"),
    BOOK(R.string.bro_download_manager_download_category_book, R.drawable.ic_books, R.color.download_category_book_tint, "book"),
    DOCUMENTS(R.string.bro_download_manager_download_category_document, R.drawable.icon_download_document, R.color.download_category_document_tint, "document"),
    MISC(R.string.bro_download_manager_download_category_misc, R.drawable.icon_download_misc, R.color.download_category_misc_tint, "other");
    
    public final int colorRes;
    public final int iconRes;
    public final int nameRes;
    /**
     * Reporting names differ from the constant names, for example IMAGE reports as images and MISC
     * as other.
     */
    public final String reportingName;

    private DownloadCategory(int nameRes, int iconRes, int colorRes, String reportingName) {
        this.nameRes = nameRes;
        this.iconRes = iconRes;
        this.colorRes = colorRes;
        this.reportingName = reportingName;
    }
}
