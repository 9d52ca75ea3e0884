/*
 * Collects feedback text. The submit button trims the input and asks for text when it is empty;
 * otherwise it thanks the user and closes the screen.
 */
package com.belvinex.guanwang.jzcp.activity;

import android.text.TextUtils;
import android.widget.Button;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.OnClick;

import com.app.itssky.mylibrary.base.BaseActivity;
import com.app.itssky.mylibrary.utils.SingleToast;
import com.app.itssky.mylibrary.utils.ToolbarHelper;
import com.app.itssky.mylibrary.views.XToast;
import com.belvinex.guanwang.jzcp.R;

public class YiJianActivity extends BaseActivity {


    @BindView(R.id.et_idea)
    EditText etIdea;
    @BindView(R.id.bt_submit)
    Button btSubmit;

    @Override
    protected int setLayout() {
        return R.layout.activity_yi_jian;
    }

    @Override
    public void initView() {

    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initListener() {

    }

    @Override
    protected void initToolbar(ToolbarHelper mToolbarHelper) {
        mToolbarHelper.setTitle("意见反馈");
    }

    /**
     * 意见提交
     */
    @OnClick(R.id.bt_submit)
    public void onViewClicked() {
        String suggestion = etIdea.getText().toString().trim();
        // Whitespace-only input counts as empty after the trim. In that case two toasts,
        // SingleToast and XToast, both show the prompt and the screen stays open.
        if (TextUtils.isEmpty(suggestion)) {
            SingleToast.toast(getBaseContext(), "请输入投诉或建议");
            XToast.info("请输入投诉或建议");
        } else {
            XToast.success("感谢您的反馈!");
            finish();
        }
    }
}
