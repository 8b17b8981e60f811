/*
 * Stand-in for com.google.firebase.database.ValueEventListener (Firebase Realtime Database),
 * written for this app (Trigger Watch): the callback the stand-in DatabaseReference calls on the
 * main thread with the value at its path.
 */
package com.google.firebase.database;

public interface ValueEventListener {

    void onDataChange(DataSnapshot snapshot);

    /** The in-memory stand-in never fails a read, so this is never called. */
    void onCancelled(DatabaseError error);
}
