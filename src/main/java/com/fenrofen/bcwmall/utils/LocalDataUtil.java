package com.fenrofen.bcwmall.utils;

import android.content.Context;
import android.text.TextUtils;

import com.fenrofen.bcwmall.App;
import com.fenrofen.bcwmall.entity.WordsEntry;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.Iterator;

/**
 * Search words kept in the app's preferences as JSON: the hot words last fetched and the words
 * searched (newest first).
 */
public class LocalDataUtil {

    private static final String KEY_HOT_WORDS = "key_hot_words";
    /**
     * SearchActivity empties this key to clear the history.
     */
    private static final String KEY_HISTORY_WORDS = "key_history_words_update";

    public static ArrayList<WordsEntry> getHotwordList(Context context) {
        return readList(KEY_HOT_WORDS);
    }

    public static void storeHotwordList(Context context, ArrayList<WordsEntry> list) {
        App.mSharePref.putSharePrefString(KEY_HOT_WORDS, new Gson().toJson(list));
    }

    public static ArrayList<WordsEntry> getHistoryWords() {
        return readList(KEY_HISTORY_WORDS);
    }

    /**
     * Puts the word first; an earlier entry of the same word is removed.
     */
    public static void saveHistoryWords(WordsEntry entry) {
        ArrayList<WordsEntry> list = readList(KEY_HISTORY_WORDS);
        Iterator<WordsEntry> iterator = list.iterator();
        while (iterator.hasNext()) {
            if (TextUtils.equals(iterator.next().getWord(), entry.getWord())) {
                iterator.remove();
            }
        }
        list.add(0, entry);
        App.mSharePref.putSharePrefString(KEY_HISTORY_WORDS, new Gson().toJson(list));
    }

    private static ArrayList<WordsEntry> readList(String key) {
        String json = App.mSharePref.getSharePrefString(key, "");
        ArrayList<WordsEntry> list = TextUtils.isEmpty(json) ? null
                : new Gson().fromJson(json, new TypeToken<ArrayList<WordsEntry>>() {
        }.getType());
        return list == null ? new ArrayList<>() : list;
    }
}
