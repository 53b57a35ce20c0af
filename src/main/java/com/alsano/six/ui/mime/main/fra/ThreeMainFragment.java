/*
 * Tab holding two DianFragment pages in its own ViewPager2, with id 1 as page 0 and id 2 as page
 * 1, switched by two radio buttons. Clicking a button first calls reData on that page to load its
 * next window and then shows the page. A third link opens ReviewShowActivity.
 */
package com.alsano.six.ui.mime.main.fra;

import android.view.View;
import android.widget.RadioButton;

import androidx.fragment.app.Fragment;

import com.alsano.six.R;
import com.alsano.six.databinding.FraMainThreeBinding;
import com.alsano.six.ui.adapter.MainPager2Adapter;
import com.alsano.six.ui.mime.review.ReviewShowActivity;
import com.viterbi.common.base.BaseFragment;
import com.viterbi.common.base.BasePresenter;

import java.util.ArrayList;
import java.util.List;

public class ThreeMainFragment extends BaseFragment<FraMainThreeBinding, BasePresenter> {


    private DianFragment dian;
    private DianFragment dian2;
    private List<RadioButton> radiobuttons = new ArrayList<>();
    private List<Fragment> mFragmentList = new ArrayList<>();

    public static ThreeMainFragment newInstance() {
        return new ThreeMainFragment();
    }

    @Override
    public int onSetLayoutId() {
        return R.layout.fra_main_three;
    }

    @Override
    public void initView() {
        radiobuttons.add(binding.radioButton1);
        radiobuttons.add(binding.radioButton2);
        // Fresh pages are used unless the loop below finds restored ones.
        dian = DianFragment.newInstance(1);
        dian2 = DianFragment.newInstance(2);
        // After a re-creation the pager shows the pages that the framework restored: take those.
        for (Fragment restored : mContext.getSupportFragmentManager().getFragments()) {
            if (restored instanceof DianFragment) {
                // The stored id decides the slot: id 1 becomes the first page, and any other id
                // becomes the second.
                if (restored.requireArguments().getInt("id") == 1) {
                    dian = (DianFragment) restored;
                } else {
                    dian2 = (DianFragment) restored;
                }
            }
        }
        mFragmentList.add(dian);
        mFragmentList.add(dian2);
        MainPager2Adapter adapter = new MainPager2Adapter(mContext, mFragmentList);
        // A limit of 2 keeps both pages alive, so dian and dian2 keep their views when the user
        // switches.
        binding.vp2Ping.setOffscreenPageLimit(radiobuttons.size());
        binding.vp2Ping.setAdapter(adapter);
    }

    @Override
    public void bindEvent() {
        binding.setOnClickListener(this::onClickCallback);
    }

    @Override
    public void onClickCallback(View v) {
        switch (v.getId()) {
            case R.id.radioButton1:
                // Only button clicks advance the data. For example, the second page, which starts
                // at 20 with 10 items, reads from 30 on its first click.
                dian.reData();
                binding.vp2Ping.setCurrentItem(0);
                break;
            case R.id.radioButton2:
                dian2.reData();
                binding.vp2Ping.setCurrentItem(1);
                break;
            case R.id.tv_three_more_all:
                skipAct(ReviewShowActivity.class);
                break;
        }

    }
}
