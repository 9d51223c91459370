/* Stand-in for Firebase's set-up: the stand-ins beside it need no configuration. */
package com.google.firebase;

import android.content.Context;

public class FirebaseApp {
    public static FirebaseApp initializeApp(Context context) {
        return new FirebaseApp();
    }
}
