/*
 * Stand-in for com.google.firebase.database.DatabaseException (Firebase Realtime Database), written
 * for this app (Trigger Watch): what DatabaseError.toException returns, and what getValue throws
 * when a stored value does not fit the requested type.
 */
package com.google.firebase.database;

public class DatabaseException extends RuntimeException {

    DatabaseException(String message, Throwable cause) {
        super(message, cause);
    }
}
