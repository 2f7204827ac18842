/*
 * Takes a review from the order detail to the review screen and back. The detail's order-action
 * button opens the writing screen, where a photo is picked through the gallery that Shop.pickPhoto
 * answers. Submitting finishes that screen. The same button then opens the posted review, whose
 * text and image are checked against what was sent. The second test shows that empty text is
 * stopped on the screen before any request goes out.
 */
package com.fenrofen.bcwmall.orders;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.fenrofen.bcwmall.R;
import com.fenrofen.bcwmall.ui.activity.OrderCommentsActivity;
import com.fenrofen.bcwmall.ui.activity.OrderDetailActivity;
import com.fenrofen.bcwmall.ui.adapter.CommentImageAdapter;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;

/**
 * Reviewing the goods of a received order with text and a photo, then viewing the review.
 */
public class OrderCommentsTest extends OrderScreens {

    @Test
    public void reviewWithTextAndPhotoThenViewIt() throws Exception {
        loginAs(USER);
        int order = Shop.receivedOrder(backend, USER, 303);
        // Tab 4 is the one the ll_order3 row opens, and it holds the received order seeded above.
        OrderDetailActivity detail = openDetail(R.id.ll_order3, 4);
        TextView action = detail.findViewById(R.id.btn_order_action);
        assertEquals(detail.getString(R.string.comment), action.getText().toString());
        action.performClick();
        OrderCommentsActivity write = startedActivity();
        RecyclerView goods = write.findViewById(R.id.rc_list);
        waitUntil("goods to review", () -> goods.getChildCount() > 0);
        ((EditText) goods.getChildAt(0).findViewById(R.id.et_content)).setText("抹布很吸水，不掉毛");
        ((RecyclerView) goods.getChildAt(0).findViewById(R.id.rc_list)).getChildAt(0).findViewById(R.id.ll_add).performClick();
        // The add cell's click started the gallery for a result; pickPhoto answers that request
        // with an image the backend serves and returns the file it saved.
        File photo = Shop.pickPhoto(backend, write);
        // The photo grid grows from the add cell alone to two cells once the picked image is
        // shown.
        waitUntil("photo shown", () -> ((RecyclerView) goods.getChildAt(0).findViewById(R.id.rc_list)).getChildCount() == 2);
        goods.getChildAt(0).findViewById(R.id.btn_submit).performClick();

        waitUntil("reviewed", write::isFinishing);
        assertEquals("评价成功", ShadowToast.getTextOfLatestToast());
        // The status moves from 3, which the empty-review test keeps, to 4.
        assertEquals(4, backend.orderStatus(order));
        // The detail refreshes, and the same button now offers to see the review.
        waitUntil("see review", () -> detail.getString(R.string.see_comment).equals(action.getText().toString()));
        action.performClick();
        OrderCommentsActivity view = startedActivity();
        RecyclerView reviewed = view.findViewById(R.id.rc_list);
        waitUntil("review", () -> reviewed.getChildCount() > 0);
        assertTrue(visibleTexts(reviewed).contains("抹布很吸水，不掉毛"));
        String image = ((CommentImageAdapter) ((RecyclerView) reviewed.getChildAt(0).findViewById(R.id.rc_list)).getAdapter()).getItem(0);
        // The first image URL lies under the backend's files path, and its last segment names the
        // stored upload, whose bytes must match the picked photo.
        assertTrue(image, image.startsWith(backend.url() + "files/"));
        assertArrayEquals(Files.readAllBytes(photo.toPath()), backend.upload(image.substring(image.lastIndexOf('/') + 1)));
    }

    @Test
    public void reviewWithoutTextIsNotSent() throws Exception {
        loginAs(USER);
        int order = Shop.receivedOrder(backend, USER, 303);
        OrderDetailActivity detail = openDetail(R.id.ll_order3, 4);
        detail.findViewById(R.id.btn_order_action).performClick();
        OrderCommentsActivity write = startedActivity();
        RecyclerView goods = write.findViewById(R.id.rc_list);
        waitUntil("goods to review", () -> goods.getChildCount() > 0);
        // Submitted with the text box left empty.
        goods.getChildAt(0).findViewById(R.id.btn_submit).performClick();
        assertEquals("评价内容不能空", ShadowToast.getTextOfLatestToast());
        // The submit button stays visible and the status stays 3, so nothing reached the backend.
        assertEquals(View.VISIBLE, goods.getChildAt(0).findViewById(R.id.btn_submit).getVisibility());
        assertEquals(3, backend.orderStatus(order));
    }
}
