/*
 * Column projections for MediaStore queries; the save task's lookup reads only the _id column.
 */
package com.yandex.smartcamera.docscanner.impl.image_save.delegate;

public abstract class DocScannerSaverUtil {

    public static final String[] IMAGE_URI_QUERY_PROJECTION = new String[]{"_id"};

    public static final String[] IMAGE_URI_QUERY_SYNONYMS_PROJECTION = new String[]{"_display_name"};

}
