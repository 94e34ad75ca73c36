// Stand-in for com.lorradex.esl.Account, an obfuscated class of the CSJ/Pangle ad SDK (not served): the device's account record a match rule checks.
package com.lorradex.esl;

public class Account {
    private final String userId;
    private final boolean firstRead;

    public Account(String userId, boolean firstRead) {
        this.userId = userId;
        this.firstRead = firstRead;
    }

    public String getUserId() {
        return userId;
    }

    public boolean isFirstRead() {
        return firstRead;
    }
}
