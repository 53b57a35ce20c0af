/*
 * Keeps an EditText from opening the soft keyboard on focus, or opens it on request. hideSoftInput
 * picks the focus method name for the running API level and calls it by reflection with false. It
 * falls back to the TYPE_NULL input type when no name applies or the call throws. showSoftInput
 * asks InputMethodManager to show the keyboard for the field with no flags.
 */
package com.alsano.six.utils;

import android.content.Context;
import android.os.Build;
import android.text.InputType;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

import java.lang.reflect.Method;

public class JokerKeyboardUtil {

    public static void hideSoftInput(EditText ed) {
        String methodName = null;
        int currentVersion = Build.VERSION.SDK_INT;
        // API 16 and above use one method name, API 14 and 15 another, and older levels leave
        // methodName null.
        if (currentVersion >= Build.VERSION_CODES.JELLY_BEAN) {  // 4.1
            methodName = "setShowSoftInputOnFocus";
        } else if (currentVersion >= Build.VERSION_CODES.ICE_CREAM_SANDWICH) {  // 4.0
            methodName = "setSoftInputShownOnFocus";
        }
        if (methodName == null) {
            // TYPE_NULL keeps the keyboard closed by also removing the field's text input type.
            ed.setInputType(InputType.TYPE_NULL);
        } else {
            Method setShowSoftInputOnFocus;
            try {
                // getMethod finds only public methods, including those inherited from TextView;
                // the false argument turns off showing the keyboard on focus.
                setShowSoftInputOnFocus = EditText.class.getMethod(methodName, boolean.class);
                setShowSoftInputOnFocus.setAccessible(true);
                setShowSoftInputOnFocus.invoke(ed, false);
            } catch (Exception e) {
                ed.setInputType(InputType.TYPE_NULL);
                e.printStackTrace();
            }
        }
    }


    public static void showSoftInput(EditText ed) {
        InputMethodManager imm = (InputMethodManager) ed
                .getContext()
                .getSystemService(
                        Context.INPUT_METHOD_SERVICE);
        // The cast assumes the context returns an InputMethodManager, and flag 0 asks for the
        // keyboard with no extra conditions.
        imm.showSoftInput(ed, 0);
    }
}
