package com.fenrofen.bcwmall.goods;


import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.fenrofen.bcwmall.AppTest;
import com.fenrofen.bcwmall.R;
import com.fenrofen.bcwmall.ui.activity.GoodsDetailActivity;
import com.fenrofen.bcwmall.ui.activity.MainActivity;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.util.ReflectionHelpers;

import java.util.List;

/**
 * Reaches the goods detail as a user does: from a goods card of the home page.
 */
public abstract class GoodsPages extends AppTest {
    /** The app's main screen that the goods detail was opened from. */
    protected MainActivity main;

    /** Opens the goods detail from the home page's goods card that shows name and price. */
    protected GoodsDetailActivity openGoods(String name, String price) throws Exception {
        main = startLauncher();
        RecyclerView modules = main.getSupportFragmentManager().findFragmentByTag("mall_fragment").getView().findViewById(R.id.rc_list);
        waitUntil("home modules", () -> modules.getAdapter().getItemCount() > 0);
        View card = null;
        for (int i = 0; card == null && i < modules.getAdapter().getItemCount(); i++) {
            modules.scrollToPosition(i);
            idle();
            RecyclerView.ViewHolder holder = modules.findViewHolderForAdapterPosition(i);
            card = holder == null ? null : clickableWith(holder.itemView, name);
            card = card != null && visibleTexts(card).contains(price) ? card : null;
        }
        card.performClick();
        GoodsDetailActivity detail = startedActivity();
        waitUntil("the detail", () -> ((TextView) detail.findViewById(R.id.tv_main_title)).length() > 0);
        return detail;
    }

    /** The shown window (pops included) that holds a view with this id, the newest first; waits for it. */
    @SuppressWarnings("unchecked")
    public static View window(int id) throws ClassNotFoundException {
        Object windows = ReflectionHelpers.callStaticMethod(Class.forName("android.view.WindowManagerGlobal"), "getInstance");
        View[] found = new View[1];
        waitUntil("a window with " + RuntimeEnvironment.getApplication().getResources().getResourceEntryName(id), () -> {
            List<View> roots = (List<View>) ReflectionHelpers.getField(windows, "mViews");
            for (int i = roots.size() - 1; i >= 0 && found[0] == null; i--) {
                View view = roots.get(i).findViewById(id);
                found[0] = view != null && view.isShown() ? roots.get(i) : null;
            }
            return found[0] != null;
        });
        return found[0];
    }

    /** The view that handles a tap on the text view showing text under root, null when none. */
    public static View clickableWith(View root, String text) {
        if (root instanceof TextView && text.equals(((TextView) root).getText().toString())) {
            View view = root;
            while (view != null && !view.hasOnClickListeners()) {
                view = view.getParent() instanceof View ? (View) view.getParent() : null;
            }
            return view;
        }
        for (int i = 0; root instanceof ViewGroup && i < ((ViewGroup) root).getChildCount(); i++) {
            View found = clickableWith(((ViewGroup) root).getChildAt(i), text);
            if (found != null) {
                return found;
            }
        }
        return null;
    }
}
