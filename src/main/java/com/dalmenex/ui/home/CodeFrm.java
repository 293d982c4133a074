package com.dalmenex.ui.home;

import android.support.v4.app.Fragment;

/** The payment-code page of CodePagerFrm. */
public class CodeFrm extends Fragment {
}
