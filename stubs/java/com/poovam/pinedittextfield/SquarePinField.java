/*
 * Stand-in for com.poovam.pinedittextfield.SquarePinField (PIN field library, no registry serves it):
 * the PinField that the OTP screens place in their layouts.
 */
package com.poovam.pinedittextfield;

import android.content.Context;
import android.util.AttributeSet;

public class SquarePinField extends PinField {

    public SquarePinField(Context context) {
        super(context);
    }

    public SquarePinField(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
