/*
 * Lists the membership products vertically and opens VipPayActivity for the one tapped. initView
 * creates the adapter with no data and wires the RecyclerView. bindEvent then fills the adapter
 * with one product built in code, so the list stays empty until bindEvent runs. A tap passes the
 * item's vip type, id and price as extras under the keys defined by VipPayActivity.
 */
package com.alsano.six.ui.mime.vip;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alsano.six.R;
import com.alsano.six.databinding.ActivityVipBinding;
import com.alsano.six.entitys.AppProductInfo;
import com.alsano.six.ui.adapter.VipInfoAdapter;
import com.viterbi.common.base.BaseActivity;
import com.viterbi.common.base.BasePresenter;
import com.viterbi.common.base.BaseRecylerAdapter;
import com.viterbi.common.widget.view.ItemDecorationPading;

import java.util.ArrayList;
import java.util.List;

public class VipActivity extends BaseActivity<ActivityVipBinding, BasePresenter> {

    private VipInfoAdapter adapter;  // 会员产品

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setDataBindingLayout(R.layout.activity_vip);
    }

    @Override
    public void initView() {

        // Starts with null data; items only arrive in bindEvent.
        adapter = new VipInfoAdapter(mContext, null, R.layout.cell_vip_info);
        adapter.setOnItemClickLitener(new BaseRecylerAdapter.OnItemClickLitener<AppProductInfo>() {
            @Override
            public void onItemClick(View view, int position, AppProductInfo itemData) {
                Intent intent = new Intent(VipActivity.this, VipPayActivity.class);
                // The keys are VipPayActivity's public constants, so both screens stay in step if
                // a key changes.
                intent.putExtra(VipPayActivity.VIP_TYPE, itemData.getVip_type());
                intent.putExtra(VipPayActivity.PRODUCT_ID, itemData.getId());
                intent.putExtra(VipPayActivity.PRODUCT_PRICE, itemData.getPrice());
                startActivity(intent);
            }
        });
        LinearLayoutManager mLayoutManager = new LinearLayoutManager(mContext);
        mLayoutManager.setOrientation(RecyclerView.VERTICAL);
        binding.rvContent.setLayoutManager(mLayoutManager);
        // Adds spacing between rows through ItemDecorationPading with the value 5.
        binding.rvContent.addItemDecoration(new ItemDecorationPading(5));
        binding.rvContent.setAdapter(adapter);
    }

    @Override
    public void bindEvent() {
        // The only source of list items: one product with fixed id, app id, name, type and prices
        // of 18.0.
        List<AppProductInfo> list = new ArrayList<>();
        AppProductInfo productInfo = new AppProductInfo();
        productInfo.setId(1001);
        productInfo.setAppid(1291);
        productInfo.setProduct_name("月会员");
        productInfo.setVip_type(1);
        productInfo.setOriginal_price(18.0f);
        productInfo.setPrice(18.0f);
        list.add(productInfo);
        adapter.addAllAndClear(list);
    }

    @Override
    public void onClickCallback(View view) {

    }
}
