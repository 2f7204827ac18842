/*
 * Plays the "fly to cart" effect for an activity. On construction it slips a transparent
 * full-window FrameLayout between the window's decor view and its content, so that icons added
 * later float above the whole page. Each animAddCart call draws the tapped ImageView's drawable
 * into a bitmap and shows it in a circular view centred on that view. It shrinks the copy to half
 * size while moving it to the cart coordinates over 750 ms. Afterwards the copy is removed, its
 * bitmap recycled and a CartChangeEvent posted. The two overloads differ only in whether a tap
 * point can replace an off-screen start position.
 */
package com.fenrofen.bcwmall.widget.manager;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.ScaleAnimation;
import android.view.animation.TranslateAnimation;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.miverio.tools.utils.DensityUtils;
import com.fenrofen.bcwmall.event.CartChangeEvent;
import com.fenrofen.bcwmall.widget.CircleImageView;

import org.greenrobot.eventbus.EventBus;

/**
 * 动画管理器
 */

public class AnimManager {

    private Activity activity;
    /**
     * The overlay built by createAnimLayout. Each flying icon is added here and removed again when
     * its animation ends.
     */
    ViewGroup animLayout;

    /**
     * The decor view must already hold its content, so construct this after the activity's content
     * view is set. Each new instance wraps the content in one more overlay.
     */
    public AnimManager(Activity activity){
        this.activity = activity;
        animLayout = createAnimLayout();
    }

    /**
     * The content is removed before it is added to the new frame, because a view can have only one
     * parent and addView would throw otherwise. The frame fills the window and is transparent, so
     * the page looks unchanged.
     */
    private ViewGroup createAnimLayout() {
        ViewGroup rootView = (ViewGroup) activity.getWindow().getDecorView();
        ViewGroup animLayout = (ViewGroup) rootView.getChildAt(0);
        rootView.removeView(animLayout);
        FrameLayout animContent = new FrameLayout(activity);
        animContent.setLayoutParams(new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT));
        animContent.setBackgroundResource(android.R.color.transparent);
        animContent.addView(animLayout);
        rootView.addView(animContent);
        return animContent;
    }

    /**
     *
     * @param v                     要移动的图标
     * @param x                     界面点击事件的坐标
     * @param y                     界面点击事件的坐标
     * @param cartTargetX           购物车在当前界面的位置 x
     * @param cartTargetY           购物车在当前界面的位置 y
     */
    public void animAddCart(final ImageView v, final float x, final float y, final int cartTargetX , final int cartTargetY) {
        // The flying icon is a square 40 dp wide, converted to pixels for the current screen
        // density.
        final int x_offset = DensityUtils.dp2px(activity,40);// 移动图标的大小
        final int y_offset = x_offset;
        final ImageView ivGoods = new CircleImageView(activity);
        android.widget.FrameLayout.LayoutParams params = new android.widget.FrameLayout.LayoutParams(x_offset,y_offset);
        // 得到 View 在设备当前窗口的位置
        int[] clickPos = new int[2];
        v.getLocationInWindow(clickPos);
        // 设置 view 在屏幕上的弹出位置，即动画由起点到终点的坐标
        int left = clickPos[0] + v.getWidth()/2 - x_offset/2;
        // Centres the icon on v. Example: v at window x 100 with width 80 and a 40 px icon gives
        // left = 100 + 40 - 20 = 120.
        int top = clickPos[1] + v.getHeight()/2 - y_offset/2;
        // A negative left means v's centre lies within half an icon of the left edge or beyond it.
        // If a positive tap x is given, the icon's top-left corner is put at the tap point
        // instead.
        if(left < 0 && x > 0) { // 位置无效时改用点击坐标
            params.leftMargin = (int) x;
            params.topMargin = (int) y;
        }else{
            params.leftMargin = left;
            params.topMargin = top;
        }
        ivGoods.setLayoutParams(params);
        // 设置 View 为要拷贝的 View 的图像
        Drawable mDrawable = v.getDrawable();
        // Drawables with no intrinsic size, which report -1, cannot size a bitmap. The method then
        // returns before adding any view, so no animation runs and no CartChangeEvent is posted.
        if (mDrawable.getIntrinsicWidth() <= 0 || mDrawable.getIntrinsicHeight() <= 0) {
            return;
        }
        // A drawable that reports itself opaque gets the 16-bit RGB_565 config, and anything else
        // gets ARGB_8888 so transparency survives.
        final Bitmap old = Bitmap.createBitmap(
                mDrawable.getIntrinsicWidth(),
                mDrawable.getIntrinsicHeight(),
                mDrawable.getOpacity() != android.graphics.PixelFormat.OPAQUE ? Bitmap.Config.ARGB_8888 : Bitmap.Config.RGB_565);
        Canvas canvas = new Canvas(old);
        // Bounds must cover the whole bitmap, or draw would paint into whatever bounds the
        // drawable had in v.
        mDrawable.setBounds(0, 0, mDrawable.getIntrinsicWidth(), mDrawable.getIntrinsicHeight());
        mDrawable.draw(canvas);
        ivGoods.setImageDrawable(new BitmapDrawable((old)));
        // 添加拷贝 View 到动画布局中
        animLayout.addView(ivGoods);
        // 设置动画
        AnimationSet animationSet = new AnimationSet(true);
        // 移动动画，由点击事件开始移动到终点位置为购物车的位置
        ScaleAnimation scaleAnimation=new ScaleAnimation(1.0f, 0.5f, 1.0f, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
        // The translation is measured from the start point chosen above to the cart point.
        // Example: start (120, 300) and cart (600, 1400) move the icon by (480, 1100). The scale
        // pivots on the icon's centre, and the shared-interpolator AnimationSet runs both at the
        // same pace.
        if(left < 0 && x > 0) {
            animationSet.addAnimation(scaleAnimation);
            animationSet.addAnimation(new TranslateAnimation(0,cartTargetX - ((int) x),0,cartTargetY - ((int) y)));// 移动动画
        } else {
            animationSet.addAnimation(scaleAnimation);
            animationSet.addAnimation(new TranslateAnimation(0,cartTargetX - left,0,cartTargetY - top));// 移动动画
        }
        // Fill-after keeps the icon at the cart, at half size, until the end callback removes it,
        // instead of snapping back.
        animationSet.setFillEnabled(true);
        animationSet.setFillAfter(true);
        // 动画效果执行 750ms
        animationSet.setDuration(750L);
        // 添加动画监听事件
        animationSet.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
            }

            @Override
            public void onAnimationEnd(Animation animation) {
                //异步刷新UI
                new Handler().post(new Runnable() {
                    public void run() {
                        // 动画结束后的一些操作,将用来做动画的 View 从动画层移除，并把其中的图像回收
                        animLayout.removeView(ivGoods);
                        // The bitmap is recycled only after its view is detached, so it is never
                        // drawn once recycled.
                        old.recycle();
                        // Listeners hear of the cart change only after the effect has finished.
                        EventBus.getDefault().post(new CartChangeEvent());
                    }
                });
            }

            // 不必对每一帧都采取一些措施，因此这里无需实现
            @Override
            public void onAnimationRepeat(Animation animation) {
            }
        });
        // 开始执行动画
        ivGoods.startAnimation(animationSet);
    }


    /**
     * 原样返回传入的Drawable
     * @param currentDrawable
     * @return
     */
    public Drawable getRootDrawableInside(Drawable currentDrawable){
        return currentDrawable;
    }

    /**
     *
     * @param v                     要移动的图标
     * @param cartTargetX           购物车在当前界面的位置 x
     * @param cartTargetY           购物车在当前界面的位置 y
     */
    public void animAddCart(final ImageView v , final int cartTargetX , final int cartTargetY) {
        // Same effect as the overload above, but the icon always starts centred on v, even when
        // part of it would fall off-screen.
        final int x_offset = DensityUtils.dp2px(activity,40);// 移动图标的大小
        final int y_offset = x_offset;
        final ImageView ivGoods = new CircleImageView(activity);
        android.widget.FrameLayout.LayoutParams params = new android.widget.FrameLayout.LayoutParams(x_offset,y_offset);
        // 得到 View 在设备当前窗口的位置
        int[] clickPos = new int[2];
        v.getLocationInWindow(clickPos);
        // 设置 view 在屏幕上的弹出位置，即动画由起点到终点的坐标
        int left = clickPos[0] + v.getWidth()/2 - x_offset/2;
        int top = clickPos[1] + v.getHeight()/2 - y_offset/2;
        params.leftMargin = left;
        params.topMargin = top;
        ivGoods.setLayoutParams(params);
        // 设置 View 为要拷贝的 View 的图像
        Drawable mDrawable = v.getDrawable();
        if (mDrawable.getIntrinsicWidth() <= 0 || mDrawable.getIntrinsicHeight() <= 0) {
            return;
        }
        final Bitmap old = Bitmap.createBitmap(
                mDrawable.getIntrinsicWidth(),
                mDrawable.getIntrinsicHeight(),
                mDrawable.getOpacity() != android.graphics.PixelFormat.OPAQUE ? Bitmap.Config.ARGB_8888 : Bitmap.Config.RGB_565);
        Canvas canvas = new Canvas(old);
        mDrawable.setBounds(0, 0, mDrawable.getIntrinsicWidth(), mDrawable.getIntrinsicHeight());
        mDrawable.draw(canvas);
        ivGoods.setImageDrawable(new BitmapDrawable((old)));
        // 添加拷贝 View 到动画布局中
        animLayout.addView(ivGoods);
        // 设置动画
        final AnimationSet mAnimationSet = new AnimationSet(true);
        // 移动动画，由点击事件开始移动到终点位置为购物车的位置
        final ScaleAnimation scaleAnimation=new ScaleAnimation(1.0f, 0.5f, 1.0f, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
        mAnimationSet.addAnimation(scaleAnimation);
        // Offsets run from the icon's top-left start corner to the cart point. With start (120,
        // 300) and cart (600, 1400), the icon moves by (480, 1100).
        mAnimationSet.addAnimation(new TranslateAnimation(0, cartTargetX - left, 0, cartTargetY - top));// 移动动画
        mAnimationSet.setFillEnabled(true);
        mAnimationSet.setFillAfter(true);
        // 动画效果执行 750ms
        mAnimationSet.setDuration(750L);
        // 添加动画监听事件
        mAnimationSet.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
            }

            @Override
            public void onAnimationEnd(Animation animation) {
                //异步刷新UI
                new Handler().post(new Runnable() {
                    public void run() {
                        // 动画结束后的一些操作,将用来做动画的 View 从动画层移除，并把其中的图像回收
                        animLayout.removeView(ivGoods);
                        old.recycle();
                        EventBus.getDefault().post(new CartChangeEvent());
                    }
                });
            }

            // 不必对每一帧都采取一些措施，因此这里无需实现
            @Override
            public void onAnimationRepeat(Animation animation) {
            }
        });
        // 开始执行动画
        ivGoods.startAnimation(mAnimationSet);
    }
}
