package app.ads;

import adapter.BaiduAdapter;

import com.baidu.mobads.sdk.api.ExpressResponse;

/**
 * Forwards Baidu express ad dislike callbacks; a dislike is reported with a fixed
 * message because the SDK supplies no close reason.
 */
public final class ExpressDislikeForwarder implements ExpressResponse.ExpressDislikeListener {

        public final AdInteractionHandler handler;

        public ExpressDislikeForwarder(AdInteractionHandler handler) {
                this.handler = handler;
        }

        @Override
        public final void onDislikeItemClick(String reason) {
                // The handler is used as a BaiduAdapter for its sendEvent and sendMessage.
                BaiduAdapter adapter = this.handler;
                // The SDK's reason is ignored; the same fixed text goes out as an event with null
                // data and as a message.
                adapter.sendEvent("百度智能优选dislike接口无关闭原因", null);
                adapter.sendMessage("百度智能优选dislike接口无关闭原因");
        }

        @Override
        public final void onDislikeWindowClose() {}

        @Override
        public final void onDislikeWindowShow() {}
}
