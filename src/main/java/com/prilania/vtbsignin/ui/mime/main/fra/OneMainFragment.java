/*
 * Lists the labels that apply to a date picked in a calendar, loading them off the main thread.
 * showList queries labels by the chosen weekday and day of month, then keeps those whose
 * start-to-end range covers the date. It marks labels whose date is before today as overdue,
 * attaches the stored count for that label and date, and hands the result to the adapter on the
 * main thread. It runs on resume for the current selection and on each user click of a date.
 * Tapping a row that is not overdue opens its progress screen. The add button opens the creation
 * screen, after a rewarded video unless the review flag is on.
 */
package com.prilania.vtbsignin.ui.mime.main.fra;

import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.fenghuajueli.lib_ad.AdShowUtils;
import com.haibin.calendarview.Calendar;
import com.haibin.calendarview.CalendarView;
import com.prilania.commonlibrary.base.BaseFragment;
import com.prilania.commonlibrary.base.BaseRecylerAdapter;
import com.prilania.commonlibrary.utils.Share;
import com.prilania.commonlibrary.widget.view.ItemDecorationPading;
import com.prilania.vtbsignin.R;
import com.prilania.vtbsignin.entitys.LabelEntity;
import com.prilania.vtbsignin.entitys.LabelProgressEntity;
import com.prilania.vtbsignin.greendao.daoUtils.LabelDaoUtil;
import com.prilania.vtbsignin.greendao.daoUtils.LabelProgressDaoUtil;
import com.prilania.vtbsignin.ui.adapter.HomeLabelAdapter;
import com.prilania.vtbsignin.ui.mime.newlyAdded.NewlyAddedActivity;
import com.prilania.vtbsignin.ui.mime.progress.ProgressActivity;
import com.prilania.vtbsignin.utils.VTBTimeUtils;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.ObservableEmitter;
import io.reactivex.rxjava3.core.ObservableOnSubscribe;
import io.reactivex.rxjava3.functions.Consumer;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.text.ParseException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

public class OneMainFragment extends BaseFragment {

    @BindView(R.id.calendarView)
    CalendarView calendarView;
    @BindView(R.id.iv_add)
    ImageView ivAdd;
    @BindView(R.id.recycler)
    RecyclerView recycler;
    @BindView(R.id.ll_warn)
    LinearLayout llWarn;
    @BindView(R.id.layout_ad)
    FrameLayout layout_ad;
    private LabelDaoUtil dao;
    private LabelProgressDaoUtil proDao;
    /**
     * The adapter holds this same list object. showList replaces its contents in place and then
     * notifies, so the field must not be reassigned after initView.
     */
    private List<LabelEntity> listAda;
    private HomeLabelAdapter adapter;

    public static OneMainFragment newInstance() {
        return new OneMainFragment();
    }

    @Override
    public void initView() {
        dao = new LabelDaoUtil(mContext);
        proDao = new LabelProgressDaoUtil(mContext);
        listAda = new ArrayList<>();

        LinearLayoutManager mLinearLayoutManage = new LinearLayoutManager(mContext);
        mLinearLayoutManage.setOrientation(LinearLayoutManager.VERTICAL);
        recycler.addItemDecoration(new ItemDecorationPading(10));
        adapter = new HomeLabelAdapter(mContext, listAda, R.layout.item_label_home);
        recycler.setLayoutManager(mLinearLayoutManage);
        recycler.setAdapter(adapter);
        // The banner key must match the one destroyed in onDestroy.
        if (!Share.getInstance().isReview) {
            AdShowUtils.getInstance().loadBannerAd(getActivity(), "OneMainFragmentBanner", layout_ad);
        }
    }
    @Override
    public void onDestroy() {
        super.onDestroy();
        AdShowUtils.getInstance().destroyBanner("OneMainFragmentBanner");
    }
    @Override
    public void bindEvent() {
        ivAdd.setOnClickListener(this);
        calendarView.setOnCalendarSelectListener(new CalendarView.OnCalendarSelectListener() {
            @Override
            public void onCalendarOutOfRange(Calendar calendar) {

            }

            @Override
            public void onCalendarSelect(Calendar calendar, boolean isClick) {
                // The list is only reloaded when isClick is true. Other select callbacks are ignored.
                if (isClick) {
                    // The date text is built without zero padding, so a month of 3 and a day of 5
                    // end it in "-3-5". The same text is parsed in showList, used to look up
                    // progress and stored on each label.
                    showList(calendar.getWeek(), calendar.getDay(), (calendar.getYear() + "-" + calendar.getMonth() + "-" + calendar.getDay()));
                }
            }
        });
        adapter.setOnItemClickLitener(new BaseRecylerAdapter.OnItemClickLitener() {
            @Override
            public void onItemClick(View view, int position) {
                if (listAda.get(position).isBeOverdue()) { //过期的不展示计数
                    return;
                }
                Bundle bundle = new Bundle();
                // The whole entity goes to ProgressActivity as a Serializable under the key
                // "label".
                bundle.putSerializable("label", listAda.get(position));
                skipAct(ProgressActivity.class, bundle);
            }
        });
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_add:
                if (!Share.getInstance().isReview) {
                    // Closing the ad, a video error and a load error each open the creation
                    // screen. The other callbacks do nothing, so a finished video opens it only
                    // once the ad is closed.
                    AdShowUtils.getInstance().loadRewardVideoAd(getActivity(), new AdShowUtils.RewardAdInteractionListener() {
                        @Override
                        public void onAdShow() {

                        }

                        @Override
                        public void onAdClose() {
                            skipAct(NewlyAddedActivity.class);
                        }

                        @Override
                        public void onVideoComplete() {

                        }

                        @Override
                        public void onVideoError() {
                            skipAct(NewlyAddedActivity.class);
                        }

                        @Override
                        public void onRewardVerify(boolean rewardVerify, int rewardAmount, String rewardName, int errorCode, String errorMsg) {

                        }

                        @Override
                        public void onSkippedVideo() {

                        }

                        @Override
                        public void onAdLoadError() {
                            skipAct(NewlyAddedActivity.class);
                        }

                        @Override
                        public void onAdVideoBarClick() {

                        }
                    });
                }else {
                    skipAct(NewlyAddedActivity.class);
                }
                break;
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloading on resume uses the calendar's current selection, so the list reflects changes
        // made on screens opened from this tab.
        Calendar calendar = calendarView.getSelectedCalendar();
        showList(calendar.getWeek(), calendar.getDay(), (calendar.getYear() + "-" + calendar.getMonth() + "-" + calendar.getDay()));
    }

    private void showList(int week, int day, String time) {
        // The dialog is hidden in the main-thread consumer below, once the filtered list arrives.
        showLoadingDialog();
        Observable.create(new ObservableOnSubscribe<List<LabelEntity>>() {
            @Override
            public void subscribe(ObservableEmitter<List<LabelEntity>> emitter) throws Exception {
                // The weekday index is shifted by one before conversion, and both values are
                // wrapped in commas, so day 5 is passed as ",5,".
                List<LabelEntity> listAll = dao.queryLikeRepeat("," + VTBTimeUtils.getCalendarWeeh(week + 1) + ",", "," + day + ",");
                List<LabelEntity> listThis = new ArrayList<>();
                if (listAll.size() > 0) {
                    for (int i = 0; i < listAll.size(); i++) {
                        try {

                            LabelEntity labelEntity = listAll.get(i);
                            // Start and end are assembled from separate fields and parsed to
                            // milliseconds so they can be compared with the requested date.
                            long dateStart = VTBTimeUtils.stringParserLong(labelEntity.getStartYear() + "-" + labelEntity.getStartMonth() + "-" +
                                    labelEntity.getStartDay(), "yyyy-MM-dd");
                            long dateEnd = VTBTimeUtils.stringParserLong((labelEntity.getEndYear() + "-" + labelEntity.getEndMonth() + "-" +
                                    labelEntity.getEndDay()), "yyyy-MM-dd");

                            long dateAsk = VTBTimeUtils.stringParserLong(time, "yyyy-MM-dd");
                            // Today is formatted to the day pattern and parsed back, which drops
                            // the time of day. That puts it on the same footing as the other
                            // parsed dates.
                            long dateNow = VTBTimeUtils.stringParserLong(VTBTimeUtils.getCurrentDateOnPattern("yyyy-MM-dd"), "yyyy-MM-dd");
                            // The range is inclusive, so a label is kept on both its start date
                            // and its end date.
                            if (dateAsk < dateStart || dateAsk > dateEnd) {
                                continue;
                            }
                            // Only dates strictly before today count as overdue, so a label for
                            // today stays active.
                            if (dateNow > dateAsk) { //当前时间日之后区分过期未过期
                                labelEntity.setBeOverdue(true);
                            } else {
                                labelEntity.setBeOverdue(false);
                            }
                            // The count is looked up by label id and the exact date text. If no
                            // record is found, the entity's progress is left as loaded.
                            LabelProgressEntity progressEntity = proDao.getLabel(labelEntity.get_id(), time);
                            if (progressEntity != null) {
                                labelEntity.setProgress(progressEntity.getCount());
                            }
                            labelEntity.setNowTime(time);
                            listThis.add(labelEntity);

                        } catch (ParseException e) {
                            e.printStackTrace();
                        }
                    }
                }
                // Emits the filtered list, which may be empty. In that case the consumer shows the
                // warning view.
                emitter.onNext(listThis);
            }
        })
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<List<LabelEntity>>() {
                    @Override
                    public void accept(List<LabelEntity> labelEntities) throws Exception {
                        hideLoadingDialog();
                        // The list is cleared even when nothing matches, so the previous date's
                        // rows disappear.
                        listAda.clear();
                        if (labelEntities.size() > 0) {
                            listAda.addAll(labelEntities);
                            // Overdue entries go after current ones; equal flags keep their order.
                            Collections.sort(listAda, new Comparator<LabelEntity>() {
                                @Override
                                public int compare(LabelEntity o1, LabelEntity o2) {
                                    return Boolean.compare(o1.isBeOverdue(), o2.isBeOverdue());
                                }
                            });
                        }
                        adapter.notifyDataSetChanged();
                        // The empty-state warning shows only when no label applies to the chosen
                        // date.
                        if (listAda.size() > 0) {
                            llWarn.setVisibility(View.GONE);
                        } else {
                            llWarn.setVisibility(View.VISIBLE);
                        }
                    }
                });
    }

    @Override
    public int onSetLayoutId() {
        return R.layout.fra_main_one;
    }
}
