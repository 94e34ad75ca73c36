package slot;

/** The step that starts a network's ad load once the slot is set up. */
public interface AdLoadStep {
    void execute();
}
