package com.dalmenex;

import android.support.v7.app.AppCompatActivity;

/** The login screen that ConfigAct opens; its content is not part of this code. */
public class LoginAct extends AppCompatActivity {
}
