/*
 * Lists every clock record from the database, with an empty-state view, a button to add a record
 * and per-row deletion. The list is loaded once in initView. It is reloaded after a confirmed
 * delete, or when a details or creation screen started with request code 2 returns result code 1.
 * A banner ad is loaded in initView and destroyed in onDestroy under the same key when the review
 * flag is off.
 */
package com.prilania.vtbsignin.ui.mime.main.fra;

import android.content.Intent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.fenghuajueli.lib_ad.AdShowUtils;
import com.prilania.commonlibrary.base.BaseFragment;
import com.prilania.commonlibrary.base.BaseRecylerAdapter;
import com.prilania.commonlibrary.baseUi.baseAdapter.BaseAdapterOnClick;
import com.prilania.commonlibrary.utils.Share;
import com.prilania.commonlibrary.widget.dialog.ConfirmDialog;
import com.prilania.commonlibrary.widget.dialog.DialogUtil;
import com.prilania.commonlibrary.widget.view.ItemDecorationPading;
import com.prilania.vtbsignin.R;
import com.prilania.vtbsignin.entitys.ClockEntity;
import com.prilania.vtbsignin.greendao.daoUtils.ClockDaoUtil;
import com.prilania.vtbsignin.ui.adapter.ClockAdapter;
import com.prilania.vtbsignin.ui.mime.clock.ClockDetailsActivity;
import com.prilania.vtbsignin.ui.mime.clock.ClockNewActivity;

import java.util.ArrayList;
import java.util.List;

public class ThreeMainFragment extends BaseFragment implements BaseAdapterOnClick {


    @BindView(R.id.recycler)
    RecyclerView recycler;
    @BindView(R.id.iv_add)
    ImageView ivAdd;
    @BindView(R.id.ll_warn)
    LinearLayout llWarn;
    @BindView(R.id.layout_ad)
    FrameLayout layout_ad;
    private ClockDaoUtil dao;
    /**
     * The adapter shares this list object, and showList refills it in place before notifying.
     */
    private List<ClockEntity> listAda;
    private ClockAdapter adapter;

    public static ThreeMainFragment newInstance() {
        return new ThreeMainFragment();
    }

    @Override
    public void initView() {
        dao = new ClockDaoUtil(mContext);

        listAda = new ArrayList<>();
        LinearLayoutManager mLinearLayoutManage = new LinearLayoutManager(mContext);
        mLinearLayoutManage.setOrientation(LinearLayoutManager.VERTICAL);
        recycler.addItemDecoration(new ItemDecorationPading(10));
        // Passing this as the BaseAdapterOnClick routes the adapter's delete taps to baseOnClick.
        adapter = new ClockAdapter(mContext, listAda, R.layout.item_clock, this);
        recycler.setLayoutManager(mLinearLayoutManage);
        recycler.setAdapter(adapter);
        // The list is loaded here and not in onResume, so later refreshes depend on
        // onActivityResult or a delete.
        showList();
        if (!Share.getInstance().isReview) {
            // The key must match the one passed to destroyBanner in onDestroy.
            AdShowUtils.getInstance().loadBannerAd(getActivity(), "ThreeMainFragmentBanner", layout_ad);
        }
    }
    @Override
    public void onDestroy() {
        super.onDestroy();
        AdShowUtils.getInstance().destroyBanner("ThreeMainFragmentBanner");
    }

    @Override
    public void bindEvent() {
        ivAdd.setOnClickListener(this);
        adapter.setOnItemClickLitener(new BaseRecylerAdapter.OnItemClickLitener() {
            @Override
            public void onItemClick(View view, int position) {
                Intent intent = new Intent(mContext, ClockDetailsActivity.class);
                // The entity is passed as an extra. Request code 2 ensures that a result code of 1
                // from the details screen triggers a reload.
                intent.putExtra("clock", listAda.get(position));
                startActivityForResult(intent, 2);
            }
        });
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_add:
                if (!Share.getInstance().isReview) {
                    // Closing the ad, a video error and a load error each open the creation screen
                    // with request code 2. A finished video waits for the ad to close.
                    AdShowUtils.getInstance().loadRewardVideoAd(getActivity(), new AdShowUtils.RewardAdInteractionListener() {
                        @Override
                        public void onAdShow() {

                        }

                        @Override
                        public void onAdClose() {
                            Intent intent = new Intent(mContext, ClockNewActivity.class);
                            startActivityForResult(intent, 2);
                        }

                        @Override
                        public void onVideoComplete() {

                        }

                        @Override
                        public void onVideoError() {
                            Intent intent = new Intent(mContext, ClockNewActivity.class);
                            startActivityForResult(intent, 2);
                        }

                        @Override
                        public void onRewardVerify(boolean rewardVerify, int rewardAmount, String rewardName, int errorCode, String errorMsg) {

                        }

                        @Override
                        public void onSkippedVideo() {

                        }

                        @Override
                        public void onAdLoadError() {
                            Intent intent = new Intent(mContext, ClockNewActivity.class);
                            startActivityForResult(intent, 2);
                        }

                        @Override
                        public void onAdVideoBarClick() {

                        }
                    });
                }else {
                    startActivityForResult(new Intent(mContext, ClockNewActivity.class), 2);
                }
                break;
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Both codes must match. A screen that returns any other result, such as one closed with
        // the back button, leaves the list untouched.
        if (requestCode == 2 && resultCode == 1) {
            showList();
        }

    }

    /**
     * The rebuild runs on the calling thread straight from getClockAll, then toggles the
     * empty-state view.
     */
    private void showList() {
        listAda.clear();
        listAda.addAll(dao.getClockAll());
        adapter.notifyDataSetChanged();
        if (listAda.size() > 0) {
            llWarn.setVisibility(View.GONE);
        } else {
            llWarn.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void baseOnClick(View v, int position, Object obj) {
        // Deletion happens only after the user confirms in the dialog. Cancel does nothing.
        DialogUtil.showConfirmRreceiptDialog(mContext, "是否确认删除", new ConfirmDialog.OnDialogClickListener() {
            @Override
            public void confirm() {
                // The object is the one the adapter passed for the tapped row, cast back to
                // ClockEntity. After the delete, the whole list is reloaded from the database.
                ClockEntity clockEntity = (ClockEntity) obj;
                dao.deleteClock(clockEntity);
                showList();
            }

            @Override
            public void cancel() {

            }
        });
    }


    @Override
    public int onSetLayoutId() {
        return R.layout.fra_main_three;
    }
}
