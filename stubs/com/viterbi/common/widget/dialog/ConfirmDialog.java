/* Stand-in for the base framework's ConfirmDialog: title, message, confirm and cancel buttons
 * (own code written from this app's calls). */
package com.viterbi.common.widget.dialog;

import android.app.Dialog;
import android.content.Context;
import android.text.TextUtils;
import android.view.Window;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

public class ConfirmDialog extends Dialog {
    /** The dialog's vertical content: title (when not empty), message, then the button row. */
    protected final LinearLayout content;

    public interface OnDialogClickListener {
        void confirm();

        void cancel();
    }

    /** Back cancels like the cancel button. */
    public ConfirmDialog(Context context, String title, String msg, String confirmText, String cancelText,
                         OnDialogClickListener listener) {
        super(context);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        int pad = Math.round(16 * context.getResources().getDisplayMetrics().density);
        content = new LinearLayout(context);
        content.setOrientation(LinearLayout.VERTICAL);
        content.setPadding(pad, pad, pad, pad);
        if (!TextUtils.isEmpty(title)) {
            TextView tvTitle = new TextView(context);
            tvTitle.setText(title);
            tvTitle.setTextSize(18);
            content.addView(tvTitle);
        }
        TextView tvMsg = new TextView(context);
        tvMsg.setText(msg);
        content.addView(tvMsg);
        LinearLayout buttons = new LinearLayout(context);
        buttons.addView(button(cancelText, listener::cancel), new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1));
        buttons.addView(button(confirmText, listener::confirm), new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1));
        content.addView(buttons);
        setContentView(content);
        setOnCancelListener(d -> listener.cancel());
    }

    private Button button(String text, Runnable action) {
        Button b = new Button(getContext());
        b.setText(text);
        b.setOnClickListener(v -> {
            dismiss();
            action.run();
        });
        return b;
    }
}
