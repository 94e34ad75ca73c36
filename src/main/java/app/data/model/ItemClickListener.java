/*
 * Click listener shared by several list adapters and a bottom tab bar, with kind choosing which
 * one the payload is and how a click changes it. Kinds 0 to 4 toggle the clicked position in that
 * adapter's selectedPositions, redraw, and for some kinds notify a selection callback. Any other
 * kind treats the payload as a BottomTabView and switches its selected tab. The payload is cast
 * without checks, so the caller must pair each kind with the matching object type.
 */
package app.data.model;

import app.callback.ActionCallback;

import android.view.View;

import com.lanlavel.mfjys.ui.adapter.CompressRecordAdapter;
import com.lanlavel.mfjys.ui.adapter.ExtractRecordAdapter;
import com.lanlavel.mfjys.ui.adapter.VideoAdapter;
import com.lanlavel.mfjys.view.BottomTabView;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class ItemClickListener implements View.OnClickListener {
    // selects which kind of object the payload is
    public final int kind;
    public final Object payload;
    public final int position;

    /**
     * Argument order differs from the field order: position comes first, then kind, then the
     * payload.
     */
    public ItemClickListener(int position, int kind, Object payload) {
        this.kind = kind;
        this.payload = payload;
        this.position = position;
    }

    @Override
    public final void onClick(View view) {
        switch (this.kind) {
            case 0: {
                CompressRecordAdapter compressRecordAdapter = (CompressRecordAdapter)this.payload;
                if (compressRecordAdapter.selectedPositions.contains(position)) {
                    compressRecordAdapter.selectedPositions.remove(position);
                } else {
                    compressRecordAdapter.selectedPositions.add(position);
                }
                // Only the clicked row is redrawn here, whereas kinds 2 and 3 redraw the whole
                // list with notifyDataSetChanged.
                compressRecordAdapter.notifyItemChanged(position);
                break;
            }
            case 1: {
                ExtractRecordAdapter extractRecordAdapter = (ExtractRecordAdapter)this.payload;
                if (extractRecordAdapter.selectedPositions.contains(position)) {
                    extractRecordAdapter.selectedPositions.remove(position);
                } else {
                    extractRecordAdapter.selectedPositions.add(position);
                }
                extractRecordAdapter.notifyItemChanged(position);
                break;
            }
            case 2: {
                FileListAdapter fileListAdapter = (FileListAdapter)this.payload;
                if (fileListAdapter.selectedPositions.contains(position)) {
                    fileListAdapter.selectedPositions.remove(position);
                } else {
                    fileListAdapter.selectedPositions.add(position);
                }
                // The selection is updated and the list redrawn before onSelectionChanged runs, so
                // a callback reading selectedPositions sees the new state; a null callback is
                // skipped.
                fileListAdapter.notifyDataSetChanged();
                Function0 selectionListener = fileListAdapter.onSelectionChanged;
                if (selectionListener != null) {
                    selectionListener.invoke();
                }
                break;
            }
            case 3: {
                ImageGridAdapter imageGridAdapter = (ImageGridAdapter)this.payload;
                if (imageGridAdapter.selectedPositions.contains(position)) {
                    imageGridAdapter.selectedPositions.remove(position);
                } else {
                    imageGridAdapter.selectedPositions.add(position);
                }
                imageGridAdapter.notifyDataSetChanged();
                Function0 selectionListener = imageGridAdapter.onSelectionChanged;
                if (selectionListener != null) {
                    selectionListener.invoke();
                }
                break;
            }
            case 4: {
                VideoAdapter videoAdapter = (VideoAdapter)this.payload;
                if (videoAdapter.selectedPositions.contains(position)) {
                    videoAdapter.selectedPositions.remove(position);
                } else {
                    videoAdapter.selectedPositions.add(position);
                }
                videoAdapter.notifyItemChanged(position);
                // The video adapter's listener is optional; when present it runs after
                // notifyItemChanged for the clicked row.
                ActionCallback handler = videoAdapter.listener;
                if (handler != null) {
                    handler.invoke();
                }
                break;
            }
            default: {
                BottomTabView tabView = (BottomTabView)this.payload;
                // Clicking the tab that is already selected does nothing, so onTabSelected fires
                // only on a real change. For example, with selectedTab 1, position 1 returns at
                // once, while position 2 sets the tab to 2, calls updateSelection and reports 2.
                if (tabView.selectedTab != position) {
                    tabView.selectedTab = position;
                    tabView.updateSelection();
                    Function1 selectionListener = tabView.onTabSelected;
                    if (selectionListener != null) {
                        selectionListener.invoke(position);
                    }
                }
                break;
            }
        }
    }
}
