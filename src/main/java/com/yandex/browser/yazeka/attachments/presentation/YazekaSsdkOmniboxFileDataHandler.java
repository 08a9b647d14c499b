/*
 * Filters the files a user picked for the omnibox and adds the survivors to the shared attachment
 * state. Files pass three filters in turn: allowed MIME types, a configured byte-size ceiling, and
 * the slots left under a configured attachment count. A single mini snackbar explains the most
 * important reason any files were dropped. Each remaining file becomes an idle file attachment
 * with a fresh random id and is appended to the live attachment map. That map belongs to the
 * provider's DefaultOmniboxAttachmentState and is both read and written here.
 */
package com.yandex.browser.yazeka.attachments.presentation;

import kotlin.collections.MapsKt;
import android.content.ClipDescription;
import android.graphics.Bitmap;
import android.net.Uri;
import android.text.format.Formatter;

import androidx.appcompat.app.AppCompatActivity;

import com.yandex.browser.YandexBrowserMainActivity;
import com.yandex.browser.config.ConfigCore;
import com.yandex.browser.config.Features;
import com.yandex.browser.config.UpliftFeature;
import com.yandex.browser.yazeka.attachments.domain.model.YazekaOmniboxAttachmentUploadState;
import com.yandex.browser.yazeka.attachments.domain.model.YazekaSsdkOmniboxAttachment;
import com.yandex.suggest.attachments.OmniboxAttachmentStateProvider;
import com.yandex.suggest.attachments.SsdkOmniboxFileData;
import com.yandex.suggest.attachments.SsdkOmniboxFileDataHandler;
import com.yandex.suggest.omnibox.attachments.DefaultOmniboxAttachmentState;
import com.yandex.suggest.omnibox.attachments.OmniboxAttachment;
import com.yandex.suggest.omnibox.attachments.OmniboxAttachmentState;
import com.yandex.yazeka.R;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

import kotlin.collections.CollectionsKt;
import kotlin.time.Duration;

import ru.yandex.searchplugin.morda.YazekaOmniboxAttachmentStateProvider;
import ru.yandex.searchplugin.snackbar.SnackbarBuilder;

public final class YazekaSsdkOmniboxFileDataHandler implements SsdkOmniboxFileDataHandler {
    /**
     * Supplies localized strings, dimension resources and the content view that anchors the
     * snackbar.
     */
    public final AppCompatActivity activity;
    public final OmniboxAttachmentStateProvider attachmentStateProvider;

    public YazekaSsdkOmniboxFileDataHandler(YandexBrowserMainActivity activity, YazekaOmniboxAttachmentStateProvider provider) {
        this.activity = activity;
        this.attachmentStateProvider = provider;
    }

    @Override
    public final void handleFileData(List files) {
        // Both this cast and the later cast to DefaultOmniboxAttachmentState require those
        // concrete types, or a ClassCastException is thrown.
        OmniboxAttachmentState state = ((YazekaOmniboxAttachmentStateProvider) this.attachmentStateProvider).getAttachmentState();
        String[] mimeTypes = Features.OMNIBOX_ATTACHMENTS.getFilePickerAvailableMimeTypesArray();
        List files2 = new ArrayList();
        for (Object file : files) {
            String mimeType = ((SsdkOmniboxFileData) file).getMimeType();
            if (mimeType != null) {
                for (String str : mimeTypes) {
                    if (ClipDescription.compareMimeTypes(mimeType, str)) {
                        files2.add(file);
                        break;
                    }
                }
            }
        }
        // Each flag compares a stage with the stage before it, so it blames only its own filter.
        // For example, 5 picked and 4 typed-ok sets this flag.
        boolean hasFileTypesSnackbar = files2.size() < files.size();
        UpliftFeature sizeFeature = Features.OMNIBOX_ATTACHMENTS;
        sizeFeature.getClass();
        // This is -1 while the feature is disabled, and any non-positive value skips the size
        // filter entirely.
        int maxFileSize = sizeFeature.isEnabled() ? sizeFeature.getIntParamUnchecked("file_picker_max_file_size_bytes") : -1;
        List files3 = files2;
        if (maxFileSize > 0) {
            ArrayList files4 = new ArrayList();
            Iterator iterator = files3.iterator();
            while (iterator.hasNext()) {
                Object value = iterator.next();
                SsdkOmniboxFileData fileData = (SsdkOmniboxFileData) value;
                // A file exactly at the limit is kept, and both sides are compared as long.
                if (((long) fileData.getSize()) <= ((long) maxFileSize)) {
                    files4.add(value);
                }
            }
            files3 = files4;
        }
        boolean hasFileSizeSnackbar = files3.size() < files2.size();
        DefaultOmniboxAttachmentState attachmentState = (DefaultOmniboxAttachmentState) state;
        // The map is null before anything has been attached. In that case the current count is
        // treated as 0.
        LinkedHashMap currentValue = (LinkedHashMap) attachmentState._attachments.getValue();
        Collection collection;
        List currentAttachments;
        if (currentValue != null && (collection = currentValue.values()) != null) {
            currentAttachments = CollectionsKt.toList(collection);
        } else {
            currentAttachments = null;
        }
        int currentAttachmentsCount = (currentAttachments == null ? CollectionsKt.emptyList() : currentAttachments).size();
        UpliftFeature countFeature = Features.OMNIBOX_ATTACHMENTS;
        countFeature.getClass();
        // With a max of 5 and 3 already attached, only the first 2 remaining files are taken. With
        // 6 attached, the slot count clamps to 0 and none are taken. A non-positive max means no
        // limit.
        int maxCount = ConfigCore.getParam_kN8jCws(countFeature, "attachments_max_count", -1);
        List filesLimited = files3;
        if (maxCount > 0) {
            int i = maxCount - currentAttachmentsCount;
            if (i < 0) {
                i = 0;
            }
            filesLimited = CollectionsKt.take(files3, i);
        }
        // Only one reason is reported, the count limit first.
        String message = null;
        // The count shown in the message is read again from the same parameter.
        if (filesLimited.size() < files3.size()) {
            Object args = Integer.valueOf(ConfigCore.getParam_kN8jCws(countFeature, "attachments_max_count", -1));
            message = this.activity.getString(R.string.yazeka_attachments_max_count_format_snackbar_text, args);
        } else if (hasFileSizeSnackbar) {
            message = this.activity.getString(R.string.yazeka_attachments_files_too_large_snackbar_text);
        } else if (hasFileTypesSnackbar) {
            message = this.activity.getString(R.string.yazeka_attachments_unsupported_file_types);
        }
        if (message != null) {
            // The snackbar is attached to the activity's root content view. The bottom margin
            // comes from a resource.
            SnackbarBuilder builder = new SnackbarBuilder(0, message);
            int bottomMargin = this.activity.getResources().getDimensionPixelSize(R.dimen.yazeka_suggest_mini_snackbar_margin_bottom);
            builder.setIcon(R.drawable.yazeka_ic_info);
            builder.isMiniSnackbar = true;
            builder.bottomMargin = bottomMargin;
            builder.build(this.activity.findViewById(android.R.id.content)).show();
        }
        // Every attachment gets a random UUID as its id, so it will not replace an existing entry.
        // It stores both a human-readable short size string and the raw byte size. Its upload
        // state starts as Idle.
        Collection mappedAttachments = new ArrayList(CollectionsKt.collectionSizeOrDefault(filesLimited, 10));
        for (Object item : filesLimited) {
            SsdkOmniboxFileData fileData = (SsdkOmniboxFileData) item;
            Uri uri = fileData.getUri();
            SsdkOmniboxFileData.FileType fileType = fileData.getFileType();
            String name = fileData.getName();
            Bitmap thumbnail = fileData.getIcon();
            String str2 = Formatter.formatShortFileSize(this.activity, fileData.getSize());
            long fileSize = fileData.getSize();
            Duration duration = fileData.getDuration();
            boolean isTemporary = fileData.isTemporary();
            YazekaOmniboxAttachmentUploadState.Idle idle = YazekaOmniboxAttachmentUploadState.Idle.INSTANCE;
            YazekaSsdkOmniboxAttachment.File file2 = new YazekaSsdkOmniboxAttachment.File(UUID.randomUUID().toString(), name, str2, null, thumbnail, idle, uri, fileType, fileSize, duration, isTemporary);
            mappedAttachments.add(file2);
        }
        // Keys are attachment ids, and insertion order is preserved so attachments keep the picked
        // order. The capacity is never below 16.
        int capacity = MapsKt.mapCapacity(CollectionsKt.collectionSizeOrDefault(mappedAttachments, 10));
        if (capacity < 16) {
            capacity = 16;
        }
        Map newAttachments = new LinkedHashMap(capacity);
        for (Object item : mappedAttachments) {
            newAttachments.put(((OmniboxAttachment) item).getAttachmentId(), item);
        }
        // When no file survives, the method returns without setting the state, so observers of the
        // attachment map see no update.
        if (newAttachments.isEmpty()) {
            new LinkedHashMap();
            return;
        }
        // The current map object itself is modified and then set back. New entries go after
        // existing ones, and putAll would overwrite any entry with the same id.
        LinkedHashMap updatedAttachmentsMap = (LinkedHashMap) attachmentState._attachments.getValue();
        if (updatedAttachmentsMap == null) {
            updatedAttachmentsMap = new LinkedHashMap();
        }
        Map attachmentsToPreserve = new LinkedHashMap();
        for (Object key : newAttachments.keySet()) {
            String attachmentId = (String) key;
            OmniboxAttachment existing = (OmniboxAttachment) updatedAttachmentsMap.get(attachmentId);
            if (existing != null) {
                attachmentsToPreserve.put(attachmentId, existing);
            }
        }
        updatedAttachmentsMap.putAll(newAttachments);
        attachmentState._attachments.setValue(updatedAttachmentsMap);
    }
}
