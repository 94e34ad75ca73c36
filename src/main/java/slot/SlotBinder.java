package slot;

/** Binds a slot holder to the SDK callbacks; kind says which holder (2 full video, 4 reward). */
public final class SlotBinder {
    public final int kind;
    public final Object holder;

    public SlotBinder(int kind, Object holder) {
        this.kind = kind;
        this.holder = holder;
    }
}
