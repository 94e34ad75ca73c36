// Stand-in for com.lorradex.qjd.RequestContext, an obfuscated class of the CSJ/Pangle ad SDK (not served): a match request: where it came from and the match counts so far.
package com.lorradex.qjd;

import java.util.HashMap;
import java.util.Map;

public class RequestContext {
    private final String source;
    private final MatchHistory matchHistory = new MatchHistory();

    public RequestContext(String source) {
        this.source = source;
    }

    public String getSource() {
        return source;
    }

    public MatchHistory getMatchHistory() {
        return matchHistory;
    }

    public static class MatchHistory {
        private final Map<Integer, Integer> counts = new HashMap<>();

        public int getMatchCount(int index) {
            Integer count = counts.get(index);
            return count != null ? count : 0;
        }

        public void recordMatch(int index) {
            counts.merge(index, 1, Integer::sum);
        }
    }
}
