/*
 * A backoff that allows exactly one retry for the whole process. INSTANCE is the only instance
 * created here. Its mDelay flag starts true and is cleared by the first needRetry call, so every
 * later caller gets false. nextDelay always returns 250.
 */
package ru.yandex.searchlib.widget.autoinstall;

public final class InstallationCheckBackoffs$DefaultInstallCheckBackoff implements InstallationCheckBackoff {
    public static final InstallationCheckBackoffs$DefaultInstallCheckBackoff INSTANCE;
    public boolean mDelay;

    static {
        InstallationCheckBackoffs$DefaultInstallCheckBackoff installationCheckBackoffs$DefaultInstallCheckBackoff = new InstallationCheckBackoffs$DefaultInstallCheckBackoff();
        INSTANCE = installationCheckBackoffs$DefaultInstallCheckBackoff;
        installationCheckBackoffs$DefaultInstallCheckBackoff.mDelay = true;
    }

    @Override
    public final long nextDelay() {
        return 250;
    }

    @Override
    public final boolean needRetry() {
        if (this.mDelay) {
            this.mDelay = false;
            return true;
        }
        return false;
    }
}
