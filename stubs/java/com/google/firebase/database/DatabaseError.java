/*
 * Stand-in for com.google.firebase.database.DatabaseError (Firebase Realtime Database), written
 * for this app (Trigger Watch) from its callers. The in-memory stand-in never cancels a listener,
 * so none is ever made; the class exists for the callers' onCancelled methods.
 */
package com.google.firebase.database;

public class DatabaseError {

    private final String message;

    DatabaseError(String message) {
        this.message = message;
    }

    public String getMessage() {
        return message;
    }

    public DatabaseException toException() {
        return new DatabaseException(message, null);
    }
}
