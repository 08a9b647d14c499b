/*
 * Recomputes the installed, outdated and deprecated flags of each file package by checking
 * component files on disk against the component metadata stored in the repository. For each
 * component, call loads its FileComponentMeta, checks that every listed file exists under the
 * component path, and compares versions. It writes the results onto the component and then merges
 * them into its package. Packages and components are mutated in place, and the same objects are
 * returned.
 */
package ru.yandex.mt.file_repository;

import android.text.TextUtils;

import androidx.annotation.NonNull;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.regex.Matcher;

import ru.yandex.mt.network.NetworkUtils;

import ru.yandex.mt.text.StringUtils;

public final class SyncPackagesTask implements Callable {
    public final ArrayList<FilePackageImpl> filePackages;
    public final FileComponentMetaRepository fileComponentMetaRepository;

    public SyncPackagesTask(@NonNull List<FilePackageImpl> list, FileComponentMetaRepository fileComponentMetaRepository) {
        // Copies the list so later changes to the caller's list do not affect iteration; the
        // package objects themselves are shared and get their flags overwritten.
        this.filePackages = new ArrayList<>(list);
        this.fileComponentMetaRepository = fileComponentMetaRepository;
    }

    @Override
    public final Object call() throws java.io.InterruptedIOException {
        for (FilePackageImpl filePackage : filePackages) {
            boolean packageOutdated;
            // Package flags start neutral: installed is ANDed and the others ORed, so a package
            // with no components ends up installed, not outdated and not deprecated.
            boolean packageInstalled = true;
            boolean packageIsDeprecated = false;
            packageOutdated = false;
            for (FileComponentAbs fileComponent : filePackage.getComponents()) {
                // Checked before each metadata load, so an interrupt ends the task with
                // InterruptedIOException, leaving earlier packages already updated.
                NetworkUtils.throwIfInterrupted();
                FileComponentMeta fileComponentMeta = fileComponentMetaRepository.loadFileComponentMeta(fileComponent);
                // a component without any listed files is never considered installed
                boolean installed = fileComponentMeta.includedFileNames.length != 0;
                String componentPath = fileComponent.path;
                for (String fileName : fileComponentMeta.includedFileNames) {
                    File file = new File(componentPath, fileName);
                    if (!file.exists()) {
                        installed = false;
                        break;
                    }
                }
                fileComponent.installed = installed;
                if (installed) {
                    String fileCompMetaVersion = fileComponentMeta.version;
                    String fileCompVersion = fileComponent.version;

                    // Outdated means the version strings differ at all; TextUtils.equals treats
                    // two nulls as equal.
                    fileComponent.outdated = !TextUtils.equals(fileCompVersion, fileCompMetaVersion);

                    // Deprecated compares only the first NUMBER_PATTERN match of each version, and
                    // only when the whole version matches VERSION_PATTERN; otherwise that side
                    // stays null, so one matching and one non-matching version count as
                    // deprecated, while two non-matching versions do not.
                    String expectedVersionString = null;
                    if (StringUtils.VERSION_PATTERN.matcher(fileCompVersion).matches()) {
                        Matcher compVersionMatcher = StringUtils.NUMBER_PATTERN.matcher(fileCompVersion);
                        if (compVersionMatcher.find()) {
                            expectedVersionString = compVersionMatcher.group();
                        }
                    }
                    String actualVersionString = null;
                    if (StringUtils.VERSION_PATTERN.matcher(fileCompMetaVersion).matches()) {
                        Matcher metaVersionMatcher = StringUtils.NUMBER_PATTERN.matcher(fileCompMetaVersion);
                        if (metaVersionMatcher.find()) {
                            actualVersionString = metaVersionMatcher.group();
                        }
                    }
                    fileComponent.isDeprecated = !TextUtils.equals(expectedVersionString, actualVersionString);
                } else {
                    fileComponent.outdated = false;
                    fileComponent.isDeprecated = false;
                }

                packageOutdated |= fileComponent.outdated;
                // Optional components never make the package uninstalled; a missing optional
                // component next to an installed required one still leaves the package installed.
                packageInstalled &= fileComponent.installed || !fileComponent.required;
                packageIsDeprecated |= fileComponent.isDeprecated;
            }
            filePackage.outdated = packageOutdated;
            filePackage.installed = packageInstalled;
            filePackage.isDeprecated = packageIsDeprecated;
        }
        return filePackages;
    }
}
