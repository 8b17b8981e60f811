/*
 * Part of the stand-in for the Firebase Realtime Database client, written for this app (Trigger
 * Watch): converts between the app's objects and the stored tree, with Gson doing the object work.
 * Stored form: objects with at least one child, strings, booleans, and numbers as Long or Double
 * (arrays become children "0", "1", ...; nulls and empty objects are dropped).
 */
package com.google.firebase.database;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonParseException;
import com.google.gson.JsonPrimitive;

import java.lang.reflect.Type;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

final class Values {

    static final Gson GSON = new Gson();

    /** Keys that read as 32-bit integers first, in numeric order, then the rest as strings. */
    static final Comparator<String> KEY_ORDER = new Comparator<String>() {
        @Override
        public int compare(String a, String b) {
            Integer ia = asInt(a);
            Integer ib = asInt(b);
            if (ia != null && ib != null) {
                return ia.compareTo(ib);
            }
            if (ia != null) {
                return -1;
            }
            if (ib != null) {
                return 1;
            }
            return a.compareTo(b);
        }
    };

    private Values() {
    }

    /** The stored form of any app value (POJO, list, map, String, number, boolean, null). */
    static JsonElement fromObject(Object value) {
        return toTree(GSON.toJsonTree(value));
    }

    /** The stored form of a Gson tree; null when nothing would be stored. */
    static JsonElement toTree(JsonElement e) {
        if (e == null || e.isJsonNull()) {
            return null;
        }
        if (e.isJsonPrimitive()) {
            JsonPrimitive p = e.getAsJsonPrimitive();
            if (!p.isNumber()) {
                return p;
            }
            BigDecimal d = new BigDecimal(p.getAsString());
            try {
                return new JsonPrimitive(d.longValueExact());
            } catch (ArithmeticException notWhole) {
                return new JsonPrimitive(d.doubleValue());
            }
        }
        JsonObject out = new JsonObject();
        if (e.isJsonArray()) {
            JsonArray a = e.getAsJsonArray();
            for (int i = 0; i < a.size(); i++) {
                JsonElement c = toTree(a.get(i));
                if (c != null) {
                    out.add(String.valueOf(i), c);
                }
            }
        } else {
            for (Map.Entry<String, JsonElement> en : e.getAsJsonObject().entrySet()) {
                JsonElement c = toTree(en.getValue());
                if (c != null) {
                    out.add(en.getKey(), c);
                }
            }
        }
        return out.size() == 0 ? null : out;
    }

    /** getValue(): Long, Double, String, Boolean, HashMap, or ArrayList for list-like objects. */
    static Object toJava(JsonElement e) {
        if (e == null) {
            return null;
        }
        if (e.isJsonPrimitive()) {
            JsonPrimitive p = e.getAsJsonPrimitive();
            if (p.isBoolean()) {
                return p.getAsBoolean();
            }
            return p.isNumber() ? p.getAsNumber() : p.getAsString();
        }
        JsonObject o = e.getAsJsonObject();
        int length = listLength(o);
        if (length >= 0) {
            List<Object> list = new ArrayList<>();
            for (int i = 0; i < length; i++) {
                list.add(toJava(o.get(String.valueOf(i))));
            }
            return list;
        }
        Map<String, Object> map = new HashMap<>();
        for (Map.Entry<String, JsonElement> en : o.entrySet()) {
            map.put(en.getKey(), toJava(en.getValue()));
        }
        return map;
    }

    /** getValue(Class) and getValue(GenericTypeIndicator): Gson maps the tree onto the type. */
    @SuppressWarnings("unchecked")
    static <T> T toType(JsonElement e, Type type) {
        if (e == null) {
            return null;
        }
        try {
            return (T) GSON.fromJson(toGson(e), type);
        } catch (JsonParseException | IllegalStateException | NumberFormatException | ClassCastException ex) {
            throw new DatabaseException("cannot convert " + e + " to " + type.getTypeName(), ex);
        }
    }

    /** The stored tree with list-like objects turned back into arrays (gaps as null). */
    private static JsonElement toGson(JsonElement e) {
        if (!e.isJsonObject()) {
            return e;
        }
        JsonObject o = e.getAsJsonObject();
        int length = listLength(o);
        if (length >= 0) {
            JsonArray a = new JsonArray();
            for (int i = 0; i < length; i++) {
                JsonElement c = o.get(String.valueOf(i));
                a.add(c == null ? JsonNull.INSTANCE : toGson(c));
            }
            return a;
        }
        JsonObject out = new JsonObject();
        for (Map.Entry<String, JsonElement> en : o.entrySet()) {
            out.add(en.getKey(), toGson(en.getValue()));
        }
        return out;
    }

    /**
     * The list length when every key is a non-negative integer and at least half of the slots
     * 0..max are filled (the rule the real client uses to hand back arrays); otherwise -1.
     */
    private static int listLength(JsonObject o) {
        int max = -1;
        for (String k : o.keySet()) {
            Integer i = asInt(k);
            if (i == null || i < 0) {
                return -1;
            }
            max = Math.max(max, i);
        }
        return (max >= 0 && max < 2 * o.size()) ? max + 1 : -1;
    }

    private static Integer asInt(String key) {
        if (!key.matches("-?(0|[1-9][0-9]{0,9})") || key.equals("-0")) {
            return null;
        }
        long v = Long.parseLong(key);
        return (v < Integer.MIN_VALUE || v > Integer.MAX_VALUE) ? null : (int) v;
    }
}
