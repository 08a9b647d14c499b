/*
 * Shortcut variant of AppActivityInfo that also holds a label, type, URL, icon version and icon
 * URL. Its equality is stricter than the key: two shortcuts are equal only with the same exact
 * class, the same key and all five fields matching. hashCode mixes the same fields, and
 * getCachedLabel prefers the shortcut's own label.
 */
package ru.yandex.searchplugin.widgets.big.data.apps;

public final class AppShortcut extends AppActivityInfo {
    public AppShortcut(final String packageName, final String className) {
        super(packageName, className);
    }

    @Override
    public final boolean equals(final Object o) {
        if (this == o) {
            return true;
        }
        // Exact class comparison means a plain AppActivityInfo with the same key is never equal
        // from this side.
        if (o == null || getClass() != o.getClass()) {
            return false;
        }
        if (!super.equals(o)) {
            return false;
        }

        final AppShortcut shortcut = (AppShortcut) o;

        if (mIconVersion != shortcut.mIconVersion) {
            return false;
        }
        if (mLabel != null ? !mLabel.equals(shortcut.mLabel) : shortcut.mLabel != null) {
            return false;
        }
        if (mType != null ? !mType.equals(shortcut.mType) : shortcut.mType != null) {
            return false;
        }
        if (mUrl != null ? !mUrl.equals(shortcut.mUrl) : shortcut.mUrl != null) {
            return false;
        }
        return mIconUrl != null ? mIconUrl.equals(shortcut.mIconUrl) : shortcut.mIconUrl == null;
    }

    @Override
    public final int hashCode() {
        int result = super.hashCode();
        // Folds each field with multiplier 31, covering the same fields equals compares, so equal
        // shortcuts get equal hashes.
        result = 31 * result + (mLabel != null ? mLabel.hashCode() : 0);
        result = 31 * result + (mType != null ? mType.hashCode() : 0);
        result = 31 * result + (mUrl != null ? mUrl.hashCode() : 0);
        result = 31 * result + mIconVersion;
        result = 31 * result + (mIconUrl != null ? mIconUrl.hashCode() : 0);
        return result;
    }

    @Override
    public final String getCachedLabel() {
        // Falls back to the base cached label only when no shortcut label is set.
        if (mLabel != null) {
            return mLabel;
        }
        return super.getCachedLabel();
    }

    public String mLabel;
    public String mType;
    public String mUrl;
    public int mIconVersion;
    public String mIconUrl;
}
