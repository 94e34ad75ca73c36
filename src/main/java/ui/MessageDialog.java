/*
 * A dialog that shows a given message with one confirm button; tapping the button dismisses it.
 */
package ui;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;

import com.lanlavel.mfjys.R;

@SuppressLint("ResourceType")
public final class MessageDialog extends Dialog implements View.OnClickListener {


    public MessageDialog(Context context, String msg) {

        // The int arguments are raw resource ids: the Dialog constructor takes a theme,
        // setContentView a layout, setWindowAnimations an animation style.
        super(context, 2131820888);
        setContentView(2131427758);
        TextView confirm = findViewById(R.id.dialog_cache_bt_confirm);
        TextView message = findViewById(R.id.dialog_cache_tv_message);
        message.setText(msg);
        confirm.setOnClickListener(this);

        WindowManager.LayoutParams lp = getWindow().getAttributes();
        // -2 is WRAP_CONTENT, so the window takes the size of its content and sits centred on
        // screen.
        lp.width = -2;
        lp.height = -2;
        lp.gravity = Gravity.CENTER;
        getWindow().setWindowAnimations(2131820892);
        getWindow().setAttributes(lp);

    }

    @Override
    public final void onClick(View v) {
        switch (v.getId()) {
            case R.id.dialog_cache_bt_confirm:

                dismiss();
                break;
        }
    }
}
