/*
 * Stand-in for the Firebase Realtime Database client (com.google.firebase.database), written for
 * this app (Trigger Watch) from its callers. No server is contacted: one in-memory JSON tree per
 * process holds the data. It starts from the seed file stubs/seed-database.json, read the first time
 * getInstance() is called; the system property standin.database.seed names another seed file, or
 * "none" for an empty tree. Writes replace the nodes along their path with fresh copies, so a node
 * once in the tree is never changed and snapshots can share it. Every callback is posted to the main
 * looper, as the real client delivers them on the main thread.
 */
package com.google.firebase.database;

import android.os.Handler;
import android.os.Looper;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Objects;

public class FirebaseDatabase {

    private static final FirebaseDatabase INSTANCE = new FirebaseDatabase();
    private static final Object LOCK = new Object();

    /** The whole tree; null when the database is empty. Never mutated, only replaced. */
    private static JsonElement root;
    private static boolean seeded;
    private static final List<Registration> registrations = new ArrayList<>();

    /** A listener added with addValueEventListener, and the value last queued for it. */
    private static final class Registration {
        final List<String> path;
        final ValueEventListener listener;
        JsonElement lastQueued;

        Registration(List<String> path, ValueEventListener listener) {
            this.path = path;
            this.listener = listener;
        }
    }

    private FirebaseDatabase() {
    }

    public static FirebaseDatabase getInstance() {
        synchronized (LOCK) {
            if (!seeded) {
                seeded = true;
                root = loadSeed();
            }
        }
        return INSTANCE;
    }

    /** The root of the tree. */
    public DatabaseReference getReference() {
        return new DatabaseReference(Collections.<String>emptyList());
    }

    /** path may hold several '/'-separated segments. */
    public DatabaseReference getReference(String path) {
        return new DatabaseReference(Collections.<String>emptyList()).child(path);
    }

    /**
     * For tests only: empties the tree and forgets every value listener, and the seed file is not
     * read afterwards. Callbacks already posted to the main looper still run.
     */
    public static void clearForTests() {
        synchronized (LOCK) {
            seeded = true;
            root = null;
            registrations.clear();
        }
    }

    // ---- used by DatabaseReference ----

    static JsonElement read(List<String> path) {
        synchronized (LOCK) {
            return nodeAt(root, path);
        }
    }

    /** Puts value (already in tree form; null deletes) at path and queues the listeners it changes. */
    static void write(List<String> path, JsonElement value) {
        synchronized (LOCK) {
            root = replace(root, path, 0, value);
            for (Registration r : registrations) {
                JsonElement now = nodeAt(root, r.path);
                if (!Objects.equals(now, r.lastQueued)) {
                    r.lastQueued = now;
                    queue(r.listener, r.path, now);
                }
            }
        }
    }

    static void addValueListener(List<String> path, ValueEventListener listener) {
        synchronized (LOCK) {
            Registration r = new Registration(path, listener);
            r.lastQueued = nodeAt(root, path);
            registrations.add(r);
            queue(listener, path, r.lastQueued);
        }
    }

    static void removeValueListener(List<String> path, ValueEventListener listener) {
        synchronized (LOCK) {
            registrations.removeIf(r -> r.listener == listener && r.path.equals(path));
        }
    }

    /** Reads the value when the callback runs, not when it is queued. */
    static void addSingleListener(final List<String> path, final ValueEventListener listener) {
        post(new Runnable() {
            @Override
            public void run() {
                listener.onDataChange(new DataSnapshot(path, read(path)));
            }
        });
    }

    private static void queue(final ValueEventListener listener, final List<String> path, final JsonElement node) {
        post(new Runnable() {
            @Override
            public void run() {
                listener.onDataChange(new DataSnapshot(path, node));
            }
        });
    }

    private static void post(Runnable r) {
        new Handler(Looper.getMainLooper()).post(r);
    }

    static JsonElement nodeAt(JsonElement node, List<String> path) {
        for (String key : path) {
            if (!(node instanceof JsonObject)) {
                return null;
            }
            node = ((JsonObject) node).get(key);
        }
        return node;
    }

    /** A copy of node with value at path[i..]; empty objects collapse to null, as in the real tree. */
    private static JsonElement replace(JsonElement node, List<String> path, int i, JsonElement value) {
        if (i == path.size()) {
            return value;
        }
        String key = path.get(i);
        JsonObject copy = new JsonObject();
        if (node instanceof JsonObject) {
            for (String k : ((JsonObject) node).keySet()) {
                if (!k.equals(key)) {
                    copy.add(k, ((JsonObject) node).get(k));
                }
            }
        }
        JsonElement child = replace(node instanceof JsonObject ? ((JsonObject) node).get(key) : null, path, i + 1, value);
        if (child != null) {
            copy.add(key, child);
        }
        return copy.size() == 0 ? null : copy;
    }

    private static JsonElement loadSeed() {
        String prop = System.getProperty("standin.database.seed");
        if ("none".equals(prop)) {
            return null;
        }
        List<Path> candidates = new ArrayList<>();
        if (prop != null) {
            candidates.add(Paths.get(prop));
        } else {
            candidates.add(Paths.get("stubs/seed-database.json"));
            candidates.add(Paths.get("../stubs/seed-database.json"));
        }
        for (Path p : candidates) {
            if (Files.isRegularFile(p)) {
                try {
                    String text = new String(Files.readAllBytes(p), StandardCharsets.UTF_8);
                    return Values.toTree(JsonParser.parseString(text));
                } catch (IOException e) {
                    throw new IllegalStateException("cannot read database seed " + p.toAbsolutePath(), e);
                }
            }
        }
        if (prop != null) {
            throw new IllegalStateException("standin.database.seed names no file: " + prop);
        }
        System.err.println("FirebaseDatabase stand-in: no stubs/seed-database.json found from "
                + Paths.get("").toAbsolutePath() + "; starting empty");
        return null;
    }
}
