/*
 * Static lists describing supported book files: three plain extensions, one regex for archived
 * file names, and MIME types gathered from four MimeType lists.
 */
package com.yandex.browser.books.data.file;

import java.util.ArrayList;

import kotlin.text.Regex;

import org.zenvovel.util.MimeType;

public abstract class BooksFileTypes {
    public static final ArrayList SUPPORTED_EXTENSIONS_PATTERNS;
    public static final String[] SUPPORTED_EXTENSIONS = {".epub", ".mobi", ".fb2"};
    public static final ArrayList SUPPORTED_MIMES;

    static {
        // Matches names ending in .fbz, or where .fb2, .fb3 or .epub is followed later by .rar or
        // .zip, so "a.fb2.zip" and "a.epub.rar" match but "a.fb2" does not.
        String[] stringArray = new String[]{".*(\\.(fb2|fb3|epub).*\\.(rar|zip)|\\.fbz)$"};
        ArrayList arrayList = new ArrayList(1);
        String pattern = stringArray[0];
        arrayList.add(new Regex(pattern));
        SUPPORTED_EXTENSIONS_PATTERNS = arrayList;
        ArrayList list = new ArrayList();
        // Appended in the order FB2, FB2 zip, EPUB, Mobipocket, with no removal of duplicates.
        list.addAll(MimeType.TYPES_FB2);
        list.addAll(MimeType.TYPES_FB2_ZIP);
        list.addAll(MimeType.TYPES_EPUB);
        list.addAll(MimeType.TYPES_MOBIPOCKET);
        SUPPORTED_MIMES = list;
    }
}
