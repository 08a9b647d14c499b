/*
 * Immutable description of one folder to drop: its name, a task id and a minimum age, compared by
 * value on all three fields.
 */
package com.yandex.browser.dropoldcache;

final public class DropFolderInfo {
    public final String folderName;
    public final int minAge;
    public final int taskId;

    /**
     * Arguments come as name, taskId, minAge, which differs from the field order.
     */
    public DropFolderInfo(String folderName, int taskId, int minAge) {
        this.folderName = folderName;
        this.taskId = taskId;
        this.minAge = minAge;
    }

    public final boolean equals(Object obj) {
        if (this != obj) {
            if (obj instanceof DropFolderInfo) {
                DropFolderInfo dropFolderInfo = (DropFolderInfo) obj;
                // folderName must be non-null, because both equals and hashCode call methods on
                // it.
                if (this.folderName.equals(dropFolderInfo.folderName) && this.taskId == dropFolderInfo.taskId && this.minAge == dropFolderInfo.minAge) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    public final int hashCode() {
        // This is a 31-multiplier hash: with a folderName hash h, taskId 200025 and minAge 30, it
        // is (h*31+200025)*31+30, wrapping on int overflow.
        return Integer.hashCode(this.minAge) + (Integer.hashCode(this.taskId) + this.folderName.hashCode() * 31) * 31;
    }

    public final String toString() {
        StringBuilder sb = new StringBuilder("DropFolderInfo(folderName=");
        sb.append(this.folderName);
        sb.append(", taskId=");
        sb.append(this.taskId);
        sb.append(", minAge=");
        sb.append(this.minAge);
        sb.append(")");
        return sb.toString();
    }
}
