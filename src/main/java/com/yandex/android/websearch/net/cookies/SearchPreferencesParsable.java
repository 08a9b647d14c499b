/*
 * Lazily parsed cookie whose text is name and value pairs joined by colons. parse splits it into
 * SubCookie entries in order, giving the family entry an integer parser and every other entry a
 * string parser, and records where family sits; write joins the entries back using each one's
 * current text.
 */
package com.yandex.android.websearch.net.cookies;

import java.util.ArrayList;
import java.util.Iterator;

public final class SearchPreferencesParsable extends LazyParsable {

    /**
     * Stays -1 until a family entry is added; if family appears more than once, the last index
     * wins.
     */
    public int mFamilyIndex = -1;
    public ArrayList<SearchPreferencesParsable$SubCookie> mValues;

    public SearchPreferencesParsable(final String str) {
        super(str);
    }

    public void addSubCookie(final String name, final String value) {
        if ("family".equals(name)) {
            // The index is taken before adding, so it points at the entry appended on the next
            // line.
            mFamilyIndex = mValues.size();
            mValues.add(new SearchPreferencesParsable$SubCookie(name, new IntegerLazyParsable(value)));
        } else {
            mValues.add(new SearchPreferencesParsable$SubCookie(name, new StringLazyParsable(value)));
        }
    }

    public IntegerLazyParsable getFamilyParsable() {
        if (mFamilyIndex == -1) {
            return null;
        }
        return (IntegerLazyParsable) mValues.get(mFamilyIndex).value;
    }

    @Override
    public void parse(final String value) {
        final String[] split = value.split(":");
        // An odd field count cannot be paired, so the whole cookie reads as empty: a:1:b gives no
        // entries, while a:1:b:2 gives two.
        if (split.length % 2 != 0) {
            mValues = new ArrayList<>();
        } else {
            mValues = new ArrayList<>(split.length / 2);
            for (int i = 0; i < split.length; i += 2) {
                addSubCookie(split[i], split[i + 1]);
            }
        }
    }

    @Override
    public String write() {
        StringBuilder stringBuilder = new StringBuilder();
        Iterator iterator = this.mValues.iterator();

        while(iterator.hasNext()) {
            SearchPreferencesParsable$SubCookie subCookie = (SearchPreferencesParsable$SubCookie)iterator.next();
            if (stringBuilder.length() > 0) {
                stringBuilder.append(':');
            }

            stringBuilder.append(subCookie.name);
            stringBuilder.append(':');
            // Each entry's text is written through getValueAsString, so a sub-value cleared by
            // prepareForEdit is rebuilt from its parsed form.
            stringBuilder.append(subCookie.value.getValueAsString());
        }

        return stringBuilder.toString();
    }
}
