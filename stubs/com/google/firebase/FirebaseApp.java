// Stand-in for Firebase (not served by the registries): there is no Firebase server, so
// initializing does nothing.
package com.google.firebase;

import android.content.Context;

public class FirebaseApp {

    public static void initializeApp(Context context) {
    }

}
