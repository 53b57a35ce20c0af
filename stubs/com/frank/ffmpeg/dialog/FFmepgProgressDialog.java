/* Stand-in for the com.frank.ffmpeg library's progress dialog: a title and a progress bar (own code written from this app's calls). */
package com.frank.ffmpeg.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

public class FFmepgProgressDialog extends Dialog {

    private FFmepgProgressDialog(Context context) {
        super(context);
    }

    /** Keeps the views, so setTitle and setProgress also update a dialog already created. */
    public static class Builder {
        private final Context context;
        private final LinearLayout root;
        private final TextView title;
        private final TextView percent;
        private final ProgressBar bar;

        public Builder(Context context) {
            this.context = context;
            int pad = (int) (16 * context.getResources().getDisplayMetrics().density);
            root = new LinearLayout(context);
            root.setOrientation(LinearLayout.VERTICAL);
            root.setPadding(pad, pad, pad, pad);
            title = new TextView(context);
            title.setTextSize(16);
            bar = new ProgressBar(context, null, android.R.attr.progressBarStyleHorizontal);
            bar.setMax(100);
            percent = new TextView(context);
            root.addView(title);
            root.addView(bar, new LinearLayout.LayoutParams(pad * 15, LinearLayout.LayoutParams.WRAP_CONTENT));
            root.addView(percent);
            setProgress(0);
        }

        public Builder setTitle(String text) {
            title.setText(text);
            return this;
        }

        public Builder setProgress(int progress) {
            bar.setProgress(progress);
            percent.setText(progress + "%");
            return this;
        }

        public FFmepgProgressDialog create() {
            FFmepgProgressDialog dialog = new FFmepgProgressDialog(context);
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            dialog.setContentView(root);
            dialog.setCancelable(false);
            return dialog;
        }
    }
}
