/*
 * Profile screen that shows the logged-in user's cached details and edits them one field at a
 * time. Each row opens a picker pop-up or another screen. Picker callbacks call postAccount with
 * only the changed value non-null, and onPostAccountRsp copies the non-null values back into the
 * Cookie cache and redraws. Changing the avatar takes three steps: a gallery pick (request 188),
 * an upload to Qiniu, then postAccount with the resulting image URL. Screens opened with request
 * 103 save their own changes, and this screen only re-reads the cache when they return OK.
 */
package com.fenrofen.bcwmall.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.miverio.tools.loading.LoadingLayout;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.fenrofen.bcwmall.R;
import com.fenrofen.bcwmall.api.php.UserEditOperator;
import com.fenrofen.bcwmall.entity.UserInfoEntry;
import com.fenrofen.bcwmall.router.RouterExtras;
import com.fenrofen.bcwmall.router.RouterUrl;
import com.fenrofen.bcwmall.ui.base.BaseImmersionBarActivity;
import com.fenrofen.bcwmall.utils.CommonUtil;
import com.fenrofen.bcwmall.utils.Cookie;
import com.fenrofen.bcwmall.utils.ImageUtil;
import com.fenrofen.bcwmall.utils.TitleUtil;
import com.fenrofen.bcwmall.widget.CircleImageView;
import com.fenrofen.bcwmall.widget.manager.QiniuUploadManager;
import com.fenrofen.bcwmall.widget.pop.BirthdayPop;
import com.fenrofen.bcwmall.widget.pop.CityPop;
import com.fenrofen.bcwmall.widget.pop.SingleSelectPop;
import com.fenrofen.bcwmall.widget.pop.TradePop;

import java.io.File;
import java.util.List;

/**
 * The login extra makes LoginInterceptor send logged-out users to the login page before this
 * screen opens.
 */
@Route(path = RouterUrl.ACCOUNT, extras = RouterExtras.EXTRA_LOGIN)
public class AccountActivity extends BaseImmersionBarActivity {

    @BindView(R.id.loading_layout)
    LoadingLayout loadingLayout;

    @BindView(R.id.tv_mobile)
    TextView tvMobile;

    @BindView(R.id.tv_sex)
    TextView tvSex;

    @BindView(R.id.tv_birthday)
    TextView tvBirthday;

    @BindView(R.id.tv_nick)
    TextView tvNick;

    @BindView(R.id.tv_like)
    TextView tvLike;

    @BindView(R.id.tv_city)
    TextView tvCity;

    @BindView(R.id.tv_where)
    TextView tvWhere;

    @BindView(R.id.tv_marry)
    TextView tvMarry;

    @BindView(R.id.tv_kind)
    TextView tvKind;

    @BindView(R.id.img_avatar)
    CircleImageView imgAvatar;

    /**
     * These pop-ups are created on first use and reused on later clicks. The marriage picker is
     * instead built anew on each click.
     */
    private TradePop tradePop;
    private SingleSelectPop sexPop;
    private BirthdayPop birthdayPop;
    private CityPop cityPop;
    /**
     * Snapshot of the cached user, replaced by each loadAccount call and used to seed the pickers
     * with the current values.
     */
    private UserInfoEntry userInfo;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_account);

        // Binding must come after setContentView and before loadAccount, because loadAccount
        // writes into the bound views.
        ButterKnife.bind(this);
        initTitle();
        loadAccount();

    }

    private void initTitle(){
        TitleUtil.setBack(this);
        TitleUtil.setTitle(this, R.string.user_profile);
    }

    private void loadAccount(){
        // The data comes from the local cache, not the network, so the content view is shown at
        // once.
        loadingLayout.showContentView();
        // The getters below run without a null check, so a user must already be cached when this
        // screen opens.
        this.userInfo = Cookie.getInstance().get();
        tvNick.setText(userInfo.getNick()
        );
        tvSex.setText(userInfo.getSex());
        tvBirthday.setText(userInfo.getBirthday());
        tvMobile.setText(userInfo.getMobile());
        tvLike.setText(userInfo.getInterest());
        tvCity.setText(userInfo.getCity_name());
        tvWhere.setText(userInfo.getTrade_name());
        tvMarry.setText(userInfo.getMarry());
        tvKind.setText(userInfo.getSnack());
        ImageUtil.getInstance().loadNormalImage(this,userInfo.getAvatar(),imgAvatar);
    }

    @OnClick({R.id.birthday_layout, R.id.sex_layout, R.id.avatar_layout, R.id.nick_layout, R.id.city_layout, R.id.marry_layout, R.id.like_layout, R.id.where_layout, R.id.kind_layout})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.avatar_layout:
                // Request code 188 is matched in onActivityResult. Single selection with cropping
                // means one cropped image comes back.
                PictureSelector.create(this)
                        .openGallery(PictureMimeType.ofImage())
                        .theme(R.style.picture_default_style)
                        .selectionMode(PictureConfig.SINGLE)
                        .compress(true)
                        .previewEggs(true)
                        .circleDimmedLayer(true)
                        .rotateEnabled(true)
                        .scaleEnabled(true)
                        .minimumCompressSize(100)
                        .enableCrop(true)
                        .forResult(188);
                break;
            case R.id.birthday_layout:
                if(birthdayPop == null){
                    birthdayPop = new BirthdayPop(this);
                }

                birthdayPop.show(this.getWindow().getDecorView());
                birthdayPop.setCallBack(birthday -> {
                    // Only the birthday argument is non-null, so the request and the reply change
                    // only that field.
                    this.postAccount(null, birthday, null,
                            null, null, null, null,
                            null, null, null,
                            null, null);
                });
                birthdayPop.refresh(userInfo.getBirthday());

                break;
            case R.id.nick_layout:

                // Type 0 selects the nickname editor. On an OK result this screen only re-reads
                // the cache and posts nothing itself.
                ARouter.getInstance().build(RouterUrl.MODIFY_CONTENT).withInt("type",0).navigation(this,103);
                break;
            case R.id.sex_layout:
                if(sexPop == null){
                    sexPop = new SingleSelectPop(this, getResources().getStringArray(R.array.label_pick_sex));
                }

                sexPop.setCallBack((position, data) -> {
                    // The first wheel entry is sent as code 2 and any other entry as 1. For
                    // example, picking position 0 posts sex 2.
                    Integer sex = position == 0 ? 2 : 1;
                    this.postAccount(null, null, sex,
                            null, null, null, null,
                            null, null, null,
                            null, null);
                });
                sexPop.show(this.getWindow().getDecorView());
                // This is the reverse mapping, from the displayed sex text back to a wheel index,
                // so the wheel starts on the current value.
                sexPop.setWheelPosition(userInfo.getSex().equals("男") ? 0 : 1);
                break;
            case R.id.city_layout:
                if(cityPop == null){
                    cityPop = new CityPop(this);
                }

                cityPop.show(this.getWindow().getDecorView());
                cityPop.setCallBack((provinceName, provinceId, cityName, cityId) -> {
                    // Both names are passed so the reply can store them locally. Only the two ids
                    // reach the server.
                    this.postAccount(null, null, null, provinceId, cityId, provinceName,
                            cityName, null, null, null, null, null);

                });
                cityPop.refresh(userInfo.getProvinceName(), userInfo.getCity_name());

                break;
            case R.id.marry_layout:

                SingleSelectPop marryPop = new SingleSelectPop(this, getResources().getStringArray(R.array.label_pick_marry));
                // Position 0 is sent as marriage code 1 and any other position as 2. The wheel is
                // set to index 1 when the current text is "已婚", matching code 2.
                marryPop.setCallBack((position, data) -> {
                    this.postAccount(null, null, null, null,
                            null, null, null,
                            null, position == 0 ? 1 : 2, null,
                            null, null);
                });
                marryPop.show(getWindow().getDecorView());
                marryPop.setWheelPosition(userInfo.getMarry().equals("已婚") ? 1 : 0);
                break;
            case R.id.like_layout:

                // Type 1 opens the same editor for interests, again with request 103.
                ARouter.getInstance().build(RouterUrl.MODIFY_CONTENT).withInt("type", 1).navigation(this,103);

                break;
            case R.id.where_layout:
                if (tradePop == null) {
                    // The trade id is given only when the pop-up is first created. Later clicks
                    // reuse it with that original id.
                    tradePop = new TradePop(this, userInfo.getTrade_id());
                }

                tradePop.show(this.getWindow().getDecorView());
                tradePop.setCallBack((id, name) -> {
                    this.postAccount(null, null, null, null,
                            null, null, null,
                            null, null, null,
                            id, name);
                });

                // Trade ids are taken as 1-based, so id 1 selects wheel index 0.
                tradePop.setWheelPosition(userInfo.getTrade_id() - 1);
                break;

            case R.id.kind_layout:

                ARouter.getInstance().build(RouterUrl.SNACK).navigation(this,103);

                break;
            default:
                break;
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled picks and edits return other result codes and are ignored.
        if(resultCode == Activity.RESULT_OK){
            if (requestCode == 188) {

                List<LocalMedia> selectList = PictureSelector.obtainMultipleResult(data);
                // The picker was opened in single mode, so the first entry is the one chosen
                // image.
                LocalMedia localMedia = selectList.get(0);

                // The compressed file is preferred whenever compression produced one.
                if(localMedia.isCompressed()){
                    this.uploadQiniu(localMedia.getCompressPath());
                } else {
                    this.uploadQiniu(localMedia.getPath());
                }

            } else if(requestCode == 103){

                loadAccount();

            }
        }
    }

    /**
     * Every argument is nullable, and null means unchanged. The province, city and trade names are
     * not sent to the server; they travel only to the reply so the local cache can store them.
     */
    public void postAccount(String avatar, String birthday, Integer sex, Integer provinceId, Integer cityId, String provinceName,
                            String cityName, String interest, Integer isMarry, String snack, Integer tradeId, String tradeName){

        loadingLayout.showLoadingView();

        UserEditOperator operator = new UserEditOperator(AccountActivity.this);
        // setParams takes its values in a different order from this method's signature, so a new
        // field must be placed by position in this call.
        operator.setParams(
                birthday,
                avatar,
                sex,
                snack,
                isMarry,
                tradeId,
                interest,
                cityId,
                provinceId);
        // The listener keeps this activity and every argument, then hands them to onPostAccountRsp
        // when the reply arrives.
        operator.onReq(new PostAccountListener(this, avatar, birthday, sex, provinceId, cityId,
                provinceName, cityName, interest, isMarry, snack, tradeId, tradeName));
    }

    /**
     * The reply to postAccount's request; its listener class hands over postAccount's values.
     */
    static void onPostAccountRsp(AccountActivity activity, String avatar, String birthday, Integer sex, Integer provinceId, Integer cityId,
                                 String provinceName, String cityName, String interest, Integer isMarry, String snack, Integer tradeId,
                                 String tradeName, boolean ok, Object data) {
            // The loading view shown by postAccount is cleared on both success and failure.
            activity.loadingLayout.showContentView();
            if (ok) {
                // The cached user is fetched again and written back with set, so later reads from
                // Cookie see the edit.
                UserInfoEntry user = Cookie.getInstance().get();
                if(avatar != null) {
                    user.setAvatar(avatar);
                }
                if(birthday != null){
                    user.setBirthday(birthday);
                }
                if(sex != null){
                    user.setSex(sex);
                }
                // Location is saved only when both ids are present. A callback passing a province
                // without a city leaves all four fields unchanged.
                if(provinceId != null && cityId != null){
                    user.setProvince_id(provinceId);
                    user.setCity_id(cityId);
                    user.setProvince_name(provinceName);
                    user.setCity_name(cityName);
                }
                if(interest != null){
                    user.setInterest(interest);
                }
                if(isMarry != null){
                    user.setIs_marry(isMarry);
                }
                if(snack != null){
                    user.setSnack(snack);
                }
                // The trade id and name are stored only as a pair, matching the tradePop callback,
                // which always passes both.
                if(tradeId != null && tradeName != null){
                    user.setTrade_id(tradeId);
                    user.setTrade_name(tradeName);
                }
                Cookie.getInstance().set(user);

                // Redrawing also refreshes activity.userInfo, so the next picker starts from the
                // saved value.
                activity.loadAccount();

                CommonUtil.showToast(activity, R.string.msg_edit_ok);

            } else {
                // On failure the reply data is shown as the message, so it must be non-null here.
                CommonUtil.showToast(activity, data.toString());
            }
    }

    private void uploadQiniu(String path) {
        File file = new File(path);

        // A file missing from disk is dropped without any message.
        if (!file.exists()) {
            return;
        }

        // A null info and a non-OK info both show the same upload-failure toast.
        QiniuUploadManager.getInstance().onUpload(file, (key, info, response) -> {
            if (info == null) {
                CommonUtil.showToast(this, R.string.msg_upload_failed);
                return;
            }

            if (info.isOK()) {
                // The upload key is appended to a fixed image-host prefix, and the result is
                // posted as the new avatar URL through the usual update path.
                this.postAccount("http://images.example/" + key, null, null,
                        null, null, null, null,
                        null, null, null,
                        null, null);
            } else {
                CommonUtil.showToast(this, R.string.msg_upload_failed);
            }

        }, null);

    }

}
