/*
 * Carries the data for one draw's detail view: the prize and its images, price and end time,
 * participation counts and odds, the user's draw codes, winner avatar lists, comments, recommended
 * goods, past draws, sharing text and the awarded prize. Nested static classes model each list
 * element, and DrawAward models the prize with its goods or coupon. Almost every member is a plain
 * accessor. The logic lies in isJoin, which turns an int flag into a boolean, and in
 * getSubedAvatars and getSubedLuckWinnerList, which cap avatar lists at 10 and 20 entries.
 */
package com.fenrofen.bcwmall.entity;

import android.text.TextUtils;

import com.miverio.tools.entity.BaseEntry;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class LotDetailEntry extends BaseEntry {
    private List<BarrageListBean> barrageList;
    private List<DrawCommentsListBean> drawCommentDtoList;
    private double shopPrice;
    private long endTime;
    /**
     * Stored as an int; isJoin() exposes it only as a boolean, so the raw value is not readable
     * from outside.
     */
    private int isJoin;
    private int awardId; //奖品ID
    private int awardNum; //奖品数量
    private String awardName; //奖品名称
    private int orderId;
    private String awardImage; //奖品图片
    /**
     * Held independently of the single awardImage; nothing here keeps the two in step.
     */
    private List<String> awardImages;
    private int goodsId; //商品ID
    private int defaultNum; //默认参与数
    private int userNum; //已参与数
    private double drawRate; //中奖几率
    private String friendDrawRate; //邀请好友中奖几率
    private List<DrawCodeListBean> myDrawCodeList; //我的抽奖码列表
    private List<AvatarListBean> firstWinnerList; //头奖
    private List<AvatarListBean> luckWinnerList; //幸运奖
    /**
     * These counts are held apart from firstWinnerList and luckWinnerList, so nothing here keeps
     * them equal to those lists' sizes or to the capped sizes from the getters below.
     */
    private int firstCountNum;  //头奖
    private int luckWinnerCountNum;  //幸运奖
    /**
     * Source list for getSubedAvatars.
     */
    private List<UserImageListBean> userImageList; //一等奖 幸运奖
    private ArrayList<DrawGoodsListBean> drawGoodsList; //推荐商品
    /**
     * Reuses LotsEntry.DataBean, so past draws share the element type of LotsEntry's paged list.
     */
    private List<LotsEntry.DataBean> drawListDto; //往期回顾
    private int drawCodeNum; //抽奖码数量
    private String invitationRateTip;
    private String rules; //中奖规则
    private String specialLabel; //邀请标签
    private int drawCommentNum; //点评数量
    private String goodsDetail; //商品详情
    private int isWinner; //中奖状态
    private int drawId;
    private int type;
    private int status; //0拼人气 1未开奖 2已开奖
    /**
     * The same DrawAward type is also referenced by LotsEntry.DataBean.
     */
    private DrawAward drawAward;
    private int userType;
    private double drawAmount;
    private String shareTitle;
    private String shareContent;
    private String shareImage;
    private String luckAwardName; //头奖奖品名称
    /**
     * isGet, isOverdue, isPopup and isHelp are exposed as raw ints, unlike isJoin, so callers
     * compare the numbers themselves.
     */
    private int isGet;
    private int isOverdue;
    private int isPopup;
    private int isHelp;

    public String getSpecialLabel() {
        return specialLabel;
    }

    public List<DrawCodeListBean> getMyDrawCodeList() {
        return myDrawCodeList;
    }

    public int getFirstCountNum() {
        return firstCountNum;
    }

    public int getLuckWinnerCountNum() {
        return luckWinnerCountNum;
    }

    public int getDrawId() {
        return drawId;
    }

    public int getType() {
        return type;
    }

    public int getStatus() {
        return status;
    }

    /**
     * Any positive value counts as joined; 0 and negative values give false. For example, 2 gives
     * true and -1 gives false.
     */
    public boolean isJoin() {
        return isJoin > 0;
    }

    public int getIsHelp() {
        return isHelp;
    }

    public double getDrawAmount() {
        return drawAmount;
    }

    public int getUserType() {
        return userType;
    }

    public int getAwardId() {
        return awardId;
    }

    public String getAwardName() {
        return awardName;
    }

    public int getAwardNum() {
        return awardNum;
    }

    public String getAwardImage() {
        return awardImage;
    }

    public int getGoodsId() {
        return goodsId;
    }

    /**
     * Only goodsId, shopPrice, endTime and defaultNum have setters, so these four are the only
     * fields callers can change after the object exists.
     */
    public void setGoodsId(int goodsId) {
        this.goodsId = goodsId;
    }

    public double getShopPrice() {
        return shopPrice;
    }

    public void setShopPrice(double shopPrice) {
        this.shopPrice = shopPrice;
    }

    /**
     * endTime is a long here but a String in LotsEntry.DataBean, so moving a value between the two
     * needs conversion.
     */
    public long getEndTime() {
        return endTime;
    }

    public void setEndTime(long endTime) {
        this.endTime = endTime;
    }

    public int getDefaultNum() {
        return defaultNum;
    }

    public void setDefaultNum(int defaultNum) {
        this.defaultNum = defaultNum;
    }

    public int getUserNum() {
        return userNum;
    }

    public double getDrawRate() {
        return drawRate;
    }

    public String getFriendDrawRate() {
        return friendDrawRate;
    }

    public int getDrawCodeNum() {
        return drawCodeNum;
    }

    public String getInvitationRateTip() {
        return invitationRateTip;
    }

    public String getRules() {
        return rules;
    }

    public int getDrawCommentNum() {
        return drawCommentNum;
    }

    public String getGoodsDetail() {
        return goodsDetail;
    }

    public String getLuckAwardName() {
        return luckAwardName;
    }

    public int getIsWinner() {
        return isWinner;
    }

    public int getIsPopup() {
        return isPopup;
    }

    public int getIsGet() {
        return isGet;
    }

    public int getIsOverdue() {
        return isOverdue;
    }

    public String getShareTitle() {
        return shareTitle;
    }

    public String getShareContent() {
        return shareContent;
    }

    public String getShareImage() {
        return shareImage;
    }

    public int getOrderId() {
        return orderId;
    }

    public List<String> getAwardImages() {
        return awardImages;
    }

    public List<BarrageListBean> getBarrageList() {
        return barrageList;
    }

    public List<UserImageListBean> getUserImageList() {
        return userImageList;
    }

    /**
     * Caps userImageList at its first 10 entries. A null or empty list is returned as it is, so
     * callers may receive null. With 15 entries the result is subList(0, 10), indices 0 to 9, a
     * view backed by userImageList, so changes to one show in the other.
     */
    public List<UserImageListBean> getSubedAvatars() {
        if (getUserImageList() == null || getUserImageList().isEmpty()) {
            return getUserImageList();
        }
        if (getUserImageList().size() > 10) {
            return getUserImageList().subList(0, 10);
        }
        return getUserImageList();
    }

    public List<DrawCommentsListBean> getDrawCommentDtoList() {
        return drawCommentDtoList;
    }

    public List<LotsEntry.DataBean> getDrawListDto() {
        return drawListDto;
    }

    public ArrayList<DrawGoodsListBean> getDrawGoodsList() {
        return drawGoodsList;
    }

    public List<AvatarListBean> getFirstWinnerList() {
        return firstWinnerList;
    }

    public List<AvatarListBean> getLuckWinnerList() {
        return luckWinnerList;
    }

    /**
     * Unlike getSubedAvatars, a null or empty input yields a new empty ArrayList, so this never
     * returns null. With 25 winners it returns a backed view of entries 0 to 19, and with 20 or
     * fewer it returns the original list.
     */
    public List<AvatarListBean> getSubedLuckWinnerList() {
        if (getLuckWinnerList() == null || getLuckWinnerList().isEmpty()) {
            return new ArrayList<>();
        }
        if (getLuckWinnerList().size() > 20) {
            return getLuckWinnerList().subList(0, 20);
        }
        return getLuckWinnerList();
    }

    public DrawAward getDrawAward() {
        return drawAward;
    }

    /**
     * One entry of myDrawCodeList: a code string with an avatar and an int type.
     */
    public static class DrawCodeListBean extends BaseEntry {
        private String avatar;
        private int type;
        private String code;

        public String getAvatar() {
            return avatar;
        }

        public int getType() {
            return type;
        }

        public String getCode() {
            return code;
        }
    }

    /**
     * Element of firstWinnerList and luckWinnerList, carrying only an avatar.
     */
    public static class AvatarListBean extends BaseEntry {
        private String avatar;

        public String getAvatar() {
            return avatar;
        }
    }

    /**
     * One comment with author avatar, nickname, time and text; commentImg packs several image
     * references into one comma-separated string.
     */
    public static class DrawCommentsListBean extends BaseEntry {
        private String avatar;
        private String nickname;
        private String createTime;
        private String content;
        private String commentImg;

        public String getCommentImg() {
            return commentImg;
        }

        /**
         * A null or empty commentImg gives a new empty ArrayList. Otherwise the string is split at
         * each comma: "a,b" gives [a, b], and "a," gives [a] because String.split drops trailing
         * empty strings, while "a,,b" keeps an empty middle element. Arrays.asList returns a
         * fixed-size list, so add or remove on the result throws UnsupportedOperationException.
         */
        public List<String> getCommentImageList() {
            if (TextUtils.isEmpty(getCommentImg())) {
                return new ArrayList<>();
            }
            return Arrays.asList(getCommentImg().split(","));
        }

        public String getAvatar() {
            return avatar;
        }

        public String getNickname() {
            return nickname;
        }

        public String getCreateTime() {
            return createTime;
        }

        public String getContent() {
            return content;
        }
    }

    /**
     * Element of drawGoodsList: a recommended goods item with its id, name, image and price.
     */
    public static class DrawGoodsListBean extends BaseEntry {
        private int goodsId;
        private String goodsName;
        private String goodsImg;
        private double shopPrice;

        public int getGoodsId() {
            return goodsId;
        }

        public String getGoodsName() {
            return goodsName;
        }

        public String getGoodsImg() {
            return goodsImg;
        }

        public double getShopPrice() {
            return shopPrice;
        }
    }

    public static class BarrageListBean extends BaseEntry {
        private int type;
        private String avatar;
        private String content;
        private String awardName;

        public String getAvatar() {
            return avatar;
        }

        public int getType() {
            return type;
        }

        public String getContent() {
            return content;
        }

        public String getAwardName() {
            return awardName;
        }
    }

    /**
     * UserImageListBean has the same four fields as BarrageListBean but is a distinct type, so a
     * list of one cannot be assigned to a list of the other.
     */
    public static class UserImageListBean extends BaseEntry {
        private String avatar;
        private int type;
        private String content;
        private String awardName;

        public String getAvatar() {
            return avatar;
        }

        public int getType() {
            return type;
        }

        public String getContent() {
            return content;
        }

        public String getAwardName() {
            return awardName;
        }
    }

    /**
     * Holds the prize with three possible payloads (redbagMoney, goods and couponConcept) plus an
     * int type. Nothing in this class ties type to which payload is set, so callers must check
     * goods and couponConcept for null.
     */
    public static class DrawAward extends BaseEntry {
        private String awardName;
        private String appUrl;
        private int awardId;
        private int type;
        private double redbagMoney;
        private DrawAwardGoods goods;
        private DrawAwardCoupon couponConcept;

        public String getAppUrl() {
            return appUrl;
        }

        public int getAwardId() {
            return awardId;
        }

        public String getAwardName() {
            return awardName;
        }

        public int getType() {
            return type;
        }

        public double getRedbagMoney() {
            return redbagMoney;
        }

        public DrawAwardGoods getGoods() {
            return goods;
        }

        public DrawAwardCoupon getCouponConcept() {
            return couponConcept;
        }

        public static class DrawAwardGoods extends BaseEntry {
            private int goodsId;
            private String goodsName;
            private String goodsImg;
            private double shopPrice;

            public int getGoodsId() {
                return goodsId;
            }

            public String getGoodsImg() {
                return goodsImg;
            }

            public String getGoodsName() {
                return goodsName;
            }

            public double getShopPrice() {
                return shopPrice;
            }
        }

        /**
         * Coupon payload of DrawAward: id, name, a skip link and the useMoney amount.
         */
        public static class DrawAwardCoupon extends BaseEntry {
            private int id;
            private String couName;
            private String skipUrl;
            private double useMoney;

            public int getId() {
                return id;
            }

            public String getCouName() {
                return couName;
            }

            public String getSkipUrl() {
                return skipUrl;
            }

            public double getUseMoney() {
                return useMoney;
            }
        }
    }
}
