/*
 * Hosts four tab fragments in a ViewPager and keeps the pager in step with four radio buttons.
 * initView builds the fragments and the buttons in matching order, so index i in each list refers
 * to the same tab. Swiping to a page checks the matching button while its listener is detached,
 * and checking a button moves the pager. When the shared review flag is off, an interstitial ad is
 * loaded under the activity's simple class name, and onDestroy releases it under the same key.
 */
package com.prilania.vtbsignin.ui.mime.main;

import android.os.Bundle;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.RadioButton;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.fenghuajueli.lib_ad.AdShowUtils;
import com.prilania.commonlibrary.base.BaseActivity;
import com.prilania.commonlibrary.utils.Share;
import com.prilania.vtbsignin.R;
import com.prilania.vtbsignin.ui.adapter.MainAdapter;
import com.prilania.vtbsignin.ui.mime.main.fra.MineMainFragment;
import com.prilania.vtbsignin.ui.mime.main.fra.OneMainFragment;
import com.prilania.vtbsignin.ui.mime.main.fra.ThreeMainFragment;
import com.prilania.vtbsignin.ui.mime.main.fra.TwoMainFragment;

import java.util.ArrayList;
import java.util.List;

public class MainActivity extends BaseActivity {

    @BindView(R.id.main_page)
    ViewPager pageView;
    @BindView(R.id.rb_one)
    RadioButton rb_one;
    @BindView(R.id.rb_two)
    RadioButton rb_two;
    @BindView(R.id.rb_three)
    RadioButton rb_three;
    @BindView(R.id.rb_mine)
    RadioButton rb_mine;
    /**
     * Filled in initView in the same order as mFragmentList, and onPageSelected indexes it by page
     * position, so both lists must hold the same four tabs in the same order.
     */
    List<RadioButton> radiobuttons = new ArrayList<>();
    List<Fragment> mFragmentList = new ArrayList<>();
    private OneMainFragment oneFra;
    private TwoMainFragment twoFra;
    private ThreeMainFragment threeFra;
    private MineMainFragment mineFra;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
    }

    @Override
    public void initView() {
        oneFra = OneMainFragment.newInstance();
        twoFra = TwoMainFragment.newInstance();
        threeFra = ThreeMainFragment.newInstance();
        mineFra = MineMainFragment.newInstance();

        mFragmentList.add(oneFra);
        mFragmentList.add(twoFra);
        mFragmentList.add(threeFra);
        mFragmentList.add(mineFra);

        radiobuttons.add(rb_one);
        radiobuttons.add(rb_two);
        radiobuttons.add(rb_three);
        radiobuttons.add(rb_mine);

        // The adapter gets the activity's fragment manager and the four fragments in page order.
        MainAdapter mAdapter = new MainAdapter(getSupportFragmentManager(), mFragmentList);
        // A limit of 3 on each side of the current page covers all four pages, so swiping does not
        // tear down any tab.
        pageView.setOffscreenPageLimit(3);
        pageView.setAdapter(mAdapter);
        pageView.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                RadioButton rb = radiobuttons.get(position);//换后需要监听
                rb.setOnCheckedChangeListener(null);//清楚监听，避免死循环
                rb.setChecked(true);
                rb.setOnCheckedChangeListener(onCheckedChangeListener);
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
        // All four buttons share one listener, which maps the checked button's id to a page index.
        rb_one.setOnCheckedChangeListener(onCheckedChangeListener);
        rb_two.setOnCheckedChangeListener(onCheckedChangeListener);
        rb_three.setOnCheckedChangeListener(onCheckedChangeListener);
        rb_mine.setOnCheckedChangeListener(onCheckedChangeListener);

        // The ad key is taken from the simple class name, which is the same string onDestroy
        // passes when it releases the ad, so the two must stay in step.
        if (!Share.getInstance().isReview) {
            String chapinAdKey = AdShowUtils.getInstance().getChapinAdKey(MainActivity.class.getSimpleName());
            AdShowUtils.getInstance().loadChapinAD(this, chapinAdKey);
        }
    }

    /**
     * Calls with isChecked false are ignored, so only the button being checked moves the pager. An
     * id outside the four cases does nothing.
     */
    private final CompoundButton.OnCheckedChangeListener onCheckedChangeListener = new CompoundButton.OnCheckedChangeListener() {
        @Override
        public void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
            if (isChecked) {
                // Each case's index matches the fragment's position in mFragmentList. For example,
                // rb_three goes to page 2, which is threeFra.
                switch (compoundButton.getId()) {
                    case R.id.rb_one:
                        pageView.setCurrentItem(0);
                        break;
                    case R.id.rb_two:
                        pageView.setCurrentItem(1);
                        break;
                    case R.id.rb_three:
                        pageView.setCurrentItem(2);
                        break;
                    case R.id.rb_mine:
                        pageView.setCurrentItem(3);
                        break;
                }
            }
        }
    };

    @Override
    public void bindEvent() {

    }

    @Override
    public void onClick(View view) {

    }
    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Releases the interstitial under the same simple-name key that initView used to load it.
        AdShowUtils.getInstance().destoryChapinAd(MainActivity.class.getSimpleName());
    }
}
