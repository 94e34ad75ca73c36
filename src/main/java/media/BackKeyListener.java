/*
 * Closes the picture fragment when the back key is released on the view it listens to.
 */
package media;

import android.view.KeyEvent;
import android.view.View;

import com.luck.picture.lib.basic.PictureCommonFragment;

public final class BackKeyListener implements View.OnKeyListener {
    public final PictureCommonFragment fragment;

    public BackKeyListener(PictureCommonFragment pictureCommonFragment) {
        this.fragment = pictureCommonFragment;
    }

    @Override // android.view.View.OnKeyListener
    public final boolean onKey(View view, int keyCode, KeyEvent keyEvent) {
        // back key released
        if (keyCode != 4 || keyEvent.getAction() != 1) {
            // Other keys and the key-down event are not consumed, so only the release triggers the
            // close, once per press.
            return false;
        }
        this.fragment.onKeyBackFragmentFinish();
        return true;
    }
}
