/*
 * Lets the user set the private album password and a hint, stored in the "pwd" shared preferences
 * file under the keys "pwd" and "tishi". After a valid entry it opens PhotoShowActivity with type
 * "privacy" and closes itself. PrivacyPhotoActivity later checks entered passwords against the
 * same stored value.
 */
package com.alsano.six.ui.mime.photo;

import android.app.Activity;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;

import com.alsano.six.R;
import com.alsano.six.databinding.ActivityPrivacyBinding;
import com.viterbi.common.base.BaseActivity;
import com.viterbi.common.base.BasePresenter;

public class PrivacyActivity extends BaseActivity<ActivityPrivacyBinding, BasePresenter> {
    private SharedPreferences sp;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setDataBindingLayout(R.layout.activity_privacy);
    }

    @Override
    public void initView() {
        sp = getSharedPreferences("pwd", Activity.MODE_PRIVATE);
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
                savePsw();
                break;
        }
    }

    private void savePsw(){
        String psw = binding.etPsw.getText().toString();
        String rePsw = binding.etRePsw.getText().toString();
        String tishi = binding.etTishi.getText().toString();
        // Rejects a password shorter than four characters, or an empty hint, before the two
        // entries are compared. For example, "123" fails here, while "1234" with a hint goes on to
        // the match check.
        if(psw.length()<4||tishi.length()<=0){
            showToast("密码不能少于四位或提示不能为空");
            return;
        }
        if(psw.equals(rePsw)){
            SharedPreferences.Editor editor = sp.edit();
            editor.putString("pwd",psw);
            editor.putString("tishi",tishi);
            // commit writes synchronously, so the new password is stored before the album opens.
            editor.commit();
            Bundle bundle = new Bundle();
            bundle.putString("type","privacy");
            skipAct(PhotoShowActivity.class,bundle);
            // finish removes this screen, so going back from the album does not return to password
            // setup.
            finish();
        }else {
            showToast("两次密码不一致");
        }
    }
}
