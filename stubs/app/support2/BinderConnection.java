// Stand-in for the vendor OAID SDKs' service connection (Honor, Samsung): hands the bound
// service's binder to the thread that waits for it.
package app.support2;

import android.content.ComponentName;
import android.content.ServiceConnection;
import android.os.IBinder;

import java.util.concurrent.LinkedBlockingQueue;

public final class BinderConnection implements ServiceConnection {

    /** The vendor that bound it, as its caller numbers them (0 Honor, 2 Samsung); the wait is the same. */
    public final int kind;

    private final LinkedBlockingQueue<IBinder> binders = new LinkedBlockingQueue<>(1);

    public BinderConnection(int kind) {
        this.kind = kind;
    }

    @Override
    public void onServiceConnected(ComponentName name, IBinder service) {
        binders.offer(service);
    }

    @Override
    public void onServiceDisconnected(ComponentName name) {
    }

    /** Blocks until the service is connected and returns its binder. */
    public IBinder awaitBinder() throws InterruptedException {
        return binders.take();
    }
}
