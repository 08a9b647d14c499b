/*
 * Keeps two file-backed records, the arbiter host and the default host, and exposes them through
 * suspend calls that update them or turn the stored data into AppInfo.
 */
package ru.rustore.sdk.pushclient.app

import com.vk.push.common.AppInfo
import com.vk.push.core.filedatastore.FileDataStore

internal class MasterHostStore(
    private val arbiterStore: FileDataStore<ArbiterData>,
    private val defaultHostStore: FileDataStore<DefaultMasterHostData>
) {

    suspend fun clearAll() {
        arbiterStore.clear()
        defaultHostStore.clear()
    }

    /**
     * Возвращает true, если имя предыдущего мастер-хоста и нового отличаются и удалось
     * записать в хранилище
     */
    suspend fun updateMasterHost(appInfo: AppInfo?): Boolean {
        // This read happens before the write, so the comparison sees the previous name rather than
        // the one just stored.
        val oldMasterHost =
            defaultHostStore.read()?.defaultMasterHostPackageName
        // A null appInfo writes nothing and makes the result false.
        val isWritten = appInfo?.let {
            defaultHostStore.write(DefaultMasterHostData(appInfo.packageName))
        } ?: false
        return oldMasterHost != appInfo?.packageName && isWritten
    }

    suspend fun readArbiterAppInfo(): AppInfo? {
        val data = arbiterStore.read()
        return data?.let { arbiterData ->
            AppInfo(
                arbiterData.masterHostPackageName,
                arbiterData.masterHostPublicKey
            )
        }
    }
}
