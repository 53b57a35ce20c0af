/*
 * Lists data items two per row and opens a detail screen for the tapped one. Pull-to-refresh swaps
 * the shown list for the page read at offset with size limit, wrapping back to the start when a
 * page comes back short. A tap sends the item's code and cover to ReviewItemShowActivity under the
 * keys that screen reads.
 */
package com.alsano.six.ui.mime.review;

import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.alsano.six.R;
import com.alsano.six.databinding.ActivityReviewShowBinding;
import com.alsano.six.entitys.DataInfo;
import com.alsano.six.ui.adapter.DataInfoAdapter;
import com.alsano.six.ui.mime.main.MainContract;
import com.alsano.six.utils.VTBStringUtils;
import com.viterbi.common.base.BaseActivity;
import com.viterbi.common.base.BaseRecylerAdapter;

import java.util.List;

public class ReviewShowActivity extends BaseActivity<ActivityReviewShowBinding, MainContract.Presenter> {
    private List<DataInfo> dataInfos;
    private DataInfoAdapter dataInfoAdapter;
    /**
     * offset starts at 10, so the first refresh reads from position 10, not 0, and each refresh
     * then moves it on by limit.
     */
    int offset = 10;
    int limit = 10;

    @Override
    protected void onCreate(android.os.Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setDataBindingLayout(R.layout.activity_review_show);
    }

    @Override
    public void initView() {
        dataInfos = VTBStringUtils.getDataItems(mContext);
        dataInfoAdapter = new DataInfoAdapter(mContext, dataInfos, R.layout.item_dian_info);
        binding.rvReview.setLayoutManager(new GridLayoutManager(mContext, 2));
        binding.rvReview.setAdapter(dataInfoAdapter);
        binding.swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Example: with offset 20 and a page of 4 items, the short-page branch reads
                // positions 0 to 9 with the flag true and leaves offset at 10.
                dataInfos = VTBStringUtils.getDataItems(mContext, offset, limit, false);
                offset += limit;
                // A short page means the end was reached, so paging starts again from offset 0
                // with the last flag set to true, and the next refresh reads on from there.
                if (dataInfos.size() < limit) {
                    offset = 0;
                    dataInfos = VTBStringUtils.getDataItems(mContext, offset, limit, true);
                    offset += limit;
                }
                // dataInfos now points at the page just read, which the click handler below
                // indexes by position.
                dataInfoAdapter.addAllAndClear(dataInfos);
                binding.swipeRefreshLayout.setRefreshing(false);
            }
        });
        dataInfoAdapter.setOnItemClickLitener(new BaseRecylerAdapter.OnItemClickLitener() {
            @Override
            public void onItemClick(View view, int position, Object o) {
                Bundle bundle = new Bundle();
                bundle.putString("code_key", dataInfos.get(position).getCode());
                bundle.putString("url_key", dataInfos.get(position).getCover());
                skipAct(ReviewItemShowActivity.class, bundle);
            }
        });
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
