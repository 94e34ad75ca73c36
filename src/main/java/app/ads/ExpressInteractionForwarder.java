/*
 * Relays Baidu express ad interaction callbacks to the handler given at construction: clicks,
 * exposures and render results each map to one handler call, while union clicks are dropped.
 */
package app.ads;

import android.view.View;

import com.baidu.mobads.sdk.api.ExpressResponse;

/**
 * Forwards Baidu express ad interaction callbacks to an {@link AdInteractionHandler}.
 */
public final class ExpressInteractionForwarder implements ExpressResponse.ExpressInteractionListener {

        public final AdInteractionHandler handler;

        public ExpressInteractionForwarder(AdInteractionHandler handler) {
                this.handler = handler;
        }

        @Override
        public final void onAdClick() {
                handler.notifyClick();
        }

        @Override
        public final void onAdExposed() {
                handler.notifyExposed();
        }

        @Override
        public final void onAdRenderFail(View view, String message, int code) {
                handler.notifyRenderFail(view, message, code);
        }

        @Override
        public final void onAdRenderSuccess(View view, float width, float height) {
                // Only the rendered size is passed on; the view argument is not forwarded.
                handler.notifyRenderSuccess(width, height);
        }

        /**
         * Union clicks make no handler call, so they are not counted as clicks.
         */
        @Override
        public final void onAdUnionClick() {}
}
