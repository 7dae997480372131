/*
 * Switches an EditText between editable and read-only by toggling focus, long-press and input type
 * together: TYPE_NULL when disabled, plain text otherwise.
 */
package com.ixrizo.property.util;

import android.text.InputType;
import android.widget.EditText;

public class EditTextUtil {
    public static void setEditTextEnable(EditText editText,boolean isEnable){
        editText.setFocusable(isEnable);
        editText.setFocusableInTouchMode(isEnable);
        editText.setLongClickable(isEnable);
        editText.setInputType(isEnable ? InputType.TYPE_CLASS_TEXT : InputType.TYPE_NULL);
    }
}
