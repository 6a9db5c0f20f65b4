/*
 * Shows a weekly course timetable as twelve rows, one per section, where each row holds at most
 * one course for each weekday from 1 to 7. showList reads every section from the DAO on an I/O
 * thread, gives each course name a colour, and swaps the finished rows into the adapter's list on
 * the main thread. Courses are added through the shared dialog builder's listener, which inserts
 * them asynchronously and then reloads. Tapping a cell opens a popup to add or delete, and the
 * clear button deletes everything after confirmation. initView must run before bindEvent, because
 * bindEvent uses the builder and DAO created there.
 */
package com.prilania.vtbsignin.ui.mime.main.fra;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.fenghuajueli.lib_ad.AdShowUtils;
import com.prilania.commonlibrary.base.BaseFragment;
import com.prilania.commonlibrary.baseUi.baseAdapter.BaseAdapterOnClick;
import com.prilania.commonlibrary.utils.Share;
import com.prilania.commonlibrary.widget.dialog.ConfirmDialog;
import com.prilania.commonlibrary.widget.dialog.DialogUtil;
import com.prilania.vtbsignin.R;
import com.prilania.vtbsignin.common.DataProvider;
import com.prilania.vtbsignin.entitys.CurriculumEntity;
import com.prilania.vtbsignin.entitys.CurriculumListEntity;
import com.prilania.vtbsignin.greendao.daoUtils.CurriculumDaoUtil;
import com.prilania.vtbsignin.ui.adapter.CurriculumAdapter;
import com.prilania.vtbsignin.widget.dialog.CurriculumDialog;
import com.prilania.vtbsignin.widget.pop.PopupWindowManager;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.ObservableEmitter;
import io.reactivex.rxjava3.core.ObservableOnSubscribe;
import io.reactivex.rxjava3.functions.Consumer;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;

import org.greenrobot.greendao.async.AsyncOperation;
import org.greenrobot.greendao.async.AsyncOperationListener;

/**
 * 课程
 */
public class TwoMainFragment extends BaseFragment implements BaseAdapterOnClick {

    @BindView(R.id.recycler)
    RecyclerView recycler;
    @BindView(R.id.tv_clear)
    TextView tvClear;

    /**
     * Backing list handed to the adapter in initView; it is only cleared and refilled, never
     * reassigned, so the adapter keeps seeing the same instance.
     */
    private List<CurriculumListEntity> listAda;
    private CurriculumAdapter adapter;

    private CurriculumDaoUtil dao;
    private CurriculumDialog dialog;

    /**
     * Kept beside the dialog because the insert listener and setClear live on the builder, while
     * the dialog built from it is reused for every add.
     */
    private CurriculumDialog.Builder builder;

    private PopupWindowManager pop;
    @BindView(R.id.layout_ad)
    FrameLayout layout_ad;

    @Override
    public void initView() {
        pop = new PopupWindowManager(mContext);

        dao = new CurriculumDaoUtil(mContext);

        builder = new CurriculumDialog.Builder(mContext);
        dialog = builder.create();

        listAda = new ArrayList<>();

        LinearLayoutManager managers = new LinearLayoutManager(mContext);
        managers.setOrientation(RecyclerView.VERTICAL);
        adapter = new CurriculumAdapter(mContext, listAda, R.layout.item_curriculum, this);
        recycler.setLayoutManager(managers);
        recycler.setAdapter(adapter);

        // The first load is asynchronous, so the list stays empty until the I/O work posts its
        // rows.
        showList();
        //广告
        if (!Share.getInstance().isReview) {
            // Banner and interstitial ads load only when the shared flag is false; each is
            // registered under a fragment-specific key.
            AdShowUtils.getInstance().loadBannerAd(getActivity(), "TwoMainFragmentBanner", layout_ad);
            String chapinAdKey = AdShowUtils.getInstance().getChapinAdKey("TwoMainFragment");
            AdShowUtils.getInstance().loadChapinAD(getActivity(), chapinAdKey);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // These keys must match the ones used in initView, or the ads loaded there are not
        // released.
        AdShowUtils.getInstance().destoryChapinAd("TwoMainFragment");
        AdShowUtils.getInstance().destroyBanner("TwoMainFragmentBanner");
    }

    @Override
    public void bindEvent() {
        tvClear.setOnClickListener(this);
        builder.setListener(new BaseAdapterOnClick() {
            @Override
            public void baseOnClick(View view, int action, Object data) {
                //添加课程
                List<CurriculumEntity> list = (List<CurriculumEntity>) data;
                // The reload runs in the completion listener on the main thread, so it reads the
                // database only after the insert has finished.
                dao.insertCurriculumAll(list).setListenerMainThread(new AsyncOperationListener() {
                    @Override
                    public void onAsyncOperationCompleted(AsyncOperation operation) {
                        //刷新
                        showList();
                    }
                });
            }
        });
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.tv_clear) {
            // Nothing is deleted unless the user confirms; cancel leaves everything unchanged.
            DialogUtil.showConfirmRreceiptDialog(mContext, "是否确定全部删除"
                    , new ConfirmDialog.OnDialogClickListener() {
                @Override
                public void confirm() {
                    // After the bulk delete, showList still builds twelve rows, now with every
                    // weekday slot empty.
                    dao.deleteAll();
                    showList();
                }

                @Override
                public void cancel() {

                }
            });
        }
    }

    private void showList() {
        Observable.create(new ObservableOnSubscribe<List<CurriculumListEntity>>() {
                    @Override
                    public void subscribe(ObservableEmitter<List<CurriculumListEntity>> emitter) throws Exception {
                        // The adapter's list changes only on the main thread.
                        List<CurriculumListEntity> rows = new ArrayList<>();
                        // Maps course name to colour for this refresh only, so every cell of one
                        // course shares a colour, but colours from the random branch can change
                        // between reloads.
                        Map<String, Integer> map = new HashMap<>();
                        // Sections run from 1 to 12 and a row is added for each, even when the DAO
                        // returns nothing, so the row index always equals section minus one.
                        for (int i = 1; i <= 12; i++) {
                            CurriculumListEntity entity = new CurriculumListEntity();
                            entity.setSection(i);
                            List<CurriculumEntity> list = dao.getCurriculumList(i);
                            if (list != null && list.size() > 0) {
                                //设置颜色
                                for (int j = 0; j < list.size(); j++) {
                                    if (map.get(list.get(j).getName()) != null) {
                                        list.get(j).setColorId(map.get(list.get(j).getName()));
                                    } else {
                                        // With five colours: the first new name takes index 1, the
                                        // next index 2, and so on to index 4. The fifth name finds
                                        // 4 + 1 >= 5 and gets a random colour, which is the only
                                        // branch that can pick index 0.
                                        if (map.size() + 1 >= DataProvider.getListCorlor().size()) {
                                            map.put(list.get(j).getName(),
                                                    DataProvider.getListCorlor().get(new Random().nextInt(DataProvider.getListCorlor().size())));
                                        } else {
                                            map.put(list.get(j).getName(), DataProvider.getListCorlor().get(map.size() + 1));
                                        }
                                        list.get(j).setColorId(map.get(list.get(j).getName()));
                                    }
                                    // A week outside 1 to 7 matches no case and the course is not
                                    // shown. If two courses share a section and week, the later
                                    // one in the list replaces the earlier.
                                    switch (list.get(j).getWeek()) {
                                        case 1:
                                            entity.setcOne(list.get(j));
                                            break;
                                        case 2:
                                            entity.setcTwo(list.get(j));
                                            break;
                                        case 3:
                                            entity.setcThree(list.get(j));
                                            break;
                                        case 4:
                                            entity.setcFour(list.get(j));
                                            break;
                                        case 5:
                                            entity.setcFive(list.get(j));
                                            break;
                                        case 6:
                                            entity.setcSix(list.get(j));
                                            break;
                                        case 7:
                                            entity.setcSeven(list.get(j));
                                            break;
                                    }
                                }
                            }
                            rows.add(entity);
                        }
                        emitter.onNext(rows);
                    }
                })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<List<CurriculumListEntity>>() {
                    @Override
                    public void accept(List<CurriculumListEntity> curriculumListEntities) throws Exception {
                        // The list is refilled in place and then fully redrawn, because every row
                        // may have changed.
                        listAda.clear();
                        listAda.addAll(curriculumListEntities);
                        adapter.notifyDataSetChanged();
                    }
                });
    }

    @Override
    public void baseOnClick(View view, int position, Object o) {
        // When o is null, only the add action does anything, since the delete branch checks en
        // first.
        CurriculumEntity en = (CurriculumEntity) o;
        pop.showCurriculumSelected(recycler, en, new BaseAdapterOnClick() {
            @Override
            public void baseOnClick(View popView, int action, Object o) {
                if (action == 1) {
                    //添加
                    builder.setClear();
                    // setClear is called on the shared builder before showing the same dialog
                    // instance again.
                    dialog.show();
                } else if (action == 2) {
                    if (en != null) {
                        //删除
                        switch (view.getId()) {
                            case R.id.tv_one:
                                listAda.get(position).setcOne(null);
                                break;
                            case R.id.tv_two:
                                listAda.get(position).setcTwo(null);
                                break;
                            case R.id.tv_three:
                                listAda.get(position).setcThree(null);
                                break;
                            case R.id.tv_four:
                                listAda.get(position).setcFour(null);
                                break;
                            case R.id.tv_five:
                                listAda.get(position).setcFive(null);
                                break;
                            case R.id.tv_six:
                                listAda.get(position).setcSix(null);
                                break;
                            case R.id.tv_seven:
                                listAda.get(position).setcSeven(null);
                                break;
                        }
                        // The row is removed from the DAO and only that row is redrawn, with no
                        // full reload, so the colours already given to other courses stay as they
                        // are.
                        dao.deleteCurriculum(en);
                        adapter.notifyItemChanged(position);
                    }
                }
            }
        });
    }

    @Override
    public int onSetLayoutId() {
        // This layout must contain the recycler, tv_clear and layout_ad views that are bound to
        // the fields above.
        return R.layout.fra_main_two;
    }

    /**
     * Plain factory that takes no arguments; the fragment builds all of its state in initView.
     */
    public static TwoMainFragment newInstance() {
        return new TwoMainFragment();
    }
}
