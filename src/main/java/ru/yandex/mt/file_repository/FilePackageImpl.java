/*
 * Groups named file components into a package that has its own status flags. Equality and hashing
 * use only the name and the ordered component list, not the volatile flags. The list is copied on
 * construction and getComponents returns a fresh copy, although the public field itself can still
 * be reached directly.
 */
package ru.yandex.mt.file_repository;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

public final class FilePackageImpl {

    public final String name;
    public final ArrayList<FileComponentAbs> components = new ArrayList<>();

    public volatile boolean outdated;
    public volatile boolean installed;
    public volatile boolean isDeprecated;

    public FilePackageImpl(String name,
                           List<FileComponentAbs> components) {
        this.name = name;
        // The given list is copied, so later changes to the caller's list do not affect this
        // package.
        this.components.addAll(components);
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof FilePackageImpl)) return false;
        final FilePackageImpl filePackage = (FilePackageImpl)o;
        // ArrayList equality compares elements in order using FileComponentAbs.equals, so the same
        // components in a different order are not equal.
        return name.equals(filePackage.name) &&
            components.equals(filePackage.getComponents());
    }

    @Override
    public final int hashCode() {
        return Objects.hash(name, components);
    }

    @Override
    public final String toString() {
        return "FilePackage, name = " + name +
               ", outdated = " + outdated +
               ", installed = " + installed +
               ", isDeprecated = " + isDeprecated +
               ", components = " + components;

    }

    public final ArrayList<FileComponentAbs> getComponents() {
        // The copy is shallow: the list is new but the component objects are shared, so changes to
        // their status flags show through.
        return new ArrayList<>(components);
    }
}
