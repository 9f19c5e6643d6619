/*
 * Immutable record of a uuid, a creator uid and a creation time, set once in the constructor and
 * read through getters, with no setters.
 */
package app.refund.bean;

import androidx.compose.runtime.internal.StabilityInferred;

@StabilityInferred(parameters = 1)
public final class CreateStamp {
    private final String uuid;
    private final int createUid;
    private final long createTime;
    public static final int $stable = 0;

    public final String getUuid() {
        return this.uuid;
    }

    public final int getCreateUid() {
        return this.createUid;
    }

    public final long getCreateTime() {
        return this.createTime;
    }

    /**
     * Stores the arguments as given; nothing rejects a null uuid.
     */
    public CreateStamp(String uuid, int createUid, long createTime) {
        this.uuid = uuid;
        this.createUid = createUid;
        this.createTime = createTime;
    }
}
