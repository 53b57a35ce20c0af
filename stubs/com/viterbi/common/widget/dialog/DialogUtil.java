/* Stand-in for the base framework's DialogUtil (own code written from this app's calls). */
package com.viterbi.common.widget.dialog;

import android.content.Context;

public class DialogUtil {

    public static void showConfirmRreceiptDialog(Context context, String title, String msg,
                                                 ConfirmDialog.OnDialogClickListener listener) {
        new ConfirmDialog(context, title, msg, "确定", "取消", listener).show();
    }
}
