/*
 * Hosts the app's four tab fragments in a ViewPager2 behind a row of radio buttons. initView
 * builds the fragment list and the button list in the same order, so index n is both page n and
 * button n. The page callback checks the button for the selected page, and the shared
 * checked-change listener moves the pager when the user checks a button. onCreate only sets the
 * layout, and all wiring happens in initView.
 */
package com.alsano.six.ui.mime.main;

import android.os.Bundle;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.RadioButton;

import androidx.fragment.app.Fragment;
import androidx.viewpager2.widget.ViewPager2;

import com.alsano.six.R;
import com.alsano.six.databinding.ActivityMainBinding;
import com.alsano.six.ui.adapter.MainPager2Adapter;
import com.alsano.six.ui.mime.main.fra.MyMainFragment;
import com.alsano.six.ui.mime.main.fra.OneMainFragment;
import com.alsano.six.ui.mime.main.fra.ThreeMainFragment;
import com.alsano.six.ui.mime.main.fra.TwoMainFragment;
import com.viterbi.basecore.VTBEventMgr;
import com.viterbi.common.base.BaseActivity;

import java.util.ArrayList;
import java.util.List;

/**
 * Main screen with four tabs. The ViewPager2 and the radio buttons are kept in sync in both
 * directions.
 */
public class MainActivity extends BaseActivity<ActivityMainBinding, MainContract.Presenter> implements MainContract.View {

    /**
     * Indexed by page position in onPageSelected, so it must hold one button for every page the
     * adapter serves, or get(position) would go out of range.
     */
    List<RadioButton> radiobuttons = new ArrayList<>();
    List<Fragment> mFragmentList = new ArrayList<>();
    MainPager2Adapter adapter;

    private OneMainFragment oneFra;
    private TwoMainFragment twoFra;
    private ThreeMainFragment threeFra;
    private MyMainFragment myFra;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setDataBindingLayout(R.layout.activity_main);
    }

    @Override
    public void initView() {

        oneFra = OneMainFragment.newInstance();
        twoFra = TwoMainFragment.newInstance();
        threeFra = ThreeMainFragment.newInstance();
        myFra = MyMainFragment.newInstance();

        // The insertion order here defines the page order, and it must match the id-to-page
        // mapping in onCheckedChangeListener.
        mFragmentList.add(oneFra);
        mFragmentList.add(twoFra);
        mFragmentList.add(threeFra);
        mFragmentList.add(myFra);

        radiobuttons.add(binding.rbOne);
        radiobuttons.add(binding.rbTwo);
        radiobuttons.add(binding.rbThree);
        radiobuttons.add(binding.rbMy);

        adapter = new MainPager2Adapter(mContext, mFragmentList);
        // The limit equals the tab count (4), so every page stays alive when switching tabs.
        binding.mainPage.setOffscreenPageLimit(radiobuttons.size());
        binding.mainPage.setAdapter(adapter);
        binding.mainPage.registerOnPageChangeCallback(new ViewPager2.OnPageChangeCallback() {
            @Override
            public void onPageSelected(int position) {
                // The listener is removed while the button is checked in code, so the check does
                // not call setCurrentItem back into the pager, and then it is restored. For
                // example, swiping to page 2 quietly checks rb_three.
                RadioButton radioButton = radiobuttons.get(position);
                radioButton.setOnCheckedChangeListener(null);
                radioButton.setChecked(true);
                radioButton.setOnCheckedChangeListener(onCheckedChangeListener);
            }
        });
        // All four buttons share one listener, which tells them apart by view id.
        binding.rbOne.setOnCheckedChangeListener(onCheckedChangeListener);
        binding.rbTwo.setOnCheckedChangeListener(onCheckedChangeListener);
        binding.rbThree.setOnCheckedChangeListener(onCheckedChangeListener);
        binding.rbMy.setOnCheckedChangeListener(onCheckedChangeListener);

        // Reports the first-screen event to VTBEventMgr each time initView runs.
        VTBEventMgr.getInstance().statEventFirst(this);
    }


    /**
     * Acts only on the newly checked button, since its group peers also fire with false. The ids
     * map to pages 0 to 3, in fragment order.
     */
    private final CompoundButton.OnCheckedChangeListener onCheckedChangeListener = new CompoundButton.OnCheckedChangeListener() {
        @Override
        public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
            if (isChecked) {
                // Ids outside the four cases are ignored and leave the pager where it is.
                switch (buttonView.getId()) {
                    case R.id.rb_one:
                        binding.mainPage.setCurrentItem(0);
                        break;
                    case R.id.rb_two:
                        binding.mainPage.setCurrentItem(1);
                        break;
                    case R.id.rb_three:
                        binding.mainPage.setCurrentItem(2);
                        break;
                    case R.id.rb_my:
                        binding.mainPage.setCurrentItem(3);
                        break;
                }
            }
        }
    };


    @Override
    public void bindEvent() {

    }

    @Override
    public void networkstateChange(boolean isNetWorkAvailable) {

    }

    @Override
    public void onClickCallback(View v) {

    }

    @Override
    public void hideLoading() {
        hideLoadingDialog();
    }
}
