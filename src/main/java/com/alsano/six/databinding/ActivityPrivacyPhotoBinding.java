/*
 * Binding for a screen with one text input, an OK button, a back image and a text view, each found
 * once by id. It wires no clicks, so the owner sets listeners on these fields.
 */
package com.alsano.six.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.alsano.six.R;

public abstract class ActivityPrivacyPhotoBinding extends LayoutBinding {
    @NonNull
    public final Button btnOk;

    @NonNull
    public final EditText etRePsw;

    @NonNull
    public final ImageView ivBack;

    @NonNull
    public final TextView tvTishi;

    protected ActivityPrivacyPhotoBinding(Object component, View root) {
        super(component, root);
        btnOk = root.findViewById(R.id.btn_ok);
        etRePsw = root.findViewById(R.id.et_re_psw);
        ivBack = root.findViewById(R.id.iv_back);
        tvTishi = root.findViewById(R.id.tv_tishi);
    }
}
