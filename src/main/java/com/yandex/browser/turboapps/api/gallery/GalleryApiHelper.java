/*
 * Static helpers that turn gallery item ids and query parameters into MediaStore arguments. Item
 * ids become numeric row ids, and media types become collection URIs and column projections. Date
 * intervals plus an optional size cap become a selection string. Media type 1 means video and
 * every other value falls back to images.
 */
package com.yandex.browser.turboapps.api.gallery;

import android.net.Uri;
import android.provider.MediaStore;

import com.yandex.browser.turboapps.api.mojom.GalleryInterval;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Objects;

public abstract class GalleryApiHelper {
    /**
     * 0 is images and 1 is video, the same split used by makeCollectionUri, makeProjection and
     * ThumbnailTask.
     */
    public static final int[] SUPPORTED_MEDIA_TYPES = {0, 1};

    /**
     * Drops a five-letter "video" or "photo" prefix before parsing, so "video42" gives 42 and a
     * bare "42" is parsed as it is. A rest that is not a number makes Long.parseLong throw
     * NumberFormatException.
     */
    public static long getLongItemId(String str) {
        if (str.startsWith("video")) {
            return Long.parseLong(str.substring(5));
        }
        return str.startsWith("photo") ? Long.parseLong(str.substring(5)) : Long.parseLong(str);
    }

    public static Uri makeCollectionUri(int mediaType) {
        if (mediaType == 1) {
            return MediaStore.Video.Media.getContentUri("external");
        }
        return MediaStore.Images.Media.getContentUri("external");
    }

    public static String[] makeProjection(int mediaType) {
        boolean isVideo = mediaType == 1;
        // Nine base columns for every type; video adds "duration", giving ten in total.
        Object[] columns = {"_id", "datetaken", "date_modified", "width", "height", "latitude", "longitude", "_size", "_display_name"};
        ArrayList columnList = new ArrayList(9);
        for (int i = 0; i < 9; i++) {
            Object column = columns[i];
            Objects.requireNonNull(column);
            columnList.add(column);
        }
        List baseColumns = Collections.unmodifiableList(columnList);
        ArrayList arrayList = new ArrayList(baseColumns);
        if (isVideo) {
            arrayList.add("duration");
        }
        return (String[]) arrayList.toArray(new String[0]);
    }

    /**
     * Builds a selection clause without WHERE: a size cap when maxSize is positive, then the
     * intervals joined by "or" inside parentheses, each one matching datetaken inclusively.
     * Example: maxSize 100 and intervals [1,5] and [8,9] give " _size <= 100 and  (  ( datetaken
     * >= 1 and datetaken <= 5 )  or  ( datetaken >= 8 and datetaken <= 9 )  ) ". With no intervals
     * and maxSize 0 the result is empty.
     */
    public static String makeSelection(GalleryInterval[] intervals, long maxSize) {
        StringBuilder sb = new StringBuilder();
        if (maxSize > 0) {
            sb.append(" _size <= ");
            sb.append(maxSize);
            sb.append(" and ");
        }
        if (intervals.length > 0) {
            boolean hasPrevious = false;
            sb.append(" ( ");
            for (GalleryInterval galleryInterval : intervals) {
                // hasPrevious puts " or " between intervals but never before the first one.
                if (hasPrevious) {
                    sb.append(" or ");
                } else {
                    hasPrevious = true;
                }
                sb.append(" ( datetaken >= ");
                sb.append(galleryInterval.startDate);
                sb.append(" and datetaken <= ");
                sb.append(galleryInterval.endDate);
                sb.append(" ) ");
            }
            sb.append(" ) ");
        }
        return sb.toString();
    }
}
