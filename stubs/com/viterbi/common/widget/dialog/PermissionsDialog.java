/* Stand-in for the base framework's PermissionsDialog: the privacy consent dialog (own code
 * written from this app's calls). */
package com.viterbi.common.widget.dialog;

import android.content.Context;
import android.graphics.Color;
import android.widget.LinearLayout;
import android.widget.TextView;

/** Agree ("同意") and decline ("不同意") dismiss it; the "隐私政策" and "用户协议" links keep it open. */
public class PermissionsDialog extends ConfirmDialog {

    public interface Callback {
        void onYes();

        void onNo();

        void onYinsi();

        void onXieyi();
    }

    public PermissionsDialog(Context context, Callback callback) {
        super(context, "温馨提示", "欢迎使用本应用！请您在使用前仔细阅读并同意以下条款，我们将按其说明收集和使用您的信息。",
                "同意", "不同意", new OnDialogClickListener() {
                    @Override
                    public void confirm() {
                        callback.onYes();
                    }

                    @Override
                    public void cancel() {
                        callback.onNo();
                    }
                });
        setCancelable(false);
        LinearLayout links = new LinearLayout(context);
        links.addView(link(context, "隐私政策", callback::onYinsi));
        links.addView(link(context, "用户协议", callback::onXieyi));
        content.addView(links, content.getChildCount() - 1);
    }

    private static TextView link(Context context, String text, Runnable action) {
        TextView tv = new TextView(context);
        tv.setText(text);
        tv.setTextColor(Color.BLUE);
        int pad = Math.round(8 * context.getResources().getDisplayMetrics().density);
        tv.setPadding(0, pad, pad * 2, pad);
        tv.setOnClickListener(v -> action.run());
        return tv;
    }
}
