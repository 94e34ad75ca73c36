/*
 * Click listener bound to one row of a CategoryFileAdapter; every kind value leads to the same
 * action, which toggles that row's selection in the adapter.
 */
package app.data.model;

import android.view.View;

import com.lanlavel.mfjys.ui.adapter.CategoryFileAdapter;

public final class DeleteClickListener implements View.OnClickListener {
    public final int kind;
    public final CategoryFileAdapter adapter;
    public final int position;

    public DeleteClickListener(CategoryFileAdapter adapter, int position, int kind) {
        this.kind     = kind;
        this.adapter  = adapter;
        this.position = position;
    }

    @Override
    public final void onClick(View view) {
        // The three branches are identical, so any kind, including values other than 0 and 1,
        // toggles the position captured at construction.
        switch (this.kind) {
            case 0:
                this.adapter.toggleSelection(position);
                break;
            case 1:
                this.adapter.toggleSelection(position);
                break;
            default:
                this.adapter.toggleSelection(position);
                break;
        }
    }
}
