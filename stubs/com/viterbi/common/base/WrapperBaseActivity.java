/* Stand-in for the base framework's WrapperBaseActivity: a title bar above the bound layout
 * (own code written from this app's calls). */
package com.viterbi.common.base;

import android.graphics.drawable.Drawable;
import android.view.Gravity;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

public abstract class WrapperBaseActivity<VB extends ViewDataBinding, P extends BasePresenter> extends BaseActivity<VB, P> {
    private LinearLayout toolBar;
    private ImageView ivLeft;
    private TextView tvTitle;

    @Override
    protected void setDataBindingLayout(int layoutId) {
        int pad = Math.round(12 * getResources().getDisplayMetrics().density);
        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        toolBar = new LinearLayout(this);
        toolBar.setGravity(Gravity.CENTER_VERTICAL);
        ivLeft = new ImageView(this);
        ivLeft.setImageResource(androidx.appcompat.R.drawable.abc_ic_ab_back_material);
        ivLeft.setPadding(pad, pad, pad, pad);
        ivLeft.setOnClickListener(v -> finish());
        tvTitle = new TextView(this);
        tvTitle.setTextSize(18);
        toolBar.addView(ivLeft);
        toolBar.addView(tvTitle);
        root.addView(toolBar);
        binding = DataBindingUtil.inflate(getLayoutInflater(), layoutId, root, false);
        root.addView(binding.getRoot(), new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 0, 1));
        setContentView(root);
        initView();
        bindEvent();
    }

    protected void initToolBar(String title) {
        tvTitle.setText(title);
    }

    protected void setToolBarBg(Drawable bg) {
        toolBar.setBackground(bg);
    }

    protected TextView getTopicTitle() {
        return tvTitle;
    }

    protected ImageView getImageViewLeft() {
        return ivLeft;
    }
}
