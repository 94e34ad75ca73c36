/*
 * Click listener for a RecyclerBinAdapter row that toggles the row's selection and then reports
 * the row index to the adapter's deleteListener; both switch branches do the same thing.
 */
package app.data.model;

import android.view.View;

import com.lanlavel.mfjys.ui.adapter.RecyclerBinAdapter;

public final class RecyclerBinClickListener implements View.OnClickListener {
    public final int kind;
    public final RecyclerBinAdapter adapter;
    public final int position;

    public RecyclerBinClickListener(RecyclerBinAdapter adapter, int position, int kind) {
        this.kind     = kind;
        this.adapter  = adapter;
        this.position = position;
    }

    @Override
    public final void onClick(View view) {
        switch (this.kind) {
            case 0: {
                RecyclerBinAdapter binAdapter = this.adapter;
                int index = this.position;
                binAdapter.toggleSelection(index);
                // deleteListener is called without a null check, so it must be set before any row
                // is clicked. It runs after the toggle, so adapter state it reads already reflects
                // that toggle.
                binAdapter.deleteListener.invoke(index);
                break;
            }
            default: {
                RecyclerBinAdapter binAdapter = this.adapter;
                int index = this.position;
                binAdapter.toggleSelection(index);
                binAdapter.deleteListener.invoke(index);
                break;
            }
        }
    }
}
