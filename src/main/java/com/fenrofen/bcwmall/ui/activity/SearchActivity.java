/*
 * Runs the search screen: a text field, a flow of hot words fetched from the server, and a flow of
 * recent searches kept by LocalDataUtil. Submitting from the keyboard, tapping a hot word and
 * tapping a history word each save the word to history. Each then either opens the word's URL
 * through ActionUtil or opens the goods list with the word. Hot words are cached locally so that
 * typed and history words matching one can pick up its URL. Typing hides both word sections, and
 * clearing the field shows them again and reloads history.
 */
package com.fenrofen.bcwmall.ui.activity;

import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.miverio.tools.utils.DensityUtils;
import com.miverio.tools.utils.KeyboardUtil;
import com.fenrofen.bcwmall.App;
import com.fenrofen.bcwmall.R;
import com.fenrofen.bcwmall.api.php.GoodsWordsOperator;
import com.fenrofen.bcwmall.entity.WordsEntry;
import com.fenrofen.bcwmall.router.RouterExtras;
import com.fenrofen.bcwmall.ui.base.BaseImmersionBarActivity;
import com.fenrofen.bcwmall.utils.ActionUtil;
import com.fenrofen.bcwmall.utils.CommonUtil;
import com.fenrofen.bcwmall.utils.LocalDataUtil;
import com.fenrofen.bcwmall.widget.pop.MessagePop;
import com.wefika.flowlayout.FlowLayout;

import java.util.ArrayList;

/**
 * 搜索页
 */
@Route(path = "/bcwmall/search", extras = RouterExtras.EXTRA_COMMON)
public class SearchActivity extends BaseImmersionBarActivity {

    @BindView(R.id.et_search)
    EditText etSearch;
    @BindView(R.id.flow_hot)
    FlowLayout flowHot;
    @BindView(R.id.flow_history)
    FlowLayout flowHistory;
    @BindView(R.id.ll_recent_search)
    LinearLayout llRecentSearch;
    @BindView(R.id.ll_hot_search)
    LinearLayout llHotSearch;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_search);
        ButterKnife.bind(this);
        initView();
    }

    private void initView() {
        getGoodsWords();
        // The hint shows the default search word stored in shared preferences, if any. It is also
        // the text searched when the field is submitted empty.
        if (!TextUtils.isEmpty(App.mSharePref.getSharePrefString("default_search_words", ""))) {

            etSearch.setHint(App.mSharePref.getSharePrefString("default_search_words", ""));
        }

        etSearch.setOnEditorActionListener((v, actionId, event) -> {

            // Only the keyboard's search action is handled; any other action returns false and
            // gets the default handling.
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                if (v.getText() != null && !TextUtils.isEmpty(v.getText().toString().trim())) {
                    WordsEntry wordsEntry = new WordsEntry();
                    wordsEntry.setWord(v.getText().toString().trim());
                    // Looks for a cached hot word that equals the trimmed text exactly. A match
                    // lends its URL, so typing a hot word behaves like tapping it.
                    ArrayList<WordsEntry> hotwordList = LocalDataUtil.getHotwordList(this);
                    for (WordsEntry word : hotwordList) {
                        if (word.getWord().equals(wordsEntry.getWord())) {
                            wordsEntry.setUrl(word.getUrl());
                            break;
                        }
                    }
                    // History is saved before navigating, on both the URL path and the plain
                    // search path.
                    LocalDataUtil.saveHistoryWords(wordsEntry);
                    if (TextUtils.isEmpty(wordsEntry.getUrl())) {
                        // The untrimmed text is what gets searched. Trimming is only used for the
                        // emptiness check, the history entry and the hot-word match.
                        searchWords(v.getText().toString());
                    } else {
                        ActionUtil.go(this, wordsEntry.getUrl());
                    }

                } else if (v.getHint() != null && !TextUtils.isEmpty(v.getHint().toString().trim())) {
                    // An empty field searches the hint text instead, without saving it to history
                    // or checking the hot words.
                    searchWords(v.getHint().toString());
                } else {
                    CommonUtil.showToast(this, R.string.please_type_content);
                    // Returns true to consume the action after the toast.
                    return true;
                }

            }
            return false;
        });

        etSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {

                // Any typed text hides both word sections and the hint. An empty field shows them
                // again, re-reads history and restores the default hint.
                if (s.toString().length() > 0) {
                    llRecentSearch.setVisibility(View.GONE);
                    llHotSearch.setVisibility(View.GONE);
                    etSearch.setHint("");
                } else {
                    llRecentSearch.setVisibility(View.VISIBLE);
                    llHotSearch.setVisibility(View.VISIBLE);
                    getHistoryWords();
                    etSearch.setHint(App.mSharePref.getSharePrefString("default_search_words", ""));
                }
            }
        });

    }

    private void getGoodsWords() {
        GoodsWordsOperator goodsWordsOperator = new GoodsWordsOperator(this);
        goodsWordsOperator.onReq((success, result) -> {
            if (success) {
                ArrayList<WordsEntry> wordsString = goodsWordsOperator.getWordsString();
                // Only a non-empty list replaces the local hot-word cache, so an empty fetch keeps
                // the previous cache for URL lookups.
                if (wordsString != null && !wordsString.isEmpty()) {
                    LocalDataUtil.storeHotwordList(this, wordsString);
                }

                addHotWords(wordsString != null ? wordsString : new ArrayList<>());

            } else {
                // A failed request still calls addHotWords with an empty list, which clears the
                // hot-word flow.
                addHotWords(new ArrayList<>());
            }
        });
    }

    private void addHotWords(ArrayList<WordsEntry> list) {
        // Cleared first so each call shows exactly the given list, with no views left over from an
        // earlier call.
        flowHot.removeAllViews();
        for (WordsEntry entry : list) {
            TextView view = (TextView) getLayoutInflater().inflate(R.layout.item_search_word, flowHot, false);
            FlowLayout.LayoutParams layoutParams = new FlowLayout.LayoutParams(FlowLayout.LayoutParams.WRAP_CONTENT, FlowLayout.LayoutParams.WRAP_CONTENT);
            // Sets a 6 dp margin on every side, converted to pixels for this device.
            int padding = DensityUtils.dip2px(getApplicationContext(), 6);
            layoutParams.setMargins(padding, padding, padding, padding);
            view.setLayoutParams(layoutParams);
            view.setText(entry.getWord());
            // Only entries whose color string passes CommonUtil.isColor get custom styling: that
            // text color and a 0.8 dp border in the same color. Other entries keep the layout's
            // style. The background is cast to GradientDrawable, so item_search_word must use a
            // shape background.
            if (CommonUtil.isColor(entry.getColor())){
                GradientDrawable background = (GradientDrawable) view.getBackground();
                // If parsing throws, the exception is only logged and the word keeps the styling
                // applied so far.
                try {
                    view.setTextColor(Color.parseColor(entry.getColor()));
                    background.setStroke(DensityUtils.dip2px(SearchActivity.this, 0.8f),Color.parseColor(entry.getColor()));
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            // A hot word carries its own URL, so this tap needs no cache lookup, unlike typed or
            // history words.
            view.setOnClickListener(v -> {

                LocalDataUtil.saveHistoryWords(entry);
                if (TextUtils.isEmpty(entry.getUrl())) {
                    searchWords(entry.getWord());
                } else {
                    ActionUtil.go(this, entry.getUrl());
                }

            });
            flowHot.addView(view);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Rebuilds the history flow each time the screen returns, since searches made meanwhile
        // were saved to history before navigating.
        flowHistory.removeAllViews();
        getHistoryWords();
        // Clearing the field here and in onStop leaves an empty box when the user comes back. It
        // also runs the TextWatcher's empty-text branch, which shows both word sections.
        etSearch.setText("");
    }

    @Override
    protected void onStop() {
        super.onStop();
        etSearch.setText("");
    }

    private void getHistoryWords() {
        ArrayList<WordsEntry> historyWords = LocalDataUtil.getHistoryWords();
        // A null history leaves the section as it is.
        if (historyWords == null) {
            return;
        }
        if (historyWords.size() > 0) {
            llRecentSearch.setVisibility(View.VISIBLE);
            addHistoryWords(historyWords);
        } else {
            llRecentSearch.setVisibility(View.GONE);
        }

    }

    private void addHistoryWords(ArrayList<WordsEntry> list) {
        flowHistory.removeAllViews();
        for (WordsEntry entry : list) {
            TextView view = (TextView) getLayoutInflater().inflate(R.layout.item_search_word2, flowHistory, false);
            FlowLayout.LayoutParams layoutParams = new FlowLayout.LayoutParams(FlowLayout.LayoutParams.WRAP_CONTENT, FlowLayout.LayoutParams.WRAP_CONTENT);
            int padding = DensityUtils.dip2px(getApplicationContext(), 6);
            layoutParams.setMargins(padding, padding, padding, padding);
            view.setLayoutParams(layoutParams);
            view.setText(entry.getWord());
            view.setOnClickListener(v -> {

                // The URL is looked up from the cached hot words at tap time and stored into the
                // entry. A history word that has since become a hot word therefore opens that
                // word's URL.
                ArrayList<WordsEntry> hotwordList = LocalDataUtil.getHotwordList(this);
                for (WordsEntry word : hotwordList) {
                    if (word.getWord().equals(entry.getWord())) {
                        entry.setUrl(word.getUrl());
                        break;
                    }
                }
                LocalDataUtil.saveHistoryWords(entry);
                if (TextUtils.isEmpty(entry.getUrl())) {
                    searchWords(entry.getWord());
                } else {
                    ActionUtil.go(this, entry.getUrl());
                }


            });
            flowHistory.addView(view);
        }
    }

    @OnClick({R.id.img_trash, R.id.btn_cancel})
    public void onViewClicked(View view) {
        // The keyboard is hidden before either action.
        KeyboardUtil.getInstance().hideKeyboard(this);
        switch (view.getId()) {
            case R.id.img_trash:
                MessagePop message = new MessagePop(this);
                message.setContent(R.string.message_confirm_delete_tip);
                message.show(getWindow().getDecorView());
                message.setBack(new MessagePop.CallBack() {
                    @Override
                    public void ok() {
                        // Confirming stores an empty value under the history key and re-reads
                        // history, so the section updates right away.
                        App.mSharePref.putSharePrefString("key_history_words_update", "");
                        getHistoryWords();
                    }

                    @Override
                    public void cancel() {

                    }
                });
                break;
            case R.id.btn_cancel:
                // Calls the base back handling directly, the same as pressing the back key.
                super.onBackPressed();
                break;
        }
    }


    /**
     * Opens the goods list route, passing the search text as the "word" extra.
     */
    public void searchWords(String word) {
        ARouter.getInstance().build("/bcwmall/data-list/list-goods").withString("word", word).navigation();
    }

}
