package com.dalmenex.ui;

import android.support.v7.app.AppCompatActivity;

/** The bind-account screen that ChangeZjPwdAct2 opens with extra "account"; its content is not part of this code. */
public class BindAccountAct extends AppCompatActivity {
}
