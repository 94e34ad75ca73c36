package gdt;

import loader.BaseLoaderFactory;

/** One banner load: the loader factory it reports to. */
public final class LoadSession {
    public final BaseLoaderFactory callback;

    public LoadSession(BaseLoaderFactory callback) {
        this.callback = callback;
    }
}
