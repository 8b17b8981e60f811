/*
 * Stand-in for com.google.firebase.database.DatabaseReference (Firebase Realtime Database), written
 * for this app (Trigger Watch) from its callers: a path into the stand-in's in-memory tree (see
 * FirebaseDatabase). setValue stores objects the way the real client does, through Gson; listeners
 * are called on the main thread.
 */
package com.google.firebase.database;

import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class DatabaseReference {

    private static final String PUSH_CHARS =
            "-0123456789ABCDEFGHIJKLMNOPQRSTUVWXYZ_abcdefghijklmnopqrstuvwxyz";
    private static final SecureRandom RANDOM = new SecureRandom();
    private static long lastPushTime = -1;
    private static final int[] lastPushTail = new int[12];

    private final List<String> path;

    DatabaseReference(List<String> path) {
        this.path = Collections.unmodifiableList(path);
    }

    /** pathString may hold several '/'-separated segments; empty segments are skipped. */
    public DatabaseReference child(String pathString) {
        List<String> p = new ArrayList<>(path);
        for (String segment : pathString.split("/")) {
            if (!segment.isEmpty()) {
                p.add(segment);
            }
        }
        return new DatabaseReference(p);
    }

    /** The last path segment; null at the root. */
    public String getKey() {
        return path.isEmpty() ? null : path.get(path.size() - 1);
    }

    /**
     * A new child with a unique 20-character key that sorts after every key pushed before it in
     * this process: 8 characters of the time in milliseconds, then 12 random ones (incremented
     * instead when the clock has not moved on). Nothing is written.
     */
    public DatabaseReference push() {
        return child(nextPushKey());
    }

    /** Replaces the value here (null deletes it). Listeners at or above or below are told. */
    public void setValue(Object value) {
        FirebaseDatabase.write(path, Values.fromObject(value));
    }

    /** Called once, on the main thread, with the value at that time. */
    public void addListenerForSingleValueEvent(ValueEventListener listener) {
        FirebaseDatabase.addSingleListener(path, listener);
    }

    /** Called on the main thread now and again after every write that changes the value here. */
    public ValueEventListener addValueEventListener(ValueEventListener listener) {
        FirebaseDatabase.addValueListener(path, listener);
        return listener;
    }

    /** Stops calls to a listener added here with addValueEventListener. */
    public void removeEventListener(ValueEventListener listener) {
        FirebaseDatabase.removeValueListener(path, listener);
    }

    private static synchronized String nextPushKey() {
        long now = System.currentTimeMillis();
        if (now > lastPushTime) {
            lastPushTime = now;
            for (int i = 0; i < lastPushTail.length; i++) {
                lastPushTail[i] = RANDOM.nextInt(64);
            }
        } else {
            int i = lastPushTail.length - 1;
            while (i >= 0 && lastPushTail[i] == 63) {
                lastPushTail[i--] = 0;
            }
            if (i >= 0) {
                lastPushTail[i]++;
            } else {
                lastPushTime++;
            }
        }
        char[] key = new char[20];
        long t = lastPushTime;
        for (int i = 7; i >= 0; i--) {
            key[i] = PUSH_CHARS.charAt((int) (t % 64));
            t /= 64;
        }
        for (int i = 0; i < 12; i++) {
            key[8 + i] = PUSH_CHARS.charAt(lastPushTail[i]);
        }
        return new String(key);
    }
}
