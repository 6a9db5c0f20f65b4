package com.prilania.vtbsignin;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;

import androidx.viewpager.widget.ViewPager;

import com.prilania.commonlibrary.utils.Share;
import com.prilania.vtbsignin.ui.mime.main.fra.OneMainFragment;
import com.prilania.vtbsignin.ui.mime.newlyAdded.NewlyAddedActivity;

import org.junit.Test;

public class AppTest extends AppTestBase {

    @Test
    public void buttonsAndPagesFollowEachOther() throws Exception {
        Activity activity = launch();
        ViewPager pager = activity.findViewById(R.id.main_page);
        assertEquals(0, pager.getCurrentItem());
        int[] buttons = {R.id.rb_one, R.id.rb_two, R.id.rb_three, R.id.rb_mine};
        for (int i = buttons.length - 1; i >= 0; i--) {
            click(activity, buttons[i]);
            assertEquals(i, pager.getCurrentItem());
        }
        pager.setCurrentItem(2);
        idle();
        assertTrue(((RadioButton) activity.findViewById(R.id.rb_three)).isChecked());
    }

    @Test
    public void reviewFlagDecidesWhetherAdsAreAsked() throws Exception {
        for (boolean review : new boolean[]{true, false}) {
            Share.getInstance().isReview = review;
            Activity activity = launch();
            View one = tab(activity, OneMainFragment.class);
            assertEquals(review ? 0 : 1, ((ViewGroup) one.findViewById(R.id.layout_ad)).getChildCount());
            click(one, R.id.iv_add);
            assertEquals(NewlyAddedActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        }
    }
}
