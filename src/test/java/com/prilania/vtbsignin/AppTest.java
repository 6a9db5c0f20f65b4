/*
 * Robolectric UI tests over the main activity's four tabs. They check that the bottom buttons and
 * the pager stay in step and that the review flag controls the ad slot. They also create, edit and
 * delete clock entries on the third tab and open the screens reached from the mine tab. Each test
 * launches afresh through AppTestBase.launch() and drives views with click, type and next, which
 * idle the main looper so their effects can be asserted at once. Started activities do not run by
 * themselves: next() builds each one from its recorded intent, and clock() feeds results back by
 * hand.
 */
package com.prilania.vtbsignin;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;

import androidx.viewpager.widget.ViewPager;

import com.prilania.commonlibrary.utils.Share;
import com.prilania.vtbsignin.ui.mime.newlyAdded.NewlyAddedActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

public class AppTest extends AppTestBase {

    @Test
    public void buttonsAndPagesFollowEachOther() throws Exception {
        Activity activity = launch();
        ViewPager pager = activity.findViewById(R.id.main_page);
        assertEquals(0, pager.getCurrentItem());
        int[] buttons = {R.id.rb_one, R.id.rb_two, R.id.rb_three, R.id.rb_mine};
        // Walks from rb_mine down to rb_one so every click moves the page; button i must show page
        // i.
        for (int i = 3; i >= 0; i--) {
            click(activity, buttons[i]);
            assertEquals(i, pager.getCurrentItem());
        }
        // The other direction: moving the pager must check the matching radio button.
        pager.setCurrentItem(2);
        assertTrue(((RadioButton) activity.findViewById(R.id.rb_three)).isChecked());
    }

    @Test
    public void reviewFlagDecidesWhetherAdsAreAsked() throws Exception {
        // Ends with the flag false, as the other tests expect.
        for (boolean review : new boolean[]{true, false}) {
            // Set before launch so the first tab already sees the flag when it is built.
            Share.getInstance().isReview = review;
            Activity activity = launch();
            View one = tab(activity, 0);
            // In review mode the ad container stays empty; otherwise the stub's loadBannerAd adds
            // exactly one placeholder view.
            assertEquals(review ? 0 : 1, ((ViewGroup) one.findViewById(R.id.layout_ad)).getChildCount());
            // The add button opens NewlyAddedActivity whatever the flag is.
            click(one, R.id.iv_add);
            assertEquals(NewlyAddedActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        }
    }

    /** Saves the clock screen the app opened with title, or leaves it if null; hands back its result. */
    private Activity clock(Activity activity, String title) throws Exception {
        // Takes the activity that the last click started, so the caller must have just tapped
        // iv_add or a list row.
        Activity clock = next(activity);
        if (title == null) {
            // Going back closes the editor without saving.
            clock.onBackPressed();
        } else {
            type(clock, R.id.et_title, title);
            click(clock, R.id.btn_save);
        }
        // Hands the clock's result code, with no data, to the starting activity under the same
        // intent, then idles so the list can refresh.
        shadowOf(activity).receiveResult(clock.getIntent(), shadowOf(clock).getResultCode(), null);
        idle();
        return clock;
    }

    @Test
    public void clockEntriesAreMadeChangedAndDeleted() throws Exception {
        Activity activity = launch();
        click(activity, R.id.rb_three);
        View three = tab(activity, 2);
        ViewGroup list = three.findViewById(R.id.recycler);
        click(three, R.id.iv_add);
        // A title of one space is refused: the editor stays open, a toast explains, and the
        // empty-list warning stays visible.
        Activity refused = clock(activity, " ");
        assertFalse(refused.isFinishing());
        assertEquals("请输入标题", ShadowToast.getTextOfLatestToast());
        assertEquals(View.VISIBLE, three.findViewById(R.id.ll_warn).getVisibility());

        click(three, R.id.iv_add);
        clock(activity, "晨跑");
        assertEquals(View.GONE, three.findViewById(R.id.ll_warn).getVisibility());
        // Tapping a row reopens the editor with its saved title.
        list.getChildAt(0).performClick();
        assertEquals("晨跑", text(clock(activity, null), R.id.et_title));
        list.getChildAt(0).performClick();
        // Saving an edit replaces the entry, so there is still one row.
        clock(activity, "夜跑");
        assertEquals(1, list.getChildCount());
        assertEquals("夜跑", text(list.getChildAt(0), R.id.tv_title));

        // Negative first: cancelling the confirm must keep the row, and the positive pass then
        // deletes it and brings the warning back.
        for (int button : new int[]{AlertDialog.BUTTON_NEGATIVE, AlertDialog.BUTTON_POSITIVE}) {
            click(list.getChildAt(0), R.id.tv_delete);
            ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(button).performClick();
            idle();
        }
        assertEquals(0, list.getChildCount());
        assertEquals(View.VISIBLE, three.findViewById(R.id.ll_warn).getVisibility());
    }

    @Test
    public void mineRowsOpenTheirScreens() throws Exception {
        Activity activity = launch();
        click(activity, R.id.rb_mine);
        View mine = tab(activity, 3);
        click(mine, R.id.ll_mine_about_us);
        assertEquals("时光课表", text(next(activity), R.id.tv_name));
        click(mine, R.id.ll_mine_yinsi);
        String privacy = text(next(activity), R.id.tv_content);
        click(mine, R.id.ll_mine_tiaokuan);
        String agreement = text(next(activity), R.id.tv_content);
        // The two screens share a layout, so their texts must differ while both contain the same
        // two required strings.
        assertNotEquals(privacy, agreement);
        for (String text : new String[]{privacy, agreement}) {
            assertTrue(text.contains("李文华") && text.contains("时光课表"));
        }

        click(mine, R.id.ll_mine_message);
        Activity feedback = next(activity);
        // An empty message is refused with a toast and starts nothing.
        click(feedback, R.id.btn_send);
        assertEquals("请输入反馈内容", ShadowToast.getTextOfLatestToast());
        type(feedback, R.id.et_content, "很好用");
        click(feedback, R.id.btn_send);
        // The started intent wraps the ACTION_SEND intent in EXTRA_INTENT, as Intent.createChooser
        // does.
        Intent send = shadowOf(feedback).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertEquals("很好用", send.getStringExtra(Intent.EXTRA_TEXT));
    }
}
