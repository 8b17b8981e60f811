/*
 * Stand-in for com.google.firebase.functions.HttpsCallableReference (Cloud Functions for Firebase
 * client), written for this app (Trigger Watch) from its callers. call() runs the named function in
 * this process against the Realtime Database stand-in and returns a real play-services Task, which
 * completes on the main thread:
 *  - userVoting {userId, imdbId, userVote (true = up), triggerId}: the user's vote on the trigger for
 *    that movie, kept at users/<userId>/changes/<imdbId>/triggers/<triggerId>, becomes 1 (up) or -1
 *    (down), or 0 when the same vote is sent again; movies/<imdbId>/Triggers/<triggerId>/votes/value
 *    moves by the difference. Returns {userVote, votes} with the new values.
 *  - recountMovies: returns the number of movies under movies/.
 * Any other name fails the Task.
 */
package com.google.firebase.functions;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;
import com.google.android.gms.tasks.Tasks;
import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.database.ValueEventListener;
import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.HashMap;
import java.util.Map;

public class HttpsCallableReference {

    private final String name;

    HttpsCallableReference(String name) {
        this.name = name;
    }

    public Task<HttpsCallableResult> call() {
        return call(null);
    }

    public Task<HttpsCallableResult> call(Object data) {
        if (!name.equals("userVoting") && !name.equals("recountMovies")) {
            return Tasks.forException(new IllegalArgumentException(
                    "NOT_FOUND: the stand-in has no callable function named " + name));
        }
        final JsonElement args = new Gson().toJsonTree(data);
        final TaskCompletionSource<HttpsCallableResult> result = new TaskCompletionSource<>();
        // One read of the whole tree, and the writes in the same main-thread callback, so votes
        // sent one after another each see the one before.
        FirebaseDatabase.getInstance().getReference().addListenerForSingleValueEvent(new ValueEventListener() {
            @Override
            public void onDataChange(DataSnapshot root) {
                try {
                    Object out = name.equals("userVoting") ? userVoting(root, args) : recountMovies(root);
                    result.setResult(new HttpsCallableResult(out));
                } catch (RuntimeException e) {
                    result.setException(e);
                }
            }

            @Override
            public void onCancelled(DatabaseError error) {
                result.setException(error.toException());
            }
        });
        return result.getTask();
    }

    private static Object userVoting(DataSnapshot root, JsonElement args) {
        if (args == null || !args.isJsonObject()) {
            throw new IllegalArgumentException("INVALID_ARGUMENT: userVoting needs a map of arguments");
        }
        JsonObject a = args.getAsJsonObject();
        for (String key : new String[] {"userId", "imdbId", "userVote", "triggerId"}) {
            if (!a.has(key) || a.get(key).isJsonNull()) {
                throw new IllegalArgumentException("INVALID_ARGUMENT: userVoting needs " + key);
            }
        }
        String userPath = "users/" + a.get("userId").getAsString() + "/changes/"
                + a.get("imdbId").getAsString() + "/triggers/" + a.get("triggerId").getAsString();
        String votesPath = "movies/" + a.get("imdbId").getAsString() + "/Triggers/"
                + a.get("triggerId").getAsString() + "/votes/value";
        long wanted = a.get("userVote").getAsBoolean() ? 1 : -1;
        long old = number(root.child(userPath));
        long now = old == wanted ? 0 : wanted;
        long votes = number(root.child(votesPath)) + (now - old);

        FirebaseDatabase db = FirebaseDatabase.getInstance();
        db.getReference(userPath).setValue(now);
        db.getReference(votesPath).setValue(votes);

        Map<String, Object> out = new HashMap<>();
        out.put("userVote", now);
        out.put("votes", votes);
        return out;
    }

    private static Object recountMovies(DataSnapshot root) {
        int count = 0;
        for (DataSnapshot ignored : root.child("movies").getChildren()) {
            count++;
        }
        return count;
    }

    private static long number(DataSnapshot s) {
        Object v = s.getValue();
        return v instanceof Number ? ((Number) v).longValue() : 0;
    }
}
