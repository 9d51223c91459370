package setup;

import android.app.Activity;

import com.google.firebase.FirebaseApp;

/**
 * The app's set-up, run first in MainActivity.onCreate: Firebase is initialised before
 * FirebaseAuth and FirebaseFirestore are used.
 */
public class AppSetup {
    public static void init(Activity activity) {
        FirebaseApp.initializeApp(activity);
    }
}
