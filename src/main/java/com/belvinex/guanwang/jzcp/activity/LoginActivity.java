/*
 * Handles the login screen. initData loads a stored phone and password from preferences, and a
 * login tap checks the typed values against a built-in account first and then against the stored
 * pair. On a match it sets the isLogin flag and the name preference, then finishes the screen. A
 * login tap within four seconds of the last accepted one is rejected, and the register link opens
 * RegisterActivity in place of this screen.
 */
package com.belvinex.guanwang.jzcp.activity;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.app.itssky.mylibrary.base.BaseActivity;
import com.app.itssky.mylibrary.utils.PrefUtils;
import com.app.itssky.mylibrary.utils.ToolbarHelper;
import com.belvinex.guanwang.jzcp.R;

/**
 * 用户登录
 */

public class LoginActivity extends BaseActivity implements View.OnClickListener {

    private Button mBtLogin;
    private EditText mEtPhoneNum;
    private EditText mEtPassword;
    private ImageView mClose;
    private TextView mTv_register;
     /**
      * Read from the "phone" and "pwd" preferences in initData, with an empty-string default when
      * the key is absent.
      */
     private String mRxPhone;
    private String mRxPwd;
    private boolean mIsLogin;

    @Override
    protected int setLayout() {
        return R.layout.activity_login;
    }


    @Override
    public void initView() {
        mClose = findViewById(R.id.iv_close);
        mEtPhoneNum = findViewById(R.id.et_phone);
        mEtPassword = findViewById(R.id.et_password);

        mTv_register = findViewById(R.id.tv_register);
        mBtLogin = findViewById(R.id.bt_login);
        mBtLogin.setOnClickListener(this);
        mTv_register.setOnClickListener(this);
        mClose.setOnClickListener(this);
    }

    @Override
    protected void initListener() {

    }

    @Override
    protected void initData() {

        mRxPhone = PrefUtils.getString(this, "phone", "");
        mRxPwd = PrefUtils.getString(this, "pwd", "");


    }

    @Override
    protected void initToolbar(ToolbarHelper toolbarHelper) {

    }


    /**
     * Time of the last accepted login tap. Starting at 0 lets the first tap through.
     */
    private long lastClickTime = 0;

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_register:
                Intent intent = new Intent(this, RegisterActivity.class);
                startActivity(intent);
                // Finishing here drops the login screen once registration opens.
                finish();
                break;

            case R.id.bt_login:

                long currentTime = System.currentTimeMillis();
                // Throttles login. A tap 3 s after the last accepted one only shows the warning,
                // while a tap 5 s after is processed and becomes the new reference time.
                if (currentTime - lastClickTime > 4 * 1000) {
                    lastClickTime = currentTime;

                    String phone = mEtPhoneNum.getText().toString();
                    String pwd = mEtPassword.getText().toString();

                    // The account is checked before the password, so only one prompt appears per
                    // tap.
                    if (TextUtils.isEmpty(phone)) {
                        Toast.makeText(this, "请输入账号", Toast.LENGTH_LONG).show();
                    } else if (TextUtils.isEmpty(pwd)) {
                        Toast.makeText(this, "请输入密码", Toast.LENGTH_LONG).show();

                    } else if (phone.equals("13800000000") && pwd.equals("PASSWORD_PLACEHOLDER")) {

                        PrefUtils.putBoolean(this, "isLogin", true);
                        PrefUtils.putString(this, "name", "13800000000");
                        Toast.makeText(this, "登录成功", Toast.LENGTH_LONG).show();
                        finish();
                    } else if (phone.equals(mRxPhone) && pwd.equals(mRxPwd)) {

                        // Both success branches store the same two preferences and differ only in
                        // the name saved.
                        PrefUtils.putBoolean(this, "isLogin", true);
                        PrefUtils.putString(this, "name", mRxPhone);
                        Toast.makeText(this, "登录成功", Toast.LENGTH_LONG).show();
                        finish();

                    } else {
                        // A failed match still counts as an accepted tap, so the next try has to
                        // wait four seconds.
                        Toast.makeText(this, "您输入的账号密码有误,请确认后重新输入", Toast.LENGTH_LONG).show();
                    }

                } else {
                    Toast.makeText(this, "请勿多次点击", Toast.LENGTH_LONG).show();
                }


                break;

            case R.id.iv_close:
                finish();
                break;

        }
    }
}
