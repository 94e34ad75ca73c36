/*
 * Long-click listener that passes a row's Uri to the optional callback of an AudioAdapter when
 * kind is 0, or of a VideoAdapter for any other kind.
 */
package app.data.model;

import android.net.Uri;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.lanlavel.mfjys.ui.adapter.AudioAdapter;
import com.lanlavel.mfjys.ui.adapter.VideoAdapter;

import app.dispatch.DispatchLambda;

public final class UriLongClickListener implements View.OnLongClickListener {
    // 0 = audio adapter, otherwise video adapter
    public final int kind;
    public final RecyclerView.Adapter adapter;
    public final Uri uri;

    public UriLongClickListener(RecyclerView.Adapter adapter, Uri uri, int kind) {
        this.kind = kind;
        this.adapter = adapter;
        this.uri = uri;
    }

    @Override
    public final boolean onLongClick(View view) {
        switch (this.kind) {
            case 0: {
                DispatchLambda callback = ((AudioAdapter)this.adapter).callback;
                if (callback != null) {
                    callback.invoke(this.uri);
                }
                break;
            }
            default: {
                DispatchLambda callback = ((VideoAdapter)this.adapter).callback;
                if (callback != null) {
                    callback.invoke(this.uri);
                }
            }
        }
        // Returning true marks the long press as consumed, so Android does not also deliver the
        // view's normal click, even when no callback is set.
        return true;
    }
}
