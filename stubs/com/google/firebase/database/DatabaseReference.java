package com.google.firebase.database;

import android.os.Handler;
import android.os.Looper;

import com.google.gson.JsonElement;
import com.google.gson.JsonParseException;
import com.google.gson.JsonParser;

import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.Reader;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in (see FirebaseDatabase): a path in the JSON tree. A read takes the file as it is now and
 * answers on the main looper, as the real database does; a file it cannot read goes to onCancelled.
 */
public class DatabaseReference {
    private final List<String> path;

    DatabaseReference(List<String> path) {
        this.path = path;
    }

    /**
     * A key with slashes is one key here, unlike Firebase, where child("a/b") goes down two
     * levels.
     */
    public DatabaseReference child(String key) {
        List<String> childPath = new ArrayList<>(path);
        childPath.add(key);
        return new DatabaseReference(childPath);
    }

    public void addListenerForSingleValueEvent(ValueEventListener listener) {
        Handler mainHandler = new Handler(Looper.getMainLooper());
        try (Reader reader = new InputStreamReader(
                new FileInputStream(System.getProperty("firebase.database.json", "")), StandardCharsets.UTF_8)) {
            JsonElement node = new JsonParser().parse(reader);
            for (String key : path) {
                node = node != null && node.isJsonObject() ? node.getAsJsonObject().get(key) : null;
            }
            DataSnapshot snapshot = new DataSnapshot(node);
            mainHandler.post(() -> listener.onDataChange(snapshot));
        } catch (IOException | JsonParseException e) {
            DatabaseError error = new DatabaseError(String.valueOf(e.getMessage()));
            mainHandler.post(() -> listener.onCancelled(error));
        }
    }
}
