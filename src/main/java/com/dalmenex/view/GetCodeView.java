/*
 * Keeps its own 60 s CountDownTimer, so the button recovers whether or not the SMS request
 * succeeds.
 */
package com.dalmenex.view;

import android.content.Context;
import android.os.CountDownTimer;
import android.util.AttributeSet;
import android.widget.TextView;

/** The SMS code button: start() disables it and counts 60 seconds down, then restores its label. */
public class GetCodeView extends TextView {
    public GetCodeView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void start() {
        // Saved before the first tick replaces the text.
        final CharSequence label = getText();
        setEnabled(false);
        new CountDownTimer(60000, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                // Rounds up: 59 990 ms left shows "60s", 999 ms shows "1s".
                setText((millisUntilFinished + 999) / 1000 + "s");
            }

            @Override
            public void onFinish() {
                setText(label);
                setEnabled(true);
            }
        }.start();
    }
}
