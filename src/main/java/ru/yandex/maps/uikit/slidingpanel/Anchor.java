package ru.yandex.maps.uikit.slidingpanel;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Anchor describes a 'pivot' position for {@link SlidingPanel}
 * A pivot is a non-negative number by which {@link SlidingPanel} can be divided on two parts,
 * in which empty space is filled by {@link SlidingPanel}
 * Anchor concept is used to describe 'toggle' points of {@link SlidingPanel},
 * when component with {@link SlidingPanel} can be in different statuses, for example,
 * opened, closed, half-opened, etc.
 * You can move the {@link SlidingPanel} to the desired anchor by {@link SlidingPanel#smoothScrollToAnchor(Anchor)}
 * or instantaneously {@link SlidingPanel#scrollToAnchor(Anchor)}
 * Also you can fill empty space under the anchor with specific
 * component by {@link SlidingPanel#setFillViewPort(Anchor)}
 */
public class Anchor implements Parcelable {
    static {
        // The expanded anchor is created but not exposed
        byPercentage(1, 0, "EXPAND");
    }

    /**
     * HIDDEN and NONE have the same position and offsets. They differ only by name, and equals
     * compares names, so they are not equal.
     */
    public static final Anchor OPENED = byPercentage(0.7f, 0, "OPENED");
    public static final Anchor SUMMARY = byPercentage(0, 1, "SUMMARY");
    public static final Anchor HIDDEN = byPercentage(0, 0, "HIDDEN");
    public static final Anchor NONE = byPercentage(0, 0, "NONE");

    /**
     * Android restores Parcelable objects through a static field that must be named CREATOR.
     */
    public static final Creator<Anchor> CREATOR = new Creator<Anchor>() {
        @Override
        public Anchor createFromParcel(final Parcel source) {
            return new Anchor(source);
        }

        @Override
        public Anchor[] newArray(final int size) {
            return new Anchor[size];
        }
    };

    /**
     * All fields are final and set only by the constructors, so an anchor never changes after it
     * is built.
     */
    public final String name;
    public final int position;
    public final int absoluteFrom;
    public final float percentageOffset;
    public final int absoluteOffset;

    public Anchor(Anchor$Builder builder) {
        position = builder.mPosition;
        percentageOffset = builder.mPercentageOffset;
        absoluteOffset = builder.mAbsoluteOffset;
        absoluteFrom = builder.mAbsoluteFrom;
        name = builder.mName;
    }

    /**
     * The fields must be read in exactly the order writeToParcel writes them, or the restored
     * values shift into the wrong fields.
     */
    public Anchor(Parcel source) {
        position = source.readInt();
        percentageOffset = source.readFloat();
        absoluteOffset = source.readInt();
        absoluteFrom = source.readInt();
        name = source.readString();
    }

    /**
     * absoluteOffset and absoluteFrom stay 0 here, so the offset depends only on the percentage.
     */
    public static Anchor byPercentage(float percentageOffset, int position, String name) {
        final Anchor$Builder builder = new Anchor$Builder();
        builder.mPosition = position;
        builder.mPercentageOffset = percentageOffset;
        builder.mName = name;
        return new Anchor(builder);
    }

    @Override
    public final int describeContents() {
        return 0;
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || getClass() != o.getClass()) {
            return false;
        }

        Anchor anchor = (Anchor) o;

        if (position != anchor.position) {
            return false;
        }
        // Float.compare treats NaN as equal to NaN and tells 0.0 apart from -0.0.
        if (Float.compare(anchor.percentageOffset, percentageOffset) != 0) {
            return false;
        }
        if (absoluteOffset != anchor.absoluteOffset) {
            return false;
        }
        if (absoluteFrom != anchor.absoluteFrom) {
            return false;
        }
        return name != null ? name.equals(anchor.name) : anchor.name == null;
    }

    @Override
    public final int hashCode() {
        int result = position;
        // Here -0.0f equals +0.0f, so both hash to 0. equals still tells them apart, which the
        // hashCode contract allows.
        result = 31 * result + (percentageOffset != +0.0f ? Float.floatToIntBits(percentageOffset) : 0);
        result = 31 * result + absoluteOffset;
        result = 31 * result + absoluteFrom;
        result = 31 * result + (name != null ? name.hashCode() : 0);
        return result;
    }

    /**
     * Get offset by given height
     * Offset is position from the bottom of your view,
     * by which {@link SlidingPanel} will be drawn
     * @param height of view
     * @return calculated offset
     */
    public final int offset(int height) {
        // With height 1000 and percentage 0.7 this gives round(300) = 300; percentage 0 gives
        // 1000. The absolute part is absoluteOffset times absoluteFrom, so absoluteFrom 0 drops
        // it.
        int offset = Math.round(height * (1 - percentageOffset)) + absoluteOffset * absoluteFrom;
        return offset;
    }

    @Override
    public final String toString() {
        return "Anchor{" +
                "mName='" + name + '\'' +
                ", mPosition=" + position +
                ", mPercentageOffset=" + percentageOffset +
                ", mAbsoluteOffset=" + absoluteOffset +
                ", mAbsoluteFrom=" + absoluteFrom +
                '}';
    }

    @Override
    public final void writeToParcel(Parcel dest, int flags) {
        // The write order must match the Parcel constructor.
        dest.writeInt(position);
        dest.writeFloat(percentageOffset);
        dest.writeInt(absoluteOffset);
        dest.writeInt(absoluteFrom);
        dest.writeString(name);
    }
}
