/*
 * Part of the Firebase Realtime Database stand-in (see FirebaseDatabase): handed to onCancelled
 * when the database file cannot be read.
 */
package com.google.firebase.database;

public class DatabaseError {

    /**
     * No code or message here; the real class offers getCode and getMessage.
     */
    DatabaseError() {
    }
}
