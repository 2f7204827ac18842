package com.fenrofen.bcwmall.entity;

import com.luck.picture.lib.entity.LocalMedia;
import com.miverio.tools.entity.BaseEntry;

import java.util.ArrayList;
import java.util.List;

/**
 * 商品评论: the posted text and image URLs (is_comment 1 once posted), plus the pictures picked
 * on the phone for a comment not yet sent.
 */
public class CommentTextImageEntry extends BaseEntry {
    private String content;
    private List<String> comment_img;
    private int is_comment;
    private transient ArrayList<LocalMedia> locals = new ArrayList<>();

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public List<String> getComment_img() {
        return comment_img;
    }

    public boolean isCommented() {
        return is_comment == 1;
    }

    public ArrayList<LocalMedia> getLocals() {
        return locals;
    }

    public void setLocals(ArrayList<LocalMedia> locals) {
        this.locals = locals;
    }
}
