/* Stand-in for Firebase Auth: sign-in is not rebuilt, the anonymous sign-in always succeeds. */
package com.google.firebase.auth;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

public class FirebaseAuth {
    public static FirebaseAuth getInstance() {
        return new FirebaseAuth();
    }

    /** Signs in anonymously. */
    public Task<Object> signInAnonymously() {
        return Tasks.forResult(new Object());
    }
}
