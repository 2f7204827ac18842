/*
 * Screen for editing one text field of the cached user: the nickname when type is 0, the interest
 * text for any other type. onCreate binds views and sets up the title bar. initData then loads the
 * user from Cookie and sets the hint, the starting text and a length filter for the chosen mode.
 * On save, onOkButtonClick sends the trimmed text through UserEditOperator. A successful reply
 * writes the new value into the cached user, stores it back in Cookie and closes the screen with
 * RESULT_OK a second later. The nested filter applies the lower of two length limits once Chinese
 * characters appear.
 */
package com.fenrofen.bcwmall.ui.activity;

import android.os.Bundle;
import android.text.InputFilter;
import android.text.Spanned;
import android.text.TextUtils;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.miverio.tools.loading.LoadingLayout;
import com.miverio.tools.utils.KeyboardUtil;
import com.fenrofen.bcwmall.R;
import com.fenrofen.bcwmall.api.php.UserEditOperator;
import com.fenrofen.bcwmall.entity.UserInfoEntry;
import com.fenrofen.bcwmall.router.RouterExtras;
import com.fenrofen.bcwmall.ui.base.BaseImmersionBarActivity;
import com.fenrofen.bcwmall.utils.CommonUtil;
import com.fenrofen.bcwmall.utils.Cookie;
import com.fenrofen.bcwmall.utils.TitleUtil;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * 修改昵称、兴趣
 */
@Route(path = "/bcwmall/modifyContent",extras = RouterExtras.EXTRA_LOGIN)
public class ModifyContentActivity extends BaseImmersionBarActivity {
    @BindView(R.id.loading_layout)
    LoadingLayout loadingLayout;
    @BindView(R.id.et_content)
    EditText etContent;
    /**
     * Read from the "type" extra by ARouter injection; 0 means nickname and every other value
     * means interest, in both initData and onOkButtonClick.
     */
    @Autowired
    int type;
    /**
     * Cached user record; it is edited in place and written back through Cookie only after a
     * successful request.
     */
    private UserInfoEntry user;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_modify_content);
        ButterKnife.bind(this);
        initTitle();
        initData();
        loadingLayout.showContentView();
    }

    private void initTitle() {
        TitleUtil.setBack(this);
        TitleUtil.setOkText(this, R.string.action_save);
    }

    private void initData() {
        user = Cookie.getInstance().get();
        if (type == 0) {
            TitleUtil.setTitle(this, R.string.title_modify_nick);
            etContent.setHint(R.string.hint_type_nick);
            etContent.setText(user.getNick());
            // Installed after setText, so the loaded nickname is not cut. The limit is 12 chars
            // while there is no Chinese and 6 once Chinese is present; the constructor takes the
            // no-Chinese limit first.
            etContent.setFilters(new InputFilter[]{new SizeFilterWithTextAndLetter(12, 6)});
        } else {
            TitleUtil.setTitle(this, R.string.title_modify_interest);
            etContent.setHint(R.string.hint_type_interest);
            etContent.setText(user.getInterest());
            // Same rule for interest: 100 chars without Chinese, 50 with it.
            etContent.setFilters(new InputFilter[]{new SizeFilterWithTextAndLetter(100, 50)});
        }
    }

    @Override
    public void onOkButtonClick() {
        final String content = etContent.getText().toString().trim();
        // Empty or whitespace-only input is rejected and the field's hint is shown as the message,
        // so no request is sent.
        if (TextUtils.isEmpty(content)) {
            CommonUtil.showToast(this, etContent.getHint().toString());
            return;
        }
        KeyboardUtil keyboardUtil = KeyboardUtil.getInstance();
        keyboardUtil.hideKeyboard(this);
        // The loading view covers the form until the callback restores the content in either
        // outcome.
        loadingLayout.showLoadingView();
        UserEditOperator operator = new UserEditOperator(this);
        if (type == 0) {
            operator.setNickParam(content);
        } else {
            operator.setInterestParam(content);
        }
        operator.onReq((success, result) -> {
            loadingLayout.showContentView();
            if (success) {
                CommonUtil.showToast(this, R.string.msg_edit_ok);
                if (type == 0) {
                    user.setNick(content);
                } else {
                    user.setInterest(content);
                }
                // Persist the updated record so later reads from Cookie return the new value.
                Cookie.getInstance().set(user);
                // The result and exit are posted 1000 ms later through the inherited handler, so
                // the success toast appears while this screen is still open.
                handler.postDelayed(() -> {
                    setResult(RESULT_OK);
                    onBackPressed();
                }, 1000);
            } else {
                // On failure the screen stays open with the input kept, and the result text is
                // shown as the message.
                CommonUtil.showToast(this, result.toString());
            }
        });
    }

    /**
     * Length filter with two limits: onlyLetterLength applies while the text has no Chinese
     * (U+4E00 to U+9FA5), and normalLength applies once it has.
     */
    private static class SizeFilterWithTextAndLetter implements InputFilter {
        private boolean hasChinese;
        private int mMaxLength;
        Pattern pattern = Pattern.compile("[\u4E00-\u9FA5]+");
        Matcher matcher;

        private int normalLength;
        private int onlyLetterLength;

        private SizeFilterWithTextAndLetter(int notHasLetterMaxLength, int hasLetterMaxLength) {
            normalLength = hasLetterMaxLength;
            onlyLetterLength = notHasLetterMaxLength;
        }

        @Override
        public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
            // Detection runs only while no Chinese has been seen. hasChinese is never cleared, so
            // the lower limit stays for the life of the filter.
            if (!hasChinese) {
                // Once dest alone reaches normalLength, only dest is scanned. If it has no
                // Chinese, the higher limit is chosen and the check below then rejects any Chinese
                // insert. Example for nick: with 6 Latin letters already typed, typing 你 returns
                // "".
                if (dest.length() >= normalLength) {
                    matcher = pattern.matcher(dest.toString());
                } else {
                    // Scan the inserted source followed by dest, cut to normalLength chars; a
                    // Chinese char past that cut is not seen here.
                    String text = source.toString() + dest.toString();
                    if (text.length() >= normalLength) {
                        text = text.substring(0, normalLength);
                    }
                    matcher = pattern.matcher(text);
                }
                hasChinese = matcher.find();
                mMaxLength = hasChinese ? normalLength : onlyLetterLength;
            }
            // Under the no-Chinese limit, an insert that contains any Chinese is dropped whole.
            if (mMaxLength == onlyLetterLength) {
                matcher = pattern.matcher(source);
                if (matcher.find()) return "";
            }
            // keep is the number of chars still allowed after the replaced range is removed.
            // Example: with limit 6 and dest "ab你" (3 chars), pasting 5 chars with nothing
            // replaced gives keep 3, so only the first 3 are inserted.
            int keep = mMaxLength - (dest.length() - (dend - dstart));
            if (keep <= 0) {
                return "";
            } else if (keep >= end - start) {
                return null; // keep original
            } else {
                keep += start;
                // Don't end on a high surrogate, since that would split a surrogate pair; if
                // dropping it leaves nothing, insert nothing.
                if (Character.isHighSurrogate(source.charAt(keep - 1))) {
                    --keep;
                    if (keep == start) {
                        return "";
                    }
                }
                return source.subSequence(start, keep);
            }
        }
    }
}
