package com.prilania.vtbsignin.ui.mime.progress;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.BindView;

import com.prilania.commonlibrary.base.BaseActivity;
import com.prilania.vtbsignin.R;
import com.prilania.vtbsignin.entitys.LabelEntity;
import com.prilania.vtbsignin.entitys.LabelProgressEntity;
import com.prilania.vtbsignin.greendao.daoUtils.LabelProgressDaoUtil;

/**
 * Shows a label's count for one date and adds 1 for each click. initView loads the progress row
 * for the label's _id and nowTime, or creates an unsaved one at 0. Each click saves the row at
 * once with insertOrReplace and refreshes the count.
 */
public class ProgressActivity extends BaseActivity {

    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_time)
    TextView tvTime;
    @BindView(R.id.tv_count)
    TextView tvCount;
    @BindView(R.id.btn_add)
    Button btnAdd;
    private LabelProgressDaoUtil proDao;
    /**
     * The same object is used across clicks, so its _id, set by the first save, makes later saves
     * replace that row.
     */
    private LabelProgressEntity progress;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_progress);
    }

    @Override
    public void initView() {
        // The Intent must carry a LabelEntity under "label" with _id and nowTime set. nowTime is
        // not persisted, so it must be filled in before the label is sent.
        LabelEntity label = (LabelEntity) getIntent().getSerializableExtra("label");
        proDao = new LabelProgressDaoUtil(this);
        progress = proDao.getLabel(label.get_id(), label.getNowTime());
        // There is no row yet for this date, so a new one starts with count 0 and the label's id
        // and date.
        if (progress == null) {
            progress = new LabelProgressEntity();
            progress.setLabelId(label.get_id());
            progress.setTime(label.getNowTime());
        }
        tvName.setText(label.getName());
        tvTime.setText(label.getNowTime());
        tvCount.setText(String.valueOf(progress.getCount()));
    }

    @Override
    public void bindEvent() {
        btnAdd.setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        // For example, on a new row the first click saves count 1 as an insert; later clicks
        // overwrite that same row with 2, 3 and so on.
        progress.setCount(progress.getCount() + 1);
        proDao.saveLabel(progress);
        tvCount.setText(String.valueOf(progress.getCount()));
    }
}
