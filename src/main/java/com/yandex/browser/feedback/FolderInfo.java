/*
 * Describes a folder tree in which each folder has named subfolders and a map from key to
 * FilesInfo. toJSONObject$lib_bro converts it recursively into nested JSON, one level per folder
 * depth.
 */
package com.yandex.browser.feedback;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public final class FolderInfo {
    public final LinkedHashMap files;
    public final ArrayList folders;
    public final String name;

    public FolderInfo(String name, ArrayList folders, LinkedHashMap files) {
        this.name = name;
        this.folders = folders;
        this.files = files;
    }

    /**
     * Subfolders are written first, then file entries, into the same object. Because
     * JSONObject.put replaces, a file key equal to a folder name overwrites that folder, and
     * duplicate folder names keep the last one. Example: a child "b" plus entry "txt" with count 2
     * and size 10 gives {"b":{...},"txt":{"count":2,"totalSizeInBytes":10}}.
     */
    public final JSONObject toJSONObject$lib_bro() throws JSONException {
        JSONObject folderObject = new JSONObject();
        Iterator folderIterator = this.folders.iterator();
        while (folderIterator.hasNext()) {
            FolderInfo folderInfo = (FolderInfo) folderIterator.next();
            folderObject.put(folderInfo.name, folderInfo.toJSONObject$lib_bro());
        }
        Iterator entryIterator = this.files.entrySet().iterator();
        while (entryIterator.hasNext()) {
            Map.Entry entry = (Map.Entry) entryIterator.next();
            FilesInfo filesInfo = (FilesInfo) entry.getValue();
            // A null map value throws NullPointerException here, before any JSON is built for that
            // entry.
            filesInfo.getClass();
            JSONObject filesObject = new JSONObject();
            filesObject.put("count", filesInfo.count);
            filesObject.put("totalSizeInBytes", filesInfo.totalSizeInBytes);
            folderObject.put((String) entry.getKey(), filesObject);
        }
        return folderObject;
    }
}
