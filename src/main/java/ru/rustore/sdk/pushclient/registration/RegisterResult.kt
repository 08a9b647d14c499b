/*
 * Pairs a push-registration result with host app info and gives the pair value equality, hashing
 * and a string form built from both parts.
 */
package ru.rustore.sdk.pushclient.registration

import com.vk.push.common.AppInfo
import com.vk.push.core.push.RegisterForPushesResult

public class RegisterResult(
    public val innerResult: RegisterForPushesResult,
    public val host: AppInfo
) {
    override fun equals(other: Any?): Boolean {
        return this === other ||
            other is RegisterResult &&
            this.innerResult == other.innerResult &&
            this.host == other.host
    }

    override fun hashCode(): Int {
        var result = innerResult.hashCode()
        // Mixes the two hashes as 31 * h(innerResult) + h(host), so equal pairs always hash alike.
        result = 31 * result + host.hashCode()
        return result
    }

    override fun toString(): String {
        return "RegisterResult(innerResult=$innerResult, host=$host)"
    }
}
