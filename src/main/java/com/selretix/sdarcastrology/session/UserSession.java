/*
 * A process-wide singleton, created on first use, that keeps the signed-in user's id in memory
 * only. The id is null until set and is lost when the process ends.
 */
package com.selretix.sdarcastrology.session;

/**
 * Holds the id of the signed-in user for the running process.
 */
public class UserSession {

    private static UserSession instance;

    private String userId;

    /**
     * Synchronized, so two threads calling at the same time still get the same instance.
     */
    public static synchronized UserSession getInstance() {
        if (instance == null) {
            instance = new UserSession();
        }
        return instance;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }
}
