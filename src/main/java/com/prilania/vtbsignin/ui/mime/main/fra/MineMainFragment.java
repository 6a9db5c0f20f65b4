/*
 * Shows the last tab. Four rows open the feedback screen, the about screen, and the privacy or
 * agreement screen, and a banner ad fills layout_ad when the review flag is off. The banner is
 * loaded in initView and destroyed in onDestroy under the same literal key, so the two strings
 * must match.
 */
package com.prilania.vtbsignin.ui.mime.main.fra;

import android.content.Intent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import butterknife.BindView;

import com.fenghuajueli.lib_ad.AdShowUtils;
import com.prilania.commonlibrary.base.BaseFragment;
import com.prilania.commonlibrary.baseUi.AboutActivity;
import com.prilania.commonlibrary.baseUi.FeedbackActivity;
import com.prilania.commonlibrary.baseUi.UserPrivacyOrAgreementActivity;
import com.prilania.commonlibrary.utils.Share;
import com.prilania.vtbsignin.R;

public class MineMainFragment extends BaseFragment {

    @BindView(R.id.ll_mine_message)
    LinearLayout llMessage;
    @BindView(R.id.ll_mine_about_us)
    LinearLayout llAboutUs;
    @BindView(R.id.ll_mine_tiaokuan)
    LinearLayout llTiaokuan;
    @BindView(R.id.ll_mine_yinsi)
    LinearLayout llYinsi;
    @BindView(R.id.layout_ad)
    FrameLayout layout_ad;

    public static MineMainFragment newInstance() {
        return new MineMainFragment();
    }

    @Override
    public void initView() {
        // The key "MineMainFragmentBanner" must equal the one passed to destroyBanner in
        // onDestroy. Otherwise the banner is not released.
        if (!Share.getInstance().isReview) {
            AdShowUtils.getInstance().loadBannerAd(getActivity(), "MineMainFragmentBanner", layout_ad);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        AdShowUtils.getInstance().destroyBanner("MineMainFragmentBanner");
    }

    @Override
    public void bindEvent() {
        // The fragment itself is the click listener. onClick dispatches on the clicked view's id,
        // so any new row needs a matching case there.
        llMessage.setOnClickListener(this);
        llAboutUs.setOnClickListener(this);
        llYinsi.setOnClickListener(this);
        llTiaokuan.setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ll_mine_message:
                skipAct(FeedbackActivity.class);
                break;
            case R.id.ll_mine_about_us:
                skipAct(AboutActivity.class);
                break;
            case R.id.ll_mine_yinsi:
                // Both policy rows open the same activity. Only the "type" extra differs, and it
                // is the name of a PRIVACY enum constant (privacy here, agreement below). The
                // other two extras are identical for both rows.
                Intent intent = new Intent(getContext(), UserPrivacyOrAgreementActivity.class);
                intent.putExtra("type", UserPrivacyOrAgreementActivity.PRIVACY.privacy.name());
                intent.putExtra("replayCompanyName", "李文华");
                intent.putExtra("replayAppName", "时光课表");
                startActivity(intent);
                break;
            case R.id.ll_mine_tiaokuan:
                Intent intent1 = new Intent(getContext(), UserPrivacyOrAgreementActivity.class);
                intent1.putExtra("type", UserPrivacyOrAgreementActivity.PRIVACY.agreement.name());
                intent1.putExtra("replayCompanyName", "李文华");
                intent1.putExtra("replayAppName", "时光课表");
                startActivity(intent1);
                break;
        }
    }

    @Override
    public int onSetLayoutId() {
        return R.layout.fra_main_mine;
    }
}
