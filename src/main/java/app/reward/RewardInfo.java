package app.reward;

/** The reward a reward ad grants: its amount and name. */
public final class RewardInfo {
    private final int amount;
    private final String name;

    public RewardInfo(int amount, String name) {
        this.amount = amount;
        this.name = name;
    }

    public int getAmount() {
        return amount;
    }

    public String getName() {
        return name;
    }
}
