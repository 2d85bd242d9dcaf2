/*
 * Stand-in for Firebase Realtime Database, which is not to be had here: a small working
 * replacement that reads the database tree from a local JSON file. The system property
 * "firebase.database" names the file; by default it is stubs/database.json.
 */
package com.google.firebase.database;

public class FirebaseDatabase {

    private static final FirebaseDatabase INSTANCE = new FirebaseDatabase();

    private FirebaseDatabase() {
    }

    public static FirebaseDatabase getInstance() {
        return INSTANCE;
    }

    public DatabaseReference getReference(String path) {
        // Any path is accepted here; the real getReference rejects a path containing '.', '#',
        // '$', '[' or ']'.
        return new DatabaseReference(System.getProperty("firebase.database", "stubs/database.json"), path);
    }
}
