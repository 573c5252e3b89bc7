// Stand-in for the Firebase Realtime Database server (it can't be had here): one JSON tree, in memory
// for the process.
package com.google.firebase.database;

import com.google.gson.JsonObject;

public class FirebaseDatabase {
    private static final FirebaseDatabase instance = new FirebaseDatabase();
    final JsonObject root = new JsonObject();

    public static FirebaseDatabase getInstance() {
        return instance;
    }

    public DatabaseReference getReference(String path) {
        DatabaseReference reference = new DatabaseReference(this, new String[0]);
        for (String name : path.split("/")) {
            if (!name.isEmpty()) reference = reference.child(name);
        }
        return reference;
    }
}
