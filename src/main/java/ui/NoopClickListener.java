/*
 * Click listener with an empty handler; clicks on a view it is set on do nothing.
 */
package ui;

import android.view.View;

public final class NoopClickListener implements View.OnClickListener {
    @Override
    public final void onClick(View it) {
    }

}
