/*
 * A value object whose equals and hashCode use the same three fields, so equal regions hash alike.
 * Two regions are equal only when id, title and sub title all match, with null matching only null.
 */
package ru.yandex.searchlib.region;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.Objects;

/**
 * A region: its id, title and the optional sub title (a district).
 */
public class RegionImpl {
    public final int mId;
    @Nullable
    public final String mTitle;
    @Nullable
    public final String mSubTitle;

    public RegionImpl(final int id, @Nullable final String title, @Nullable final String subTitle) {
        mId = id;
        mTitle = title;
        mSubTitle = subTitle;
    }

    /**
     * A region known by id alone is not equal to a titled one: RegionImpl(5) differs from
     * RegionImpl(5, "A", null).
     */
    public RegionImpl(final int id) {
        this(id, null, null);
    }

    @Override
    public boolean equals(final Object o) {
        if (this == o) return true;
        // Comparing classes means an instance of a subclass never equals a plain RegionImpl.
        if (o == null || getClass() != o.getClass()) return false;
        final RegionImpl that = (RegionImpl) o;
        return mId == that.mId && Objects.equals(mTitle, that.mTitle) && Objects.equals(mSubTitle, that.mSubTitle);
    }

    @Override
    public int hashCode() {
        return Objects.hash(mId, mTitle, mSubTitle);
    }

    @NonNull
    @Override
    public String toString() {
        // A null title prints as 'null' inside the quotes.
        return "RegionImpl{mId=" + mId + ", mTitle='" + mTitle + "', mSubTitle='" + mSubTitle + "'}";
    }
}
