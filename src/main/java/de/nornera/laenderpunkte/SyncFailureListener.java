package de.nornera.laenderpunkte;

import k0.e_2;

class SyncFailureListener implements e_2 {
    final OtherUsersSyncListener listener;

    @Override
    public void d(Exception e) {
        listener.cloudSyncHelper.database.close();
        listener.callback.onSyncResult(-1, listener.syncMode, "");
    }

    SyncFailureListener(OtherUsersSyncListener listener) {
        this.listener = listener;
    }
}
