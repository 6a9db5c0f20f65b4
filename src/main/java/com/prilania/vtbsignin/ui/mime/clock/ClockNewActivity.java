/*
 * Form for a clock entry with a title and a note. setContentView triggers initView, which creates
 * dao, and bindEvent, which wires the save button. On save the title is checked, the save hook
 * runs, result code 1 is set and the screen closes. Subclasses override initView and save to reuse
 * the screen.
 */
package com.prilania.vtbsignin.ui.mime.clock;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Toast;

import butterknife.BindView;

import com.prilania.commonlibrary.base.BaseActivity;
import com.prilania.vtbsignin.R;
import com.prilania.vtbsignin.entitys.ClockEntity;
import com.prilania.vtbsignin.greendao.daoUtils.ClockDaoUtil;
import com.prilania.vtbsignin.utils.VTBTimeUtils;

public class ClockNewActivity extends BaseActivity {

    @BindView(R.id.et_title)
    EditText etTitle;
    @BindView(R.id.et_note)
    EditText etNote;
    @BindView(R.id.btn_save)
    Button btnSave;
    protected ClockDaoUtil dao;
    protected ClockEntity clock;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_clock);
    }

    @Override
    public void initView() {
        // This runs from setContentView in onCreate, so dao exists before any click.
        dao = new ClockDaoUtil(this);
    }

    @Override
    public void bindEvent() {
        btnSave.setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        String title = etTitle.getText().toString().trim();
        // Only the title is required; the note may be empty.
        if (title.isEmpty()) {
            Toast.makeText(this, "请输入标题", Toast.LENGTH_SHORT).show();
            return;
        }
        save(title, etNote.getText().toString().trim());
        // Result code 1 tells the starting activity that a clock was saved. RESULT_OK is -1, so
        // callers must check for 1.
        setResult(1);
        finish();
    }

    /**
     * Overridable save step. The base version creates a new entity, stamps the current time once,
     * and inserts it.
     */
    protected void save(String title, String note) {
        clock = new ClockEntity();
        clock.setTitle(title);
        clock.setNote(note);
        clock.setTime(VTBTimeUtils.getCurrentDateOnPattern("yyyy-MM-dd HH:mm"));
        dao.insertClock(clock);
    }
}
