// Stand-in for com.lorradex.np.Candidate, an obfuscated class of the CSJ/Pangle ad SDK (not served): a user a match rule may pick; ordered by priority, then user id.
package com.lorradex.np;

public class Candidate implements Comparable<Candidate> {
    private final String userId;
    private final int priority;

    public Candidate(String userId, int priority) {
        this.userId = userId;
        this.priority = priority;
    }

    public String getUserId() {
        return userId;
    }

    @Override
    public int compareTo(Candidate other) {
        return Integer.compare(other.priority, priority);
    }
}
