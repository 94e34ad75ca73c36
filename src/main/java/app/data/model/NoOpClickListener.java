/*
 * Click listener whose onClick does nothing and returns at once.
 */
package app.data.model;

import android.view.View;

public final class NoOpClickListener
implements View.OnClickListener {
    @Override
    public final void onClick(View view) {
    }
}
