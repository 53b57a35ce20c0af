/* Stand-in for the base framework's privacy policy / user agreement page (own code written from
 * this app's calls). */
package com.viterbi.common.baseUi;

import android.os.Bundle;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

/** Extras: "type" (a PRIVACY name), "replayAppName", "replayCompanyName". */
public class UserPrivacyOrAgreementActivity extends AppCompatActivity {

    public enum PRIVACY { privacy, agreement }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        boolean privacy = PRIVACY.privacy.name().equals(getIntent().getStringExtra("type"));
        String app = getIntent().getStringExtra("replayAppName");
        String company = getIntent().getStringExtra("replayCompanyName");
        TextView text = new TextView(this);
        text.setTextSize(15);
        text.setText(privacy
                ? String.format("%2$s（以下简称“我们”）重视您的个人信息。您使用「%1$s」时，您选择的图片、视频和音频只在本机读取、处理和保存，"
                + "我们不会上传或向第三方提供。应用仅在您使用相应功能时申请存储和相机权限，您可以随时在系统设置中撤回。"
                + "如有疑问，可通过「%1$s」的意见反馈联系%2$s。", app, company)
                : String.format("欢迎使用「%1$s」。本协议是您与%2$s之间关于使用本应用的约定。您应仅处理自己有权使用的图片、视频和音频，"
                + "不得用于侵犯他人合法权益或违反法律法规的用途。在法律允许的范围内，%2$s不对因设备故障或您的操作造成的数据丢失承担责任。"
                + "使用「%1$s」即表示您同意本协议。", app, company));
        ScrollView scroll = new ScrollView(this);
        scroll.addView(text);
        Page.show(this, privacy ? "隐私政策" : "用户协议", scroll);
    }
}
