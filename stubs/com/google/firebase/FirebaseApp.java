// Stand-in for Firebase: there is no Firebase server, so initializing does nothing.
package com.google.firebase;

import android.content.Context;

public class FirebaseApp {

    public static void initializeApp(Context context) {
    }

}
