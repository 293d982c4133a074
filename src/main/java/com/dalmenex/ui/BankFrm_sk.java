package com.dalmenex.ui;

import android.support.v4.app.Fragment;

/** The bank-card page of CodePagerFrm. */
public class BankFrm_sk extends Fragment {
}
