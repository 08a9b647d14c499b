/*
 * Immutable value holding two player indices, playerIndex and playerIndexWithDetachedEngine.
 * Equality, hashing and a readable toString are all built from both indices.
 */
package ru.yandex.video.list_player_manager.pool;

public final class GetEngineFromPausePlayerError {
    public final int playerIndex;
    public final int playerIndexWithDetachedEngine;

    public GetEngineFromPausePlayerError(int playerIndex, int playerIndexWithDetachedEngine) {
        this.playerIndex = playerIndex;
        this.playerIndexWithDetachedEngine = playerIndexWithDetachedEngine;
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof GetEngineFromPausePlayerError)) return false;

        GetEngineFromPausePlayerError that = (GetEngineFromPausePlayerError) o;

        // Both indices must match for equality, so a value with the same playerIndex but a
        // different detached-engine index is a different value.
        if (playerIndex != that.playerIndex) return false;
        return playerIndexWithDetachedEngine == that.playerIndexWithDetachedEngine;
    }

    @Override
    public final int hashCode() {
        // For example, playerIndex=0 and playerIndexWithDetachedEngine=3 hash to 31*0+3 = 3.
        int result = Integer.hashCode(playerIndex);
        result = 31 * result + Integer.hashCode(playerIndexWithDetachedEngine);
        return result;
    }

    @Override
    public final String toString() {
        return "GetEngineFromPausePlayerError(" +
                "playerIndex=" + playerIndex +
                ", playerIndexWithDetachedEngine=" + playerIndexWithDetachedEngine +
                ')';
    }
}
