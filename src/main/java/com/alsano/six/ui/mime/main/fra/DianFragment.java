/*
 * Shows one page of DataInfo items in a RecyclerView, using one of two modes chosen by the id
 * argument. Id 1 shows the whole list from VTBStringUtils.getDataItems in a two-column grid. Any
 * other id shows a window of 10 items starting at 20 in a single column. reData moves that window
 * forward and replaces the rows. Tapping an item opens ReviewItemShowActivity with that item's
 * code and cover.
 */
package com.alsano.six.ui.mime.main.fra;

import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.alsano.six.R;
import com.alsano.six.databinding.FraDianBinding;
import com.alsano.six.entitys.DataInfo;
import com.alsano.six.ui.adapter.DataInfoAdapter;
import com.alsano.six.ui.mime.review.ReviewItemShowActivity;
import com.alsano.six.utils.VTBStringUtils;
import com.viterbi.common.base.BaseFragment;
import com.viterbi.common.base.BasePresenter;
import com.viterbi.common.base.BaseRecylerAdapter;

import java.util.List;

public class DianFragment extends BaseFragment<FraDianBinding, BasePresenter> {

    /**
     * Size and start of the current window. For id 1 both are set to the full list size.
     */
    private int len;
    private int sta;
    private DataInfoAdapter dataInfoAdapter;
    private List<DataInfo> dataInfos;

    private int id;

    /**
     * The framework re-creates the fragment with this constructor; the id comes back from the
     * arguments.
     */
    public DianFragment() {
    }

    /**
     * The id goes into the arguments as well as the field, so it survives a re-creation through
     * the no-argument constructor.
     */
    public DianFragment(int id) {
        this.id = id;
        Bundle args = new Bundle();
        args.putInt("id", id);
        setArguments(args);
    }

    public static DianFragment newInstance(int id) {
        return new DianFragment(id);
    }

    @Override
    public int onSetLayoutId() {
        return R.layout.fra_dian;
    }

    @Override
    public void initView() {
        // Read from the arguments rather than the field, because after re-creation the field is
        // still 0.
        id = requireArguments().getInt("id");
        if (id == 1) {
            binding.rvDian.setLayoutManager(new GridLayoutManager(mContext, 2));
            dataInfos = VTBStringUtils.getDataItems(mContext);
            // For example, 12 items gives sta = len = 12, so a later reData asks for 12 items
            // starting at 24.
            sta = len = dataInfos.size();
        } else {
            sta = 20;
            len = 10;
            binding.rvDian.setLayoutManager(new LinearLayoutManager(mContext));
            dataInfos = VTBStringUtils.getDataItems(mContext, sta, len, true);
        }
        dataInfoAdapter = new DataInfoAdapter(mContext, dataInfos, R.layout.item_dian_info);
        binding.rvDian.setAdapter(dataInfoAdapter);
    }

    @Override
    public void bindEvent() {
        dataInfoAdapter.setOnItemClickLitener(new BaseRecylerAdapter.OnItemClickLitener() {
            @Override
            public void onItemClick(View view, int position, Object o) {
                Bundle bundle = new Bundle();
                // position indexes dataInfos, which reData reassigns to the list it hands to the
                // adapter, so taps keep matching the visible rows.
                bundle.putString("code_key", dataInfos.get(position).getCode());
                bundle.putString("url_key", dataInfos.get(position).getCover());
                skipAct(ReviewItemShowActivity.class, bundle);
            }
        });

    }


    /**
     * Moves to the next window; for example, 20 and 10 read from 30. A short result sets sta to
     * -len, so the following call reads from 0. The adapter contents are replaced, not appended.
     */
    public void reData() {
        sta = sta + len;
        dataInfos = VTBStringUtils.getDataItems(mContext, sta, len, false);
        if (dataInfos.size() < len) {
            sta = -len;
        }
        // The adapter gets the new window even when it is short or empty.
        dataInfoAdapter.addAllAndClear(dataInfos);
    }


    @Override
    public void onClickCallback(View v) {

    }
}
