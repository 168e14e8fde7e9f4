package com.google.firebase.database;

/**
 * Stand-in (see FirebaseDatabase): why a read failed.
 */
public class DatabaseError {
    private final String message;

    DatabaseError(String message) {
        this.message = message;
    }

    public String getMessage() {
        return message;
    }
}
