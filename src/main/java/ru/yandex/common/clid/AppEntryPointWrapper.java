/*
 * Pairs an AppEntryPoint with a category from AppEntryPointWrapper$Type and an optional clid
 * string. wrap derives the category from the entry point's type string. createExtension works the
 * other way and builds the entry point from the category. saveToIntent and fromIntent carry all
 * three through intent extras, storing the category as its ordinal. equals and hashCode cover all
 * three fields and allow a null clid.
 */
package ru.yandex.common.clid;

import android.content.Intent;

import java.util.Objects;

public final class AppEntryPointWrapper {

    private static final String EXTRA_EXTENSION_TYPE = "EXTRA_EXTENSION_TYPE";
    private static final String EXTRA_EXTENSION_CLID = "EXTRA_EXTENSION_CLID";

    public static final AppEntryPointWrapper DEFAULT = wrap(AppEntryPoint.DEFAULT);
    public static final AppEntryPointWrapper BAR = wrap(AppEntryPoint.BAR);
    public static final AppEntryPointWrapper CUSTOM_ALICE;

    static {
        wrap(AppEntryPoint.LAUNCHER);
        wrap(AppEntryPoint.DEFAULT_WIDGET);
        wrap(AppEntryPoint.LABEL);
        // Built directly with an explicit category and a null clid. wrap on the same entry point
        // would give an equal object, because "alice" maps to CUSTOM_ALICE.
        CUSTOM_ALICE = new AppEntryPointWrapper(
            AppEntryPoint.custom("alice", AppEntryPoint.DEFAULT_ID),
            AppEntryPointWrapper$Type.CUSTOM_ALICE,
            null
        );
    }

    public final AppEntryPoint mDelegate;

    public final AppEntryPointWrapper$Type mExtensionType;

    public final String mExtensionClid;

    public AppEntryPointWrapper(final AppEntryPoint delegate,
                                final AppEntryPointWrapper$Type extensionType,
                                final String extensionClid) {
        mDelegate = delegate;
        mExtensionType = extensionType;
        mExtensionClid = extensionClid;
    }

    public static AppEntryPointWrapper createExtension(
        final AppEntryPointWrapper$Type type,
        final String clid
    ) {
        final String appEntryPointType;
        // Categories with no case here (LAUNCHER, DEEPLINK, ALICE, SEARCHLIB, EXTERNAL) get the
        // "launcher" type string, but the wrapper keeps the category that was passed. For example,
        // createExtension(DEEPLINK, c) has type "launcher" and category DEEPLINK. A null type
        // throws NullPointerException in the enum switch.
        switch (type) {
            case BAR:
                appEntryPointType = AppEntryPoint.TYPE_BAR;
                break;
            case CUSTOM_ALICE:
                appEntryPointType = "alice";
                break;
            case WIDGET:
                appEntryPointType = AppEntryPoint.TYPE_WIDGET;
                break;
            case LABEL:
                appEntryPointType = AppEntryPoint.TYPE_LABEL;
                break;
            default:
                appEntryPointType = AppEntryPoint.TYPE_LAUNCHER;
                break;
        }
        final AppEntryPoint entryPoint = new AppEntryPoint(
            appEntryPointType, AppEntryPoint.DEFAULT_ID
        );
        return new AppEntryPointWrapper(entryPoint, type, clid);
    }

    public static AppEntryPointWrapper fromIntent(final Intent intent) {
        // AppEntryPoint.fromIntent accepts a null intent. A non-null delegate implies a non-null
        // intent, so the extra lookups below never see null.
        final AppEntryPoint delegate = AppEntryPoint.fromIntent(intent);
        if (delegate == null) {
            return null;
        }

        final String extensionClid = intent.getStringExtra(
            AppEntryPointWrapper.EXTRA_EXTENSION_CLID
        );
        // -1 marks intents that carry the two AppEntryPoint keys but no stored category, such as
        // those written by AppEntryPoint.saveToIntent alone.
        final int extensionTypeIndex = intent.getIntExtra(
            AppEntryPointWrapper.EXTRA_EXTENSION_TYPE, -1
        );
        if (extensionTypeIndex != -1) {
            final AppEntryPointWrapper$Type[] extensionTypes = AppEntryPointWrapper$Type.values();
            // An index outside the enum range falls back to LAUNCHER instead of throwing. With
            // nine constants, index 12 gives LAUNCHER.
            final AppEntryPointWrapper$Type extensionType = (
                extensionTypeIndex >= 0 && extensionTypeIndex < extensionTypes.length
            )
                ? extensionTypes[extensionTypeIndex]
                : AppEntryPointWrapper$Type.LAUNCHER;
            return new AppEntryPointWrapper(delegate, extensionType, extensionClid);
        } else {
            // With no stored index, the category is derived from the delegate's type as in wrap,
            // but the clid extra is still read and may be non-null.
            final AppEntryPointWrapper$Type extensionType = AppEntryPointWrapper$Type.fromAppEntryPointType(
                delegate.getType()
            );
            return new AppEntryPointWrapper(delegate, extensionType, extensionClid);
        }
    }

    public static AppEntryPointWrapper wrap(final AppEntryPoint delegate) {
        final AppEntryPointWrapper$Type extensionType = AppEntryPointWrapper$Type.fromAppEntryPointType(
            delegate.getType()
        );
        return new AppEntryPointWrapper(delegate, extensionType, null);
    }

    @Override
    public final boolean equals(final Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || getClass() != obj.getClass()) {
            return false;
        }

        final AppEntryPointWrapper that = (AppEntryPointWrapper) obj;
        return this.mDelegate.equals(that.mDelegate)
            && this.mExtensionType == that.mExtensionType
            && Objects.equals(this.mExtensionClid, that.mExtensionClid);
    }

    @Override
    public final int hashCode() {
        int result = mDelegate.hashCode();
        result = 31 * result + mExtensionType.hashCode();
        result = 31 * result + (mExtensionClid != null ? mExtensionClid.hashCode() : 0);
        return result;
    }

    public final void saveToIntent(final Intent intent) {
        mDelegate.saveToIntent(intent);
        // Storing the ordinal ties saved intents to the enum's declaration order, so reordering or
        // inserting constants changes how already-saved intents decode.
        intent.putExtra(EXTRA_EXTENSION_TYPE, mExtensionType.ordinal());
        // A null clid is stored as a null string extra, which getStringExtra in fromIntent reads
        // back as null.
        intent.putExtra(EXTRA_EXTENSION_CLID, mExtensionClid);
    }

    @Override
    public final String toString() {
        return "AppEntryPointWrapper"
            + ":mDelegate=" + mDelegate
            + " mExtensionType=" + mExtensionType
            + " mExtensionClid=" + mExtensionClid;
    }

}
