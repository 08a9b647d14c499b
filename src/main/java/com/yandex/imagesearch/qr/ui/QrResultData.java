/*
 * Immutable holder of one QR scan result: its type, title, icon, two text lines and a raw list of
 * actions, all set once by the constructor. equals and hashCode use the same five fields, so two
 * results that are equal also produce the same hash.
 */
package com.yandex.imagesearch.qr.ui;

import com.yandex.qrscanner.model.QrType;

import java.util.List;
import java.util.Objects;

/**
 * Данные результата qr
 */
public final class QrResultData {
    public final QrType mResultType;
    public final String mTitle;
    public final QrResultImage mIcon;
    public final QrResultText mPrimaryText;
    public final QrResultText mSecondaryText;
    public final List mActions;

    /**
     * Only a resource-based icon can be passed in, though the field is typed as the wider
     * QrResultImage. No argument is checked, so any of them may be stored as null.
     */
    public QrResultData(QrType resultType,
                 String title,
                 QrResultResourceImage icon,
                 QrResultText primaryText,
                 QrResultText secondaryText,
                 List actions
    ) {
        mResultType = resultType;
        mTitle = title;
        mIcon = icon;
        mPrimaryText = primaryText;
        mSecondaryText = secondaryText;
        mActions = actions;
    }

    // The icon takes no part in equality
    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || getClass() != o.getClass()) {
            return false;
        }
        QrResultData that = (QrResultData) o;
        // Title and actions go through null-tolerant Objects calls, but both texts are
        // dereferenced directly, so the primary and secondary texts must be non-null here or
        // equals throws NullPointerException.
        return mResultType == that.mResultType &&
                Objects.equals(mTitle, that.mTitle) &&
                mPrimaryText.equals(that.mPrimaryText) &&
                mSecondaryText.equals(that.mSecondaryText) &&
                Objects.deepEquals(mActions, that.mActions);
    }

    @Override
    public int hashCode() {
        // Hashes exactly the fields compared in equals, which keeps the equals/hashCode contract.
        return Objects.hash(
                mResultType,
                mTitle,
                mPrimaryText,
                mSecondaryText,
                mActions
        );
    }
}
