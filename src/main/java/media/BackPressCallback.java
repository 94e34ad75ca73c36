/*
 * Routes back presses from the back-pressed dispatcher to the picture fragment's back handler.
 */
package media;

import androidx.activity.OnBackPressedCallback;

import com.luck.picture.lib.basic.PictureCommonFragment;

public final class BackPressCallback extends OnBackPressedCallback {
    public final PictureCommonFragment fragment;

    public BackPressCallback(PictureCommonFragment pictureCommonFragment) {
        // Passing true enables the callback from creation, so it intercepts back presses as soon
        // as it is registered.
        super(true);
        this.fragment = pictureCommonFragment;
    }

    @Override // androidx.activity.OnBackPressedCallback
    public final void handleOnBackPressed() {
        this.fragment.onKeyBackFragmentFinish();
    }
}
