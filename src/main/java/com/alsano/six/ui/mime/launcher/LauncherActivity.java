/*
 * Launch screen that holds start-up until the user has agreed to the privacy terms, then hands off
 * to the main screen. onCreate sets the layout, attaches a LauncherPresenter and runs
 * permissionsCheck. A user who has not agreed yet sees the consent dialog. A user who has agreed
 * goes straight to presenter.initWithPermissions. toMain, part of the view contract, initialises
 * VTBEventMgr with the app channel. When that reports initFinish, it runs the splash in
 * binding.container, and when the splash ends it starts MainActivity and finishes this activity.
 */
package com.alsano.six.ui.mime.launcher;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.alsano.six.R;
import com.alsano.six.common.App;
import com.alsano.six.databinding.ActivityLauncherBinding;
import com.alsano.six.ui.mime.main.MainActivity;
import com.viterbi.basecore.VTBEventMgr;
import com.viterbi.common.base.BaseActivity;
import com.viterbi.common.baseUi.UserPrivacyOrAgreementActivity;
import com.viterbi.common.utils.SharedPreferencesUtil;
import com.viterbi.common.widget.dialog.PermissionsDialog;

public class LauncherActivity extends BaseActivity<ActivityLauncherBinding, LauncherContract.Presenter> implements LauncherContract.View {


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setDataBindingLayout(R.layout.activity_launcher);

        // The presenter must exist before permissionsCheck runs, because both its else branch and
        // the dialog's onYes call presenter.initWithPermissions.
        createPresenter(new LauncherPresenter(this));
        permissionsCheck();
    }

    @Override
    public void initView() {

    }

    @Override
    public void bindEvent() {

    }

    private void start() {
        VTBEventMgr.getInstance().statEventSplash(this, binding.container, new VTBEventMgr.EventCallback() {
            @Override
            public void eventFinish() {
                Intent intent = new Intent(mContext, MainActivity.class);
                startActivity(intent);
                // Finishing removes the launcher from the back stack, so Back from the main screen
                // does not return to the splash.
                finish();
            }
        });
    }


    private void permissionsCheck() {
        // Only the stored agreement flag decides the branch, so the dialog comes back on every
        // launch until onYes stores true.
        if (!SharedPreferencesUtil.getArgeePrivacy(this)) {
            showPermissionsDialog();
        } else {
            //获取到基本权限进行初始化
            presenter.initWithPermissions();
        }
    }

    private void showPermissionsDialog() {
        PermissionsDialog permissionsDialog = new PermissionsDialog(this, new PermissionsDialog.Callback() {
            @Override
            public void onYes() {
                // The SDKs and the presenter are set up before the flag is saved. If the process
                // dies in between, the flag is still unset and the dialog simply appears again on
                // the next launch.
                App.getInstance().initThirdSdk();
                //获取到基本权限进行初始化
                presenter.initWithPermissions();
                //同意了协议则存值
                SharedPreferencesUtil.setArgeePrivacy(LauncherActivity.this, true);
            }

            @Override
            public void onNo() {
                // Declining leaves the app altogether rather than continuing without consent.
                App.getInstance().exit();
            }

            @Override
            public void onYinsi() {
                // Opens the shared document screen with type privacy, adding the channel and app
                // privacy extras that onXieyi does not send.
                Intent yinsi = new Intent(LauncherActivity.this, UserPrivacyOrAgreementActivity.class);
                yinsi.putExtra("type", UserPrivacyOrAgreementActivity.PRIVACY.privacy.name());
                yinsi.putExtra("replayCompanyName", "示例企业");
                yinsi.putExtra("replayAppName", "咪酷视频编辑");
                yinsi.putExtra("channelType", App.viterbi_app_channel);
                yinsi.putExtra("app_privacy", App.APP_PRIVACY);
                startActivity(yinsi);
            }

            @Override
            public void onXieyi() {
                Intent xieyi = new Intent(LauncherActivity.this, UserPrivacyOrAgreementActivity.class);
                xieyi.putExtra("type", UserPrivacyOrAgreementActivity.PRIVACY.agreement.name());
                xieyi.putExtra("replayCompanyName", "示例企业");
                xieyi.putExtra("replayAppName", "咪酷视频编辑");
                startActivity(xieyi);
            }
        });
        // Skips showing the dialog when the activity is already finishing, since there would be no
        // live window to attach it to.
        if (!mContext.isFinishing()) {
            permissionsDialog.show();
        }
    }




    @Override
    public void onClickCallback(android.view.View v) {

    }

    @Override
    public void hideLoading() {
        hideLoadingDialog();
    }

    @Override
    public void toMain() {
        VTBEventMgr.getInstance().init(this, App.viterbi_app_channel ,new VTBEventMgr.VTBCoreInitCallback() {
            @Override
            public void initFinish() {
                start();
            }
        });
    }
}
