/*
 * Click listener for rows of three adapters, with kind choosing both the adapter type and what
 * data holds. Kind 0 toggles an audio row's selection, swaps its thumbnail image directly on the
 * view holder and calls the adapter's optional selectionHandler. Kind 1 and any other value handle
 * compress and extract record rows: in selection mode they toggle and redraw the row, otherwise
 * they hand the row's file info to the adapter's click callback.
 */
package app.data.model;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.lanlavel.mfjys.ui.adapter.AudioAdapter;
import com.lanlavel.mfjys.ui.adapter.CompressRecordAdapter;
import com.lanlavel.mfjys.ui.adapter.ExtractRecordAdapter;

import app.ui.listener.AudioCompressDetailAction;
import app.ui.listener.CompressFileInfo;
import app.ui.listener.ExtractFileInfo;

public final class SelectClickListener implements View.OnClickListener {

    // selects which adapter and payload this listener was created for
    public final int kind;
    public final RecyclerView.Adapter adapter;
    public final int position;
    public final Object data;

    /**
     * adapter and data are cast on click according to kind, so a mismatched pair fails with
     * ClassCastException only when the row is clicked.
     */
    public SelectClickListener(RecyclerView.Adapter adapter, int position, Object data, int kind) {
        this.kind     = kind;
        this.adapter  = adapter;
        this.position = position;
        this.data     = data;
    }

    @Override
    public final void onClick(View view) {
        switch (this.kind) {
            case 0: {
                AudioAdapter audioAdapter = (AudioAdapter)this.adapter;
                AudioAdapter.AudioViewHolder vh = (AudioAdapter.AudioViewHolder)this.data;
                if (audioAdapter.selectedPositions.contains(position)) {
                    audioAdapter.selectedPositions.remove(position);
                    // No adapter notify is made here; the selection mark is shown by setting the
                    // thumbnail resource straight on the holder passed in data.
                    vh.thumbnail.setImageResource(2131165557);
                } else {
                    audioAdapter.selectedPositions.add(position);
                    vh.thumbnail.setImageResource(2131165521);
                }
                AudioCompressDetailAction handler = audioAdapter.selectionHandler;
                if (handler != null) {
                    handler.invoke();
                }
                break;
            }
            case 1: {
                CompressRecordAdapter compressRecordAdapter = (CompressRecordAdapter)this.adapter;
                CompressFileInfo info = (CompressFileInfo)this.data;
                if (compressRecordAdapter.selectionMode) {
                    if (compressRecordAdapter.selectedPositions.contains(position)) {
                        compressRecordAdapter.selectedPositions.remove(position);
                    } else {
                        compressRecordAdapter.selectedPositions.add(position);
                    }
                    compressRecordAdapter.notifyItemChanged(position);
                    // In selection mode the click only toggles and returns, so the item callback
                    // is not invoked.
                    break;
                }
                // listener is called with no null check, so it must be set whenever selection mode
                // is off.
                compressRecordAdapter.listener.invoke(info);
                break;
            }
            default: {
                ExtractRecordAdapter extractRecordAdapter = (ExtractRecordAdapter)this.adapter;
                ExtractFileInfo info = (ExtractFileInfo)this.data;
                if (extractRecordAdapter.selectionMode) {
                    if (extractRecordAdapter.selectedPositions.contains(position)) {
                        extractRecordAdapter.selectedPositions.remove(position);
                    } else {
                        extractRecordAdapter.selectedPositions.add(position);
                    }
                    extractRecordAdapter.notifyItemChanged(position);
                    break;
                }
                extractRecordAdapter.onItemClick.invoke(info);
                break;
            }
        }
    }
}
