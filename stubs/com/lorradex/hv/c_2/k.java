// Stand-in for com.lorradex.hv.c_2.k, an obfuscated class of the CSJ/Pangle ad SDK (not served): the server's reward-verify
// result: ix whether verification passed, l the reward (st amount, ix name).
package com.lorradex.hv.c_2;

public class k {
    public final boolean ix;
    public final Reward l;

    public k(boolean verified, int amount, String name) {
        this.ix = verified;
        this.l = new Reward(amount, name);
    }

    public static class Reward {
        private final int amount;
        private final String name;

        public Reward(int amount, String name) {
            this.amount = amount;
            this.name = name;
        }

        public int st() { return amount; }

        public String ix() { return name; }
    }
}
