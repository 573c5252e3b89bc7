// Stand-in for the Firebase Realtime Database server (it can't be had here): the address of one node
// of the in-memory tree. setValue stores an object's fields there; a single read answers on the main
// looper.
package com.google.firebase.database;

import android.os.Handler;
import android.os.Looper;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.Arrays;

public class DatabaseReference {
    private final FirebaseDatabase database;
    private final String[] path;

    DatabaseReference(FirebaseDatabase database, String[] path) {
        this.database = database;
        this.path = path;
    }

    public DatabaseReference child(String name) {
        String[] childPath = Arrays.copyOf(path, path.length + 1);
        childPath[path.length] = name;
        return new DatabaseReference(database, childPath);
    }

    public void setValue(Object value) {
        JsonObject node = database.root;
        for (int i = 0; i < path.length - 1; i++) {
            if (!(node.get(path[i]) instanceof JsonObject)) node.add(path[i], new JsonObject());
            node = node.getAsJsonObject(path[i]);
        }
        if (value == null) {
            node.remove(path[path.length - 1]);
        } else {
            node.add(path[path.length - 1], new Gson().toJsonTree(value));
        }
    }

    public void addListenerForSingleValueEvent(ValueEventListener listener) {
        new Handler(Looper.getMainLooper()).post(() -> listener.onDataChange(new DataSnapshot(find())));
    }

    private JsonElement find() {
        JsonElement node = database.root;
        for (String name : path) {
            if (!(node instanceof JsonObject)) return null;
            node = ((JsonObject) node).get(name);
        }
        return node;
    }
}
