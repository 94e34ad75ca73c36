package state;

/** Told when the slot shown changes; app.domain.DomainResolver implements it and ignores the call. */
public interface StateListener {
    void onSlotChanged(int slot);
}
