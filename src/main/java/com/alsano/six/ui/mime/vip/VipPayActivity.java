/*
 * Shows the price handed over by VipActivity and reacts to the pay button. initView reads the
 * three extras, defaulting to 1, 0 and 0.0 when one is absent. Only the price is displayed, and a
 * tap on tvPay shows the loading dialog.
 */
package com.alsano.six.ui.mime.vip;

import android.os.Bundle;
import android.view.View;

import com.alsano.six.R;
import com.alsano.six.databinding.ActivityVipPayBinding;
import com.viterbi.common.base.BaseActivity;
import com.viterbi.common.base.BasePresenter;

public class VipPayActivity extends BaseActivity<ActivityVipPayBinding, BasePresenter> {

    /**
     * Extra keys read here and written by VipActivity.
     */
    public static String VIP_TYPE = "vip_type";
    public static String PRODUCT_ID = "product_id";
    public static String PRODUCT_PRICE = "product_price";

    private int vip_type = 1;
    private int product_id = 0;
    private float price = 0.0f;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setDataBindingLayout(R.layout.activity_vip_pay);
    }

    @Override
    public void initView() {

        // vip_type and product_id are stored but not shown on screen.
        vip_type = getIntent().getIntExtra(VIP_TYPE, 1);
        product_id = getIntent().getIntExtra(PRODUCT_ID, 0);
        price = getIntent().getFloatExtra(PRODUCT_PRICE, 0.0f);

        // Joining with "" turns the float into text; 18.0f, for example, is shown as "18.0".
        binding.tvPrice.setText("" + price);
    }

    @Override
    public void bindEvent() {
        binding.tvPay.setOnClickListener(this);
    }

    @Override
    public void onClickCallback(View view) {
        switch (view.getId()) {
            case R.id.tvPay:
                showLoadingDialog();
                break;
        }
    }
}
