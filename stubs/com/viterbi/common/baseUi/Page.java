/* Stand-in for the base framework's screen frame: the back button and title bar its own screens
 * share (own code). */
package com.viterbi.common.baseUi;

import android.app.Activity;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

final class Page {

    /** Sets a "返回" button and the title above body as the activity's content. */
    static void show(Activity activity, String title, View body) {
        int pad = Math.round(12 * activity.getResources().getDisplayMetrics().density);
        LinearLayout root = new LinearLayout(activity);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setPadding(pad, pad, pad, pad);
        LinearLayout bar = new LinearLayout(activity);
        bar.setGravity(Gravity.CENTER_VERTICAL);
        Button back = new Button(activity);
        back.setText("返回");
        back.setOnClickListener(v -> activity.finish());
        TextView tvTitle = new TextView(activity);
        tvTitle.setText(title);
        tvTitle.setTextSize(18);
        tvTitle.setPadding(pad, 0, 0, 0);
        bar.addView(back);
        bar.addView(tvTitle);
        root.addView(bar);
        root.addView(body, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 0, 1));
        activity.setContentView(root);
    }
}
