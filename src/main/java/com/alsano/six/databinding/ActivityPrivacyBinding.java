/*
 * Binding for a screen with three text inputs, an OK button and a back image, each found once by
 * id. It wires no clicks, so the owner sets listeners and reads the inputs through these fields.
 */
package com.alsano.six.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.annotation.NonNull;

import com.alsano.six.R;

public abstract class ActivityPrivacyBinding extends LayoutBinding {
    @NonNull
    public final Button btnOk;

    @NonNull
    public final EditText etPsw;

    @NonNull
    public final EditText etRePsw;

    @NonNull
    public final EditText etTishi;

    @NonNull
    public final ImageView ivBack;

    /**
     * These lookups assume every id is in this layout.
     */
    protected ActivityPrivacyBinding(Object component, View root) {
        super(component, root);
        btnOk = root.findViewById(R.id.btn_ok);
        etPsw = root.findViewById(R.id.et_psw);
        etRePsw = root.findViewById(R.id.et_re_psw);
        etTishi = root.findViewById(R.id.et_tishi);
        ivBack = root.findViewById(R.id.iv_back);
    }
}
