/*
 * Binding for the main screen: a ViewPager2 and four radio buttons, each found once by id. It
 * declares no click hook, so the owner attaches listeners to these views directly.
 */
package com.alsano.six.databinding;

import android.view.View;
import android.widget.RadioButton;

import androidx.annotation.NonNull;
import androidx.viewpager2.widget.ViewPager2;

import com.alsano.six.R;

public abstract class ActivityMainBinding extends LayoutBinding {
    @NonNull
    public final ViewPager2 mainPage;

    @NonNull
    public final RadioButton rbMy;

    @NonNull
    public final RadioButton rbOne;

    @NonNull
    public final RadioButton rbThree;

    @NonNull
    public final RadioButton rbTwo;

    /**
     * Each id must be present under root, or its field holds null.
     */
    protected ActivityMainBinding(Object component, View root) {
        super(component, root);
        mainPage = root.findViewById(R.id.main_page);
        rbMy = root.findViewById(R.id.rb_my);
        rbOne = root.findViewById(R.id.rb_one);
        rbThree = root.findViewById(R.id.rb_three);
        rbTwo = root.findViewById(R.id.rb_two);
    }
}
