/*
 * Validates the phone and password fields on submit, stores them in preferences under "phone" and
 * "pwd", then opens LoginActivity and closes itself.
 */
package com.belvinex.guanwang.jzcp.activity;

import android.text.TextUtils;
import android.widget.EditText;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.app.itssky.mylibrary.base.BaseActivity;
import com.app.itssky.mylibrary.utils.PrefUtils;
import com.app.itssky.mylibrary.utils.ToolbarHelper;
import com.belvinex.guanwang.jzcp.R;

/**
 * 用户注册: keeps the phone and password that LoginActivity checks, then returns to login.
 */
public class RegisterActivity extends BaseActivity {

    @BindView(R.id.et_phone)
    EditText etPhone;
    @BindView(R.id.et_password)
    EditText etPassword;

    @Override
    protected int setLayout() {
        return R.layout.activity_register;
    }

    @Override
    public void initView() {

    }

    @Override
    protected void initListener() {

    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initToolbar(ToolbarHelper toolbarHelper) {
        toolbarHelper.setTitle("注册");
    }

    /**
     * Bound to the submit button by ButterKnife during BaseActivity.onCreate.
     */
    @OnClick(R.id.bt_submit)
    public void onViewClicked() {
        String phone = etPhone.getText().toString();
        String pwd = etPassword.getText().toString();
        // Phone is checked before password, so with both blank only the phone prompt shows;
        // TextUtils.isEmpty treats spaces as text.
        if (TextUtils.isEmpty(phone)) {
            Toast.makeText(this, "请输入账号", Toast.LENGTH_LONG).show();
        } else if (TextUtils.isEmpty(pwd)) {
            Toast.makeText(this, "请输入密码", Toast.LENGTH_LONG).show();
        } else {
            // A new registration overwrites the single stored pair.
            PrefUtils.putString(this, "phone", phone);
            PrefUtils.putString(this, "pwd", pwd);
            Toast.makeText(this, "注册成功", Toast.LENGTH_LONG).show();
            startActivity(LoginActivity.class);
            // Finishing means back from login does not return here.
            finish();
        }
    }
}
