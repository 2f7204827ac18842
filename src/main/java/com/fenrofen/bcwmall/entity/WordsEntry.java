package com.fenrofen.bcwmall.entity;

import com.miverio.tools.entity.BaseEntry;

/**
 * 搜索词: color is a "#hex" colour; an empty url means search for the word.
 */
public class WordsEntry extends BaseEntry {
    private String word;
    private String url;
    private String color;

    public String getWord() {
        return word;
    }

    public void setWord(String word) {
        this.word = word;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getColor() {
        return color;
    }
}
