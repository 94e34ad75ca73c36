/*
 * Asks the media scanner to index one file path. The constructor connects, the connect callback
 * starts the scan, and completion disconnects.
 */
package media;

import android.media.MediaScannerConnection;
import android.net.Uri;
import android.text.TextUtils;

import androidx.fragment.app.FragmentActivity;

public final class MediaScanner implements MediaScannerConnection.MediaScannerConnectionClient {
    public final MediaScannerConnection connection;
    public final String path;

    public MediaScanner(FragmentActivity fragmentActivity, String str) {
        this.path = str;
        // Using the application context keeps the connection independent of the activity that
        // asked for the scan.
        this.connection = new MediaScannerConnection(fragmentActivity.getApplicationContext(), this);
        this.connection.connect();
    }

    @Override // android.media.MediaScannerConnection.MediaScannerConnectionClient
    public final void onMediaScannerConnected() {
        String str = this.path;
        if (TextUtils.isEmpty(str)) {
            this.connection.disconnect();
            return;
        }
        // A null MIME type lets the scanner infer the type from the file extension.
        this.connection.scanFile(str, null);
    }

    @Override // android.media.MediaScannerConnection.OnScanCompletedListener
    public final void onScanCompleted(String str, Uri uri) {
        this.connection.disconnect();
    }
}
