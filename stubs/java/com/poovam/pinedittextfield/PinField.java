/*
 * Stand-in for the PIN field library com.poovam.pinedittextfield (no registry serves it): an EditText
 * for a fixed number of digits (4) that tells its listener once all of them are entered. Only the
 * members the app calls.
 */
package com.poovam.pinedittextfield;

import android.content.Context;
import android.text.Editable;
import android.text.InputFilter;
import android.text.InputType;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.Gravity;

import androidx.appcompat.widget.AppCompatEditText;

public class PinField extends AppCompatEditText {

    /** Called with the whole text once every field holds a digit; true takes the focus away. */
    public interface OnTextCompleteListener {
        boolean onTextComplete(String enteredText);
    }

    private static final int NO_OF_FIELDS = 4;

    private OnTextCompleteListener onTextCompleteListener;

    public PinField(Context context) {
        this(context, null);
    }

    public PinField(Context context, AttributeSet attrs) {
        super(context, attrs);
        setInputType(InputType.TYPE_CLASS_NUMBER);
        setFilters(new InputFilter[]{new InputFilter.LengthFilter(NO_OF_FIELDS)});
        setGravity(Gravity.CENTER);
        setLetterSpacing(1f);
        addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                if (s.length() == NO_OF_FIELDS && onTextCompleteListener != null
                        && onTextCompleteListener.onTextComplete(s.toString())) {
                    clearFocus();
                }
            }
        });
    }

    public void setOnTextCompleteListener(OnTextCompleteListener listener) {
        onTextCompleteListener = listener;
    }
}
