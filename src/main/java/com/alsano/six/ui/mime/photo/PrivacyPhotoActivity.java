/*
 * Asks for the private album password, showing the hint passed in the "tishi" intent extra, and
 * compares the input with the value PrivacyActivity saved under "pwd". A match opens
 * PhotoShowActivity with type "privacy" and closes this screen. A mismatch only shows an error
 * toast, and the user can try again any number of times.
 */
package com.alsano.six.ui.mime.photo;

import android.app.Activity;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;

import com.alsano.six.R;
import com.alsano.six.databinding.ActivityPrivacyPhotoBinding;
import com.viterbi.common.base.BaseActivity;
import com.viterbi.common.base.BasePresenter;

public class PrivacyPhotoActivity extends BaseActivity<ActivityPrivacyPhotoBinding, BasePresenter> {
    private SharedPreferences sp;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setDataBindingLayout(R.layout.activity_privacy_photo);
    }

    @Override
    public void initView() {
        sp = getSharedPreferences("pwd", Activity.MODE_PRIVATE);
        String tishi = getIntent().getStringExtra("tishi");
        binding.tvTishi.setText(tishi);
    }

    @Override
    public void bindEvent() {
        binding.btnOk.setOnClickListener(this);
        binding.ivBack.setOnClickListener(this);
    }

    @Override
    public void onClickCallback(View v) {
        switch (v.getId()){
            case R.id.iv_back:
                finish();
                break;
            case R.id.btn_ok:
                String s = binding.etRePsw.getText().toString();
                // Exact string comparison with the stored password with no trimming, so an entry
                // with a trailing space counts as a different password.
                if(s.equals(sp.getString("pwd",""))){
                    Bundle bundle = new Bundle();
                    bundle.putString("type","privacy");
                    skipAct(PhotoShowActivity.class,bundle);
                    finish();
                }else {
                    showToast("密码错误");
                }
                break;
        }
    }
}
