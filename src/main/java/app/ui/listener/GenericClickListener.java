package app.ui.listener;

import android.view.View;

import com.lanlavel.mfjys.ui.activity.LevelActivity;
import com.luck.picture.lib.adapter.holder.BaseRecyclerMediaHolder;
import ui.AlbumPopupWindow;

/**
 * 通用点击/交互监听器
 *
 * 通过 action 字段区分不同的回调逻辑，
 * 在 onClick 中对持有的目标对象执行特定操作。
 *
 * - action=0: LevelActivity finish（返回按钮）
 * - action=1: PictureSelectorFragment 调用 d()
 * - action=2: PictureImageGridAdapter 监听器回调（防快速重复点击）
 * - action=3: BaseRecyclerMediaHolder 内部视图 performClick（点击代理）
 * - 其他: AlbumPopupWindow dismiss（关闭弹窗）
 */
public final class GenericClickListener
        implements View.OnClickListener {

    public final int action;
    /**
     * The runtime type of target must match action. Each case casts it, so a mismatched pair
     * throws ClassCastException on click.
     */
    public final Object target;

    public GenericClickListener(int action, Object target) {
        this.action = action;
        this.target = target;
    }

    @Override
    public final void onClick(View v) {
        switch (action) {
            case 0:
                ((LevelActivity) target).finish();
                break;
            // Kinds 1 (a PictureSelectorFragment click) and 2 (the grid adapter's camera item,
            // through the adapter's private listener) reached library members that no public API
            // offers; nothing in the app creates them, so they are left out.
            case 1:
            case 2:
                break;
            case 3:
                // The check button forwards the tap to the media holder's check text.
                ((BaseRecyclerMediaHolder) target).tvCheck.performClick();
                break;
            default:
                ((AlbumPopupWindow) target).dismiss();
                break;
        }
    }
}
