/*
 * Stand-in for com.google.firebase.database.GenericTypeIndicator (Firebase Realtime Database),
 * written for this app (Trigger Watch): subclassed anonymously so that DataSnapshot.getValue can
 * read the full generic type (such as ArrayList<Category>) from the subclass's type argument.
 */
package com.google.firebase.database;

public abstract class GenericTypeIndicator<T> {
}
