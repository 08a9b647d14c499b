/*
 * Describes one button offered for a QR result: caption, icon, optional description, an integer
 * logging type and the performer that runs it. equals and hashCode compare the caption,
 * description, logging type and the performer's class. getDescription turns the logging type and
 * description into a loggable string, such as OPEN_SITE or COPY(phone).
 */
package com.yandex.imagesearch.qr.ui;

import androidx.camera.camera2.internal.ZoomStateImpl$$ExternalSyntheticOutline0;

import java.util.Objects;

public final class QrAction {
    public final String mCaption;
    public final String mDescription;
    public final QrResultImage mIcon;
    /**
     * Logging type code; getTypeString names codes 1 to 24, and getDescription throws for any
     * other code when mDescription is empty.
     */
    public final int mLoggingType;
    public final QrActionPerformer mPerformer;

    /**
     * Uses an empty description, so getDescription returns just the type name.
     */
    public QrAction(String str, QrResultResourceImage qrResultResourceImage, int i, QrActionPerformer performer) {
        this(str, qrResultResourceImage, "", i, performer);
    }

    /**
     * Nothing is checked here. mDescription must be non-null because getDescription calls isEmpty
     * on it, and mPerformer must be non-null because equals and hashCode call getClass on it.
     */
    public QrAction(String str, QrResultImage icon, String str2, int i, QrActionPerformer performer) {
        this.mCaption = str;
        this.mIcon = icon;
        this.mDescription = str2;
        this.mLoggingType = i;
        this.mPerformer = performer;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || getClass() != obj.getClass()) {
            return false;
        }
        QrAction qrAction = (QrAction) obj;
        // The icon is ignored, and performers match by class only. Two actions with the same
        // caption, description and type whose UriPerformers point to different URIs therefore
        // compare equal.
        return Objects.equals(this.mCaption, qrAction.mCaption) && Objects.equals(this.mDescription, qrAction.mDescription) && this.mLoggingType == qrAction.mLoggingType && this.mPerformer.getClass().equals(qrAction.mPerformer.getClass());
    }

    // Name of a logging type as used in descriptions; "null" for unknown types.
    private static String getTypeString(int loggingType) {
        switch (loggingType) {
            case 1:
                return "ADD_CONTACT";
            case 2:
                return "MAKE_CALL";
            case 3:
                return "SEND_MESSAGE";
            case 4:
                return "OPEN_SITE";
            case 5:
                return "OPEN_URL";
            case 6:
                return "SEND_EMAIL";
            case 7:
                return "OPEN_MAP";
            case 8:
                return "SEARCH";
            case 9:
                return "ASK_ALICE";
            case 10:
                return "CALENDAR_ADD";
            case 11:
                return "WIFI_SETTINGS";
            case 12:
                return "ISBN_SEARCH";
            case 13:
                return "VIN_SEARCH";
            case 14:
                return "EAN_SEARCH";
            case 15:
                return "COPY";
            case 16:
                return "COPY_NUMBER";
            case 17:
                return "COPY_MESSAGE";
            case 18:
                return "COPY_SSID";
            case 19:
                return "COPY_PASSWORD";
            case 20:
                return "AUTHORIZE_ACCOUNT";
            case 21:
                return "AUTH_BY_QR";
            case 22:
                return "RETURN_VALUE";
            case 23:
                return "CUSTOM";
            case 24:
                return "CANCEL";
            default:
                return "null";
        }
    }

    public final String getDescription() {
        String typeString;
        boolean isEmpty = this.mDescription.isEmpty();
        int i = this.mLoggingType;
        if (isEmpty) {
            // With an empty description only the type name is returned, e.g. type 4 gives
            // OPEN_SITE. A type outside 1 to 24 reaches throw null, which raises
            // NullPointerException.
            switch (i) {
                case 1:
                    typeString = getTypeString(1);
                    break;
                case 2:
                    typeString = getTypeString(2);
                    break;
                case 3:
                    typeString = getTypeString(3);
                    break;
                case 4:
                    typeString = getTypeString(4);
                    break;
                case 5:
                    typeString = getTypeString(5);
                    break;
                case 6:
                    typeString = getTypeString(6);
                    break;
                case 7:
                    typeString = getTypeString(7);
                    break;
                case 8:
                    typeString = getTypeString(8);
                    break;
                case 9:
                    typeString = getTypeString(9);
                    break;
                case 10:
                    typeString = getTypeString(10);
                    break;
                case 11:
                    typeString = getTypeString(11);
                    break;
                case 12:
                    typeString = getTypeString(12);
                    break;
                case 13:
                    typeString = getTypeString(13);
                    break;
                case 14:
                    typeString = getTypeString(14);
                    break;
                case 15:
                    typeString = getTypeString(15);
                    break;
                case 16:
                    typeString = getTypeString(16);
                    break;
                case 17:
                    typeString = getTypeString(17);
                    break;
                case 18:
                    typeString = getTypeString(18);
                    break;
                case 19:
                    typeString = getTypeString(19);
                    break;
                case 20:
                    typeString = getTypeString(20);
                    break;
                case 21:
                    typeString = getTypeString(21);
                    break;
                case 22:
                    typeString = getTypeString(22);
                    break;
                case 23:
                    typeString = getTypeString(23);
                    break;
                case 24:
                    typeString = getTypeString(24);
                    break;
                default:
                    throw null;
            }
            return typeString;
        }
        // With a non-empty description the description is wrapped in parentheses after the name:
        // type 15 with "phone" gives COPY(phone). An unknown type here gives null(phone) instead
        // of failing.
        StringBuilder sb = new StringBuilder();
        sb.append(getTypeString(i));
        sb.append("(");
        sb.append(this.mDescription);
        sb.append(")");
        return sb.toString();
    }

    public final int hashCode() {
        // Hashes the same inputs that equals compares: caption, description, the logging type
        // passed through boxedOrdinalOrNull, and the performer's class. The icon is left out, as
        // in equals.
        return Objects.hash(new Object[]{this.mCaption, this.mDescription, ZoomStateImpl$$ExternalSyntheticOutline0.boxedOrdinalOrNull(this.mLoggingType), this.mPerformer.getClass()});
    }
}
