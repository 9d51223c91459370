package sync;

/**
 * Receives the result of a cloud sync. errorCode 0 means success; syncType is the mode that was
 * started (1 export, 2 add friend, 3 two-way sync, 4 take over an ID); result carries the new
 * country points of a two-way sync.
 */
public interface SyncListener {
    void onSyncResult(int errorCode, int syncType, String result);
}
