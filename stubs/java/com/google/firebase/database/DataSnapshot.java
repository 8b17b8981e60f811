/*
 * Stand-in for com.google.firebase.database.DataSnapshot (Firebase Realtime Database), written for
 * this app (Trigger Watch) from its callers: an unchanging copy of one node of the stand-in's
 * in-memory tree (see FirebaseDatabase), read back into objects with Gson.
 */
package com.google.firebase.database;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

public class DataSnapshot {

    private final List<String> path;
    private final JsonElement node;

    DataSnapshot(List<String> path, JsonElement node) {
        this.path = path;
        this.node = node;
    }

    /** The last path segment; null at the root. */
    public String getKey() {
        return path.isEmpty() ? null : path.get(path.size() - 1);
    }

    public boolean exists() {
        return node != null;
    }

    /** pathString may hold several '/'-separated segments. The child need not exist. */
    public DataSnapshot child(String pathString) {
        List<String> p = new ArrayList<>(path);
        for (String segment : pathString.split("/")) {
            if (!segment.isEmpty()) {
                p.add(segment);
            }
        }
        return new DataSnapshot(p, FirebaseDatabase.nodeAt(node, p.subList(path.size(), p.size())));
    }

    /** The children in key order (integer-like keys numerically first, then the rest). */
    public Iterable<DataSnapshot> getChildren() {
        if (!(node instanceof JsonObject)) {
            return Collections.emptyList();
        }
        JsonObject o = (JsonObject) node;
        List<String> keys = new ArrayList<>(o.keySet());
        keys.sort(Values.KEY_ORDER);
        List<DataSnapshot> children = new ArrayList<>();
        for (String k : keys) {
            List<String> p = new ArrayList<>(path);
            p.add(k);
            children.add(new DataSnapshot(p, o.get(k)));
        }
        return children;
    }

    /**
     * Null, Boolean, String, Long, Double, a Map of the children, or a List when the keys are
     * 0, 1, 2, ... (at least half the slots filled; gaps are null).
     */
    public Object getValue() {
        return Values.toJava(node);
    }

    /** The value mapped onto valueType by Gson; null when the node does not exist. */
    public <T> T getValue(Class<T> valueType) {
        return Values.toType(node, valueType);
    }

    /** As getValue(Class), for generic types such as ArrayList&lt;Category&gt;. */
    public <T> T getValue(GenericTypeIndicator<T> typeIndicator) {
        Class<?> c = typeIndicator.getClass();
        while (c.getSuperclass() != GenericTypeIndicator.class) {
            c = c.getSuperclass();
        }
        Type t = c.getGenericSuperclass();
        if (!(t instanceof ParameterizedType)) {
            throw new DatabaseException("GenericTypeIndicator needs a type argument", null);
        }
        return Values.toType(node, ((ParameterizedType) t).getActualTypeArguments()[0]);
    }

    @Override
    public String toString() {
        return "DataSnapshot { key = " + getKey() + ", value = " + node + " }";
    }
}
