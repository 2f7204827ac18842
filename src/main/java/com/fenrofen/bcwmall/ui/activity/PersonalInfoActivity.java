/*
 * Shows and edits the user's profile: nickname, email, gender, birthday and avatar. On creation it
 * fetches the account from the server and fills the views. Tapping nickname or email opens
 * ModifyContentActivity, whose result updates the text in onActivityResult; gender and birthday
 * show a fragment whose callback sends an edit request. The avatar path runs from a photo-source
 * fragment through camera or gallery, then a background thread rescales the image into the cache
 * directory. After that come a Qiniu upload, an account edit with the resulting URL and a delayed
 * refetch. mTempName carries the cache file name across these steps and across activity
 * recreation.
 */
package com.fenrofen.bcwmall.ui.activity;

import android.Manifest;
import android.app.Activity;
import android.app.FragmentManager;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import androidx.annotation.NonNull;
import androidx.core.content.FileProvider;
import android.text.TextUtils;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.qiniu.android.http.ResponseInfo;
import com.qiniu.android.storage.UpCompletionHandler;
import com.fenrofen.bcwmall.R;
import com.fenrofen.bcwmall.mode.AccountInfo;
import com.fenrofen.bcwmall.operator.BaseOperator;
import com.fenrofen.bcwmall.operator.EditAccountOperator;
import com.fenrofen.bcwmall.operator.QiniuUploadOp;
import com.fenrofen.bcwmall.operator.UserInfoOperator;
import com.fenrofen.bcwmall.ui.base.BaseCustomBarActivity;
import com.fenrofen.bcwmall.ui.fragment.BaseFragmentListener;
import com.fenrofen.bcwmall.ui.fragment.PhotoSelectFragment;
import com.fenrofen.bcwmall.ui.manager.PermissionManager;
import com.fenrofen.bcwmall.util.BCWFileUtils;
import com.fenrofen.bcwmall.util.BitmapUtils;
import com.fenrofen.bcwmall.util.DateUtils;
import com.fenrofen.bcwmall.util.LogcatUtils;
import com.fenrofen.bcwmall.util.QiniuUtils;
import com.fenrofen.bcwmall.util.TextCheckUtils;
import com.fenrofen.bcwmall.widget.CircleImageView;

import java.io.File;

import org.json.JSONObject;

public class PersonalInfoActivity extends BaseCustomBarActivity
{

    @BindView(R.id.tvNickname)
    TextView tvNickName;
    @BindView(R.id.tvEmail)
    TextView tvEmail;
    @BindView(R.id.tvSex)
    TextView tvSex;
    @BindView(R.id.tvBirthday)
    TextView tvBirthday;
    @BindView(R.id.sdvAvatar)
    CircleImageView sdvAvatar;
    @BindView(R.id.rlHeadImg)
    RelativeLayout rlHeadImg;

    /**
     * Request code for ModifyContentActivity; its result carries the edited text back.
     */
    private static final int REQUEST_MODIFY_CODE = 1321;

    /**
     * Request codes for gallery pick, camera capture and camera permission; the first two are
     * matched in onActivityResult and the last in onRequestPermissionsResult.
     */
    private static final int RESULT_PHOTO_ALBUM = 10234;
    private static final int RESULT_PHOTO = 10235;
    private static final int REQUEST_CAMERA_PERMISSION = 10236;

    /**
     * Name of the cache file the current photo is written to, set as "<current millis>.png" by
     * getPhoto and getPhotoAlbum.
     */
    private String mTempName = "";
    /**
     * Created in initView; its listener opens the camera once camera permission is granted and
     * only shows a toast on denial or cancel.
     */
    private PermissionManager permissionManager = null;

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        if (savedInstanceState != null)
        {
            // Restores the photo file name when the activity is recreated while the camera or
            // gallery is open, so onActivityResult still finds the file.
            mTempName = savedInstanceState.getString("temp_name", "");
        }
        setContentView(R.layout.personal_info_activity);
        // Binding must follow setContentView and come before requestUserInfo, whose response
        // writes into the bound views.
        ButterKnife.bind(this);
        initView();
        requestUserInfo();

    }

    @Override
    protected void onSaveInstanceState(Bundle outState)
    {
        super.onSaveInstanceState(outState);
        outState.putString("temp_name", mTempName);
    }


    private void initView()
    {
        setToolbarTitle("个人资料");

        permissionManager = new PermissionManager(this, new PermissionManager.PermissionListener()
        {
            @Override
            public void successPermission(String permission)
            {
                // Only the camera permission is acted on; any other permission reported here is
                // ignored.
                if (permission.equals(Manifest.permission.CAMERA))
                {
                    getPhoto();
                }
            }

            @Override
            public void failedPermission(String permission)
            {
                if (permission.equals(Manifest.permission.CAMERA))
                {
                    showToast("拍照权限申请失败");
                }
            }

            @Override
            public void cancelPermission(String permission)
            {
                if (permission.equals(Manifest.permission.CAMERA))
                {
                    showToast("您取消了拍照权限申请");
                }
            }
        });

    }


    /**
     * Fills the views only on success, so on failure the screen keeps its current values; it is
     * also called again after an avatar change to refresh.
     */
    private void requestUserInfo()
    {
        final UserInfoOperator userInfoOp = new UserInfoOperator(context);
        userInfoOp.onReq(new BaseOperator.RspListener()
        {
            @Override
            public void onRsp(boolean success, Object obj)
            {
                if (success)
                {
                    AccountInfo account = userInfoOp.getAccountInfo();
                    loadAccountInfo(account);
                }
            }
        });
    }

    @Override
    public void onBackPressed()
    {
        // Back is ignored unless the inherited isReadyFinishFragment flag is set.
        if (isReadyFinishFragment)
        {
            super.onBackPressed();
        }
    }

    /**
     * Sends only the fields set on account, then updates the birthday text only for a non-empty
     * birthday and the gender text only for sex of 0 or more. For example, a gender edit that
     * mapped to -1 leaves tvSex unchanged.
     */
    private void requestEditUserInfo(final AccountInfo account)
    {
        final EditAccountOperator editAccountOperator = new EditAccountOperator(context);
        editAccountOperator.setParams(account);
        editAccountOperator.onReq(new BaseOperator.RspListener()
        {
            @Override
            public void onRsp(boolean success, Object obj)
            {
                if (success)
                {
                    showToast("修改成功");
                    if (!TextCheckUtils.isEmpty(account.birthday))
                    {
                        tvBirthday.setText(account.birthday);
                    }

                    if (account.sex > -1)
                    {
                        tvSex.setText(getGenderText(account.sex));
                    }
                }
            }
        });
    }

    private void loadAccountInfo(AccountInfo account)
    {
        tvNickName.setText(account.nick);
        tvEmail.setText(account.email);
        tvSex.setText(getGenderText(account.sex));
        tvBirthday.setText(account.birthday);
        // With no avatar key the image gets a blank white background; otherwise Glide loads the
        // URL that QiniuUtils builds from the key with 180 and 180.
        if (TextCheckUtils.isEmpty(account.head_img))
        {
            sdvAvatar.setBackgroundResource(R.color.blank_white);
        } else
        {
            Glide.with(this).load(QiniuUtils.getQiniuUrl(account.head_img, 180, 180)).into(sdvAvatar);
        }
    }


    /**
     * Maps 1 to "男", 0 to "女" and any other value, such as -1, to an empty string.
     */
    private String getGenderText(int gender)
    {
        return gender == 1 ? "男" : gender == 0 ? "女" : "";
    }

    /**
     * Inverse of getGenderText: "男" gives 1, "女" gives 0 and anything else gives -1. gender must
     * not be null, since equals is called on it.
     */
    private int getGender(String gender)
    {
        return gender.equals("男") ? 1 : gender.equals("女") ? 0 : -1;
    }


    @OnClick({
            R.id.rlNickname,
            R.id.rlEmail,
            R.id.rlUserSex,
            R.id.rlUserBirthday,
            R.id.rlHeadImg})
    void onClick(View v)
    {
        // The intent is built for every click, but only the nickname and email cases use it.
        Intent intent = new Intent(context, ModifyContentActivity.class);
        switch (v.getId())
        {
            case R.id.rlHeadImg:
                showPickPhotoFragment();
                break;
            case R.id.rlNickname:
                intent.putExtra("modify_type", ModifyContentActivity.ModifyType.NICKNAME);
                // Passes the current text so the edit screen starts from it; the result comes back
                // under REQUEST_MODIFY_CODE.
                intent.putExtra("modify_content", tvNickName.getText().toString());
                startActivityForResult(intent, REQUEST_MODIFY_CODE);
                break;
            case R.id.rlEmail:
                intent.putExtra("modify_type", ModifyContentActivity.ModifyType.EMAIL);
                intent.putExtra("modify_content", tvEmail.getText().toString());
                startActivityForResult(intent, REQUEST_MODIFY_CODE);
                break;
            case R.id.rlUserSex:
                // The fragment tag must match the one popped in onDismiss, or the fragment stays
                // on the back stack.
                displayFragment(true, "gender_fragment", null, new BaseFragmentListener()
                {
                    @Override
                    public void onCallBack(Object object)
                    {
                        AccountInfo account = new AccountInfo();
                        // The callback object is turned into text and mapped through getGender, so
                        // only the two gender labels give a valid sex.
                        account.sex = getGender(String.valueOf(object));
                        requestEditUserInfo(account);
                    }

                    @Override
                    public void onDismiss()
                    {
                        fragmentManager.popBackStack("gender_fragment", FragmentManager.POP_BACK_STACK_INCLUSIVE);
                    }
                });
                break;
            case R.id.rlUserBirthday:
                displayFragment(true, "date_set_fragment", null, new BaseFragmentListener()
                {
                    @Override
                    public void onCallBack(Object object)
                    {
                        AccountInfo account = new AccountInfo();
                        // The picked value is formatted as a four-digit year, two-digit month and
                        // two-digit day joined by hyphens.
                        account.birthday = DateUtils.formatDate(object, "yyyy-MM-dd");
                        requestEditUserInfo(account);
                    }

                    @Override
                    public void onDismiss()
                    {
                        fragmentManager.popBackStack("date_set_fragment", FragmentManager.POP_BACK_STACK_INCLUSIVE);
                    }
                });
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data)
    {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == REQUEST_MODIFY_CODE && resultCode == Activity.RESULT_OK)
        {
            String content = data.getStringExtra("modify_content");
            // The type is checked with instanceof before the cast, so a result without a
            // ModifyType extra updates nothing.
            if (data.getSerializableExtra("modify_type") instanceof ModifyContentActivity.ModifyType)
            {
                ModifyContentActivity.ModifyType type = (ModifyContentActivity.ModifyType)
                        data.getSerializableExtra("modify_type");
                callBack(type, content);
            }

        }

        if (resultCode == Activity.RESULT_OK && requestCode == RESULT_PHOTO)
        {
            // The camera wrote straight into the cache file named mTempName, so that file is both
            // the source and the destination of the rescale.
            String path = BCWFileUtils.getCachePath();
            final File file = new File(path, mTempName);
            // Creates the cache directory if it is missing, so the rescaled image can be written.
            file.getParentFile().mkdirs();
            saveBitmap(file, file);
        }
        else if (resultCode == Activity.RESULT_OK && requestCode == RESULT_PHOTO_ALBUM)
        {
            String path = BCWFileUtils.getCachePath();
            // Gallery images are copied, rescaled, into a new cache file rather than altering the
            // picked original.
            final File saveFile = new File(path, mTempName);
            File file;
            String Uripath;
            Uri uri = data.getData();
            // Resolve the picked image to a file path, via the content provider when the URI has an authority
            if (!TextUtils.isEmpty(uri.getAuthority()))
            {
                Cursor cursor = getContentResolver().query(uri, new String[]{MediaStore.Images.Media.DATA}, null, null, null);
                // With no cursor, it falls back to the URI's own path and requires that the file
                // exists.
                if (cursor == null)
                {
                    Uripath = uri.getPath();
                    file = new File(Uripath);
                    if (!file.exists())
                    {
                        showToast("图片没找到");
                        return;
                    }
                } else
                {
                    int index = cursor.getColumnIndex(MediaStore.Images.Media.DATA);
                    // The path is null when the cursor is empty or has no DATA column, and the
                    // pick then ends with a toast.
                    Uripath = cursor.moveToFirst() && index >= 0 ? cursor.getString(index) : null;
                    cursor.close();
                    if (Uripath == null)
                    {
                        showToast("图片没找到");
                        return;
                    }
                    file = new File(Uripath);
                }
            } else
            {
                // A URI with no authority, such as a file URI, is treated as a plain path.
                Uripath = uri.getPath();
                file = new File(Uripath);
                if (!file.exists())
                {
                    showToast("图片没找到");
                    return;
                }
            }
            saveBitmap(file, saveFile);
        }
    }

    /**
     * Only NICKNAME and EMAIL change a view; any other type leaves the screen as it is.
     */
    private void callBack(ModifyContentActivity.ModifyType type, String content)
    {
        switch (type)
        {
            case NICKNAME:
                tvNickName.setText(content);
                break;
            case EMAIL:
                tvEmail.setText(content);
                break;
        }
    }


    private void uploadBitmap(File file)
    {
        QiniuUploadOp.getInstance().onUpload(file, new UpCompletionHandler()
        {
            @Override
            public void complete(String key, ResponseInfo info, JSONObject response)
            {
                LogcatUtils.d("BCW", info.toString() + "\n" + response + " \n key : " + key);
                // Only a successful upload changes the account, storing a fixed host prefix plus
                // the returned key as the head image URL; a failed upload is only logged.
                if (info.isOK())
                {
                    String url = "http://img2.mall.example/" + key;
                    editHeadImage(url);
                }
            }
        }, null);
    }

    private void editHeadImage(final String url)
    {
        final EditAccountOperator editAccountOperator = new EditAccountOperator(this);
        AccountInfo accountInfo = new AccountInfo();
        accountInfo.head_img = url;
        editAccountOperator.setParams(accountInfo);
        editAccountOperator.onReq(new BaseOperator.RspListener()
        {
            @Override
            public void onRsp(boolean success, Object obj)
            {
                if (success)
                {
                    showToast("修改头像成功");
                    // Refetches the profile 500 ms later, so the saved avatar URL is read back and
                    // loaded into sdvAvatar.
                    handler.postDelayed(new Runnable()
                    {
                        @Override
                        public void run()
                        {
                            requestUserInfo();
                        }
                    }, 500);
                } else
                {
                    // On failure the operator shows its own result message.
                    editAccountOperator.showResultInfo();
                }
            }
        });
    }

    private void getPhoto()
    {
        // A new millisecond-stamped name is chosen for each capture, so earlier photos in the
        // cache are not overwritten.
        mTempName = System.currentTimeMillis() + ".png";
        String path = BCWFileUtils.getCachePath();
        File tempFile = new File(path, mTempName);
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        // The camera app writes to the cache file through a FileProvider URI with the package name
        // plus ".fileprovider" as authority; the write grant lets it do so.
        intent.putExtra(MediaStore.EXTRA_OUTPUT, FileProvider.getUriForFile(this, getPackageName() + ".fileprovider", tempFile));
        intent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
        startActivityForResult(intent, RESULT_PHOTO);
    }

    private void getPhotoAlbum()
    {
        // The name is chosen now, although the file is written only after the pick returns.
        mTempName = System.currentTimeMillis() + ".png";
        Intent intent = new Intent();
        intent.setType("image/*");
        intent.setAction(Intent.ACTION_GET_CONTENT);
        startActivityForResult(intent, RESULT_PHOTO_ALBUM);
    }


    /**
     * Decoding with 400 and 400, saving and starting the upload all run on a new thread instead of
     * the main thread, in that order.
     */
    private void saveBitmap(final File file, final File saveFile)
    {
        new Thread(new Runnable()
        {
            @Override
            public void run()
            {
                BitmapUtils.saveFile(BitmapUtils.getBitmapFromFile(file, 400, 400), saveFile.getAbsolutePath());
                uploadBitmap(saveFile);
            }
        }).start();

    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults)
    {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        switch (requestCode)
        {
            case REQUEST_CAMERA_PERMISSION:
                // Grant results go to the permission manager, which reports back through the
                // listener made in initView.
                permissionManager.checkPermissionResult(grantResults);
                break;
        }
    }


    private void showPickPhotoFragment()
    {
        displayFragment(true, "take_photo_fragment", null, new BaseFragmentListener()
        {
            @Override
            public void onCallBack(Object object)
            {
                if (object instanceof PhotoSelectFragment.OnPickAction)
                {
                    PhotoSelectFragment.OnPickAction action = (PhotoSelectFragment.OnPickAction) object;
                    switch (action)
                    {
                        case TAKE_PHOTO:
                            // When checkAndRegistPermission returns false the camera opens at
                            // once; otherwise capture waits for successPermission.
                            if (!permissionManager.checkAndRegistPermission(REQUEST_CAMERA_PERMISSION, Manifest.permission.CAMERA))
                            {
                                getPhoto();
                            }
                            break;
                        case PICK_PHOTO:
                            getPhotoAlbum();
                            break;
                    }
                }
            }

            @Override
            public void onDismiss()
            {
                // Pops the photo fragment by the same tag used to display it.
                fragmentManager.popBackStack("take_photo_fragment", FragmentManager.POP_BACK_STACK_INCLUSIVE);
            }
        });
    }
}
