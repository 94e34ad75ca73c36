package gdt;

import slot.SplashHolder;

/** Binds a splash slot holder to the SDK's splash callbacks. */
public final class SplashBinder {
    public final SplashHolder holder;
    public final int kind;

    public SplashBinder(SplashHolder holder, int kind) {
        this.holder = holder;
        this.kind = kind;
    }
}
