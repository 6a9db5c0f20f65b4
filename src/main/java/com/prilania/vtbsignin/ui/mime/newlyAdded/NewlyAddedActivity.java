package com.prilania.vtbsignin.ui.mime.newlyAdded;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.GridLayout;
import android.widget.Toast;

import butterknife.BindView;

import com.prilania.commonlibrary.base.BaseActivity;
import com.prilania.vtbsignin.R;
import com.prilania.vtbsignin.entitys.LabelEntity;
import com.prilania.vtbsignin.greendao.daoUtils.LabelDaoUtil;
import com.prilania.vtbsignin.utils.VTBTimeUtils;

import java.text.ParseException;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

/**
 * Form that creates a label. initView fills the start date with today and adds seven weekday
 * checkboxes. onClick checks the name and builds the repeat string from the checked weekday texts
 * and the typed day numbers. It then parses the start and end dates, requires at least one repeat
 * entry, splits both dates into year, month and day, inserts the label and finishes. For example,
 * checking one weekday with text W and typing "15，20" gives ",W,15,20,". A bad number or date
 * stops the save with one toast.
 */
public class NewlyAddedActivity extends BaseActivity {

    @BindView(R.id.et_name)
    EditText etName;
    @BindView(R.id.et_start)
    EditText etStart;
    @BindView(R.id.et_end)
    EditText etEnd;
    @BindView(R.id.gl_week)
    GridLayout glWeek;
    @BindView(R.id.et_days)
    EditText etDays;
    @BindView(R.id.btn_save)
    Button btnSave;
    /**
     * Holds the checkboxes in creation order, so they are scanned in the order i = 1 to 7.
     */
    private final List<CheckBox> weekBoxes = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_newly_added);
    }

    @Override
    public void initView() {
        etStart.setText(VTBTimeUtils.getCurrentDateOnPattern("yyyy-MM-dd"));
        // Each index from 1 to 7 is passed to getCalendarWeeh, and the returned text becomes both
        // the label shown and the entry written to repeat.
        for (int i = 1; i <= 7; i++) {
            CheckBox box = new CheckBox(this);
            box.setText(VTBTimeUtils.getCalendarWeeh(i));
            glWeek.addView(box);
            weekBoxes.add(box);
        }
    }

    @Override
    public void bindEvent() {
        btnSave.setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        LabelEntity label = new LabelEntity();
        label.setName(etName.getText().toString().trim());
        if (label.getName().isEmpty()) {
            Toast.makeText(this, "请输入标签名称", Toast.LENGTH_SHORT).show();
            return;
        }
        // Starting with "," means every entry ends up comma-wrapped. It also means length 1 later
        // signals that nothing was chosen.
        StringBuilder repeat = new StringBuilder(",");
        for (CheckBox box : weekBoxes) {
            if (box.isChecked()) {
                repeat.append(box.getText()).append(",");
            }
        }
        Calendar start = Calendar.getInstance();
        Calendar end = Calendar.getInstance();
        try {
            // Separators are runs of ASCII commas, full-width commas or whitespace. A leading
            // separator produces an empty first token, which is skipped. parseInt turns "05" into
            // 5, and a non-number throws, which ends here with the date-format toast.
            for (String day : etDays.getText().toString().split("[,，\\s]+")) {
                if (!day.isEmpty()) {
                    repeat.append(Integer.parseInt(day)).append(",");
                }
            }
            // Both dates use the same pattern. No ordering between start and end is enforced here.
            start.setTimeInMillis(VTBTimeUtils.stringParserLong(etStart.getText().toString().trim(), "yyyy-MM-dd"));
            end.setTimeInMillis(VTBTimeUtils.stringParserLong(etEnd.getText().toString().trim(), "yyyy-MM-dd"));
        } catch (ParseException | NumberFormatException e) {
            Toast.makeText(this, "日期格式不正确", Toast.LENGTH_SHORT).show();
            return;
        }
        // This check comes after parsing, so a bad date or day number is reported before a missing
        // repeat day.
        if (repeat.length() == 1) {
            Toast.makeText(this, "请选择重复的日子", Toast.LENGTH_SHORT).show();
            return;
        }
        label.setRepeat(repeat.toString());
        label.setStartYear(start.get(Calendar.YEAR));
        // Calendar.MONTH counts from 0, so for example March, which is 2, is stored as 3.
        label.setStartMonth(start.get(Calendar.MONTH) + 1);
        label.setStartDay(start.get(Calendar.DAY_OF_MONTH));
        label.setEndYear(end.get(Calendar.YEAR));
        label.setEndMonth(end.get(Calendar.MONTH) + 1);
        label.setEndDay(end.get(Calendar.DAY_OF_MONTH));
        // The insert fills in _id. The screen finishes without setting a result.
        new LabelDaoUtil(this).insertLabel(label);
        finish();
    }
}
