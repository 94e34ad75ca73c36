/*
 * Click listener for a file row in a CategoryFileAdapter. When the adapter is in selection mode, a
 * click toggles the row's selection; otherwise it opens FileDetailActivity for the row's file. The
 * adapter supplies both the selection-mode flag and the activity used as the launch context. The
 * listener carries the row position and file Uri fixed when it was created. All five switch
 * branches run the same steps, so kind does not change the behaviour.
 */
package app.data.model;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.lanlavel.mfjys.ui.activity.FileDetailActivity;
import com.lanlavel.mfjys.ui.adapter.CategoryFileAdapter;

public final class FileClickListener implements View.OnClickListener {
    public final int kind;
    public final CategoryFileAdapter adapter;
    public final int position;
    public final Uri uri;

    /**
     * Position and uri are captured once and never change, so the listener acts on the row as it
     * was when bound.
     */
    public FileClickListener(CategoryFileAdapter adapter, int position, Uri uri, int kind) {
        this.kind     = kind;
        this.adapter  = adapter;
        this.position = position;
        this.uri      = uri;
    }

    @Override
    public final void onClick(View view) {
        switch (this.kind) {
            case 0: {
                // The flag is read at click time rather than at construction, so entering or
                // leaving selection mode takes effect on existing listeners without rebinding
                // them.
                boolean inSelection = this.adapter.selectionMode;
                Context context = this.adapter.activity;
                if (inSelection) {
                    this.adapter.toggleSelection(this.position);
                } else {
                    Intent intent = new Intent(context, FileDetailActivity.class);
                    // The Uri travels as a string under the key extra_file_uri, so the detail
                    // screen needs to read that key and turn the string back into a Uri.
                    intent.putExtra("extra_file_uri", uri.toString());
                    context.startActivity(intent);
                }
                break;
            }
            case 1: {
                boolean inSelection = this.adapter.selectionMode;
                Context context = this.adapter.activity;
                if (inSelection) {
                    this.adapter.toggleSelection(this.position);
                } else {
                    Intent intent = new Intent(context, FileDetailActivity.class);
                    intent.putExtra("extra_file_uri", uri.toString());
                    context.startActivity(intent);
                }
                break;
            }
            case 2: {
                boolean inSelection = this.adapter.selectionMode;
                Context context = this.adapter.activity;
                if (inSelection) {
                    this.adapter.toggleSelection(this.position);
                } else {
                    Intent intent = new Intent(context, FileDetailActivity.class);
                    intent.putExtra("extra_file_uri", uri.toString());
                    context.startActivity(intent);
                }
                break;
            }
            case 3: {
                boolean inSelection = this.adapter.selectionMode;
                Context context = this.adapter.activity;
                if (inSelection) {
                    this.adapter.toggleSelection(this.position);
                } else {
                    Intent intent = new Intent(context, FileDetailActivity.class);
                    intent.putExtra("extra_file_uri", uri.toString());
                    context.startActivity(intent);
                }
                break;
            }
            default: {
                boolean inSelection = this.adapter.selectionMode;
                Context context = this.adapter.activity;
                if (inSelection) {
                    this.adapter.toggleSelection(this.position);
                } else {
                    Intent intent = new Intent(context, FileDetailActivity.class);
                    intent.putExtra("extra_file_uri", uri.toString());
                    context.startActivity(intent);
                }
                break;
            }
        }
    }
}
