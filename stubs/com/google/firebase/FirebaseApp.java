// Stand-in for Firebase (its server can't be had here): the in-memory database needs no setup.
package com.google.firebase;

import android.content.Context;

public class FirebaseApp {
    public static FirebaseApp initializeApp(Context context) {
        return new FirebaseApp();
    }
}
