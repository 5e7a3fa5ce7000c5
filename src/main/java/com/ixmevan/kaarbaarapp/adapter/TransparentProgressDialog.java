/*
 * The transparent window background leaves only the ProgressBar visible, and setCancelable(false)
 * stops Back from dismissing it, so whoever shows the dialog must dismiss it.
 */
package com.ixmevan.kaarbaarapp.adapter;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.widget.ProgressBar;

/**
 * A borderless dialog showing only a spinning progress indicator.
 */
public class TransparentProgressDialog extends Dialog {

    public TransparentProgressDialog(Context context) {
        super(context);
        getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        setCancelable(false);
        setContentView(new ProgressBar(context));
    }
}
