/*
 * Describes one downloadable file component: where it comes from (url), its expected MD5, where it
 * goes (path, fileName), its version and its download and unpacked sizes, plus mutable status
 * flags. Equality, hashing and the text form are final, so subclasses cannot change them. Equality
 * and hashing use only the descriptor fields; the required flag and the status flags are left out.
 * Subclasses supply only getExecutableFileName.
 */
package ru.yandex.mt.file_repository;

import java.util.Objects;

public abstract class FileComponentAbs {

    public final String fileName;
    public final String version;
    public final boolean required;
    public final long downloadSize;
    public final long unpackedSize;
    public final String path;
    public final String md5;
    public final String url;
    public final String name;
    /**
     * The status flags are volatile so that updates made after construction are seen by other
     * threads. Equality and hashing ignore them, so a component keeps its place in a hash set when
     * they change.
     */
    public volatile boolean installed;
    public volatile boolean outdated;
    public volatile boolean isDeprecated;

    public FileComponentAbs(long downloadSize, long unpackedSize,
                            String path, String md5, String url, String name,
                            String fileName,
                            String version,
                            boolean required) {
        this.path = path;
        this.md5 = md5;
        this.url = url;
        this.name = name;
        this.fileName = fileName;
        this.version = version;
        this.required = required;
        this.downloadSize = downloadSize;
        this.unpackedSize = unpackedSize;
    }

    public abstract String getExecutableFileName();

    @Override
    public final boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof FileComponentAbs)) return false;
        FileComponentAbs rhs = (FileComponentAbs)o;
        // Each string field is dereferenced directly, so all of them must be non-null on this
        // object. Two components that differ only in required or in a status flag compare equal.
        return
            downloadSize == rhs.downloadSize &&
            unpackedSize == rhs.unpackedSize &&
            path.equals(rhs.path) &&
            md5.equals(rhs.md5) &&
            url.equals(rhs.url) &&
            name.equals(rhs.name) &&
            fileName.equals(rhs.fileName) &&
            version.equals(rhs.version);
    }

    @Override
    public final int hashCode() {
        // The field list matches equals exactly, so equal components always produce the same hash.
        return Objects.hash(downloadSize,
                            unpackedSize,
                            path,
                            md5,
                            url,
                            name,
                            fileName,
                            version);
    }

    @Override
    public final String toString() {
        // Unlike equals, the text includes required, but it leaves out the status flags.
        return "FileComponent, name = " + name +
               ", url = " + url +
               ", md5 = " + md5 +
               ", path = " + path +
               ", version = " + version +
               ", fileName = " + fileName +
               ", required = " + required +
               ", downloadSize = " + downloadSize +
               ", unpackedSize = " + unpackedSize;
    }

}
