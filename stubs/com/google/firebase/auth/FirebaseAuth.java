/* Stand-in for Firebase Auth: sign-in is not rebuilt, the anonymous sign-in always succeeds. */
package com.google.firebase.auth;

import k0.h_2;

public class FirebaseAuth {
    public static FirebaseAuth getInstance() {
        return new FirebaseAuth();
    }

    /** Signs in anonymously. */
    public h_2<Object> h() {
        return new h_2<>(new Object(), null);
    }
}
