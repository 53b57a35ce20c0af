/*
 * The settings tab. It has a switch bound to VTBEventMgr's personal-type setting and rows that
 * open the permission settings page, feedback, about, and the agreement and privacy documents.
 * onResume reports the tab as PAGE_TAB3 every time the page resumes, not only on first display.
 */
package com.alsano.six.ui.mime.main.fra;

import android.content.Intent;
import android.view.View;
import android.widget.CompoundButton;

import com.alsano.six.R;
import com.alsano.six.common.App;
import com.alsano.six.databinding.FraMainMyBinding;
import com.viterbi.basecore.EventStatConstant;
import com.viterbi.basecore.VTBEventMgr;
import com.viterbi.common.base.BaseFragment;
import com.viterbi.common.base.BasePresenter;
import com.viterbi.common.baseUi.AboutActivity;
import com.viterbi.common.baseUi.FeedbackActivity;
import com.viterbi.common.baseUi.UserPrivacyOrAgreementActivity;
import com.viterbi.common.utils.JumpPermissionManagement;

public class MyMainFragment extends BaseFragment<FraMainMyBinding, BasePresenter> {


    public static MyMainFragment newInstance() {
        return new MyMainFragment();
    }

    @Override
    public int onSetLayoutId() {
        return R.layout.fra_main_my;
    }

    @Override
    public void initView() {
        // The current value is read and applied before the listener is attached, so the initial
        // setChecked does not write the setting back.
        boolean isGxh = VTBEventMgr.getInstance().statEventPersonalType(getActivity());
        binding.stGxh.setChecked(isGxh);
        binding.stGxh.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // Each toggle stores the new value straight away through VTBEventMgr.
                VTBEventMgr.getInstance().statEventPersonalType(getActivity(), isChecked);
            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();
        VTBEventMgr.getInstance().statEventTab(getActivity(), EventStatConstant.PAGE_TAB3);
    }

    @Override
    public void bindEvent() {
        // The binding's click listener variable routes taps on the layout's rows to
        // onClickCallback.
        binding.setOnClickListener(this::onClickCallback);
    }

    @Override
    public void onClickCallback(View v) {
        switch (v.getId()) {
            case R.id.ll_yinsi_setting:
                // Opens the system permission page through JumpPermissionManagement.
                new JumpPermissionManagement(getActivity()).jumpPermissionPage();
                break;
            case R.id.ll_mine_message:
                skipAct(FeedbackActivity.class);
                break;
            case R.id.ll_mine_about_us:
                skipAct(AboutActivity.class);
                break;
            case R.id.ll_mine_tiaokuan:
                // Uses the same extras as the launcher dialog. The agreement type leaves out the
                // channel and app privacy extras that the privacy case adds.
                Intent xieyi = new Intent(getContext(), UserPrivacyOrAgreementActivity.class);
                xieyi.putExtra("type", UserPrivacyOrAgreementActivity.PRIVACY.agreement.name());
                xieyi.putExtra("replayCompanyName", "示例企业");
                xieyi.putExtra("replayAppName", "咪酷视频编辑");
                startActivity(xieyi);
                break;
            case R.id.ll_mine_yinsi:
                Intent yinsi = new Intent(getContext(), UserPrivacyOrAgreementActivity.class);
                yinsi.putExtra("type", UserPrivacyOrAgreementActivity.PRIVACY.privacy.name());
                yinsi.putExtra("replayCompanyName", "示例企业");
                yinsi.putExtra("replayAppName", "咪酷视频编辑");
                yinsi.putExtra("channelType", App.viterbi_app_channel);
                yinsi.putExtra("app_privacy", App.APP_PRIVACY);
                startActivity(yinsi);
                break;
        }
    }
}
