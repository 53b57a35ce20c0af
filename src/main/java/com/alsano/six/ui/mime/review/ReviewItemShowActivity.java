/*
 * Shows the entries for one code in a single-column list. initView reads the code and an optional
 * cover path from the launching intent, puts the cover first as its own entry, then appends the
 * entries VTBStringUtils returns for that code; the back view closes the screen.
 */
package com.alsano.six.ui.mime.review;

import android.os.Bundle;
import android.util.Log;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;

import com.alsano.six.R;
import com.alsano.six.databinding.ActivityReviewItemShowBinding;
import com.alsano.six.entitys.DataInfo;
import com.alsano.six.ui.adapter.DataItemInfoAdapter;
import com.alsano.six.ui.mime.main.MainContract;
import com.alsano.six.utils.VTBStringUtils;
import com.viterbi.common.base.BaseActivity;
import com.viterbi.common.utils.ToastUtils;

import java.util.ArrayList;
import java.util.List;

public class ReviewItemShowActivity extends BaseActivity<ActivityReviewItemShowBinding, MainContract.Presenter> {
    private List<DataInfo> dataInfos;
    private DataItemInfoAdapter dataItemInfoAdapter;
    private String code;
    private String jpg;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setDataBindingLayout(R.layout.activity_review_item_show);
    }

    @Override
    public void initView() {
        // The extra keys match those ReviewShowActivity puts in its bundle when an item is tapped.
        code = getIntent().getStringExtra("code_key");
        jpg = getIntent().getStringExtra("url_key");
        if (code == null || code.isEmpty()) {
            ToastUtils.showShort("数据有误，请稍后重试");
            finish();
        }
        dataInfos = new ArrayList<>();
        if (jpg != null && !jpg.isEmpty()) {
            // The cover becomes a DataInfo with id -1 and empty other fields, added before addAll
            // so it is the first row; with no cover the list starts with the code's own entries.
            dataInfos.add(new DataInfo(-1, "", "", jpg, "", ""));
        }
        dataInfos.addAll(VTBStringUtils.getDataItems(mContext, code));
        dataItemInfoAdapter = new DataItemInfoAdapter(mContext, dataInfos, R.layout.item_dian_raview_info);
        binding.rvReviewShowAll.setLayoutManager(new GridLayoutManager(mContext, 1));
        binding.rvReviewShowAll.setAdapter(dataItemInfoAdapter);
        for (int i = 0; i < dataInfos.size(); i++) {
            Log.i("dataInfos：" + i, dataInfos.get(i).toString());
        }
    }

    @Override
    public void bindEvent() {
        binding.setOnClickListener(this::onClickCallback);
    }

    @Override
    public void onClickCallback(View v) {
        if (v.getId() == R.id.iv_review_back) {
            finish();
        }
    }

}
