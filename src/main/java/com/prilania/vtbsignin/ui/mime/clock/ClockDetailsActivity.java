package com.prilania.vtbsignin.ui.mime.clock;

import com.prilania.vtbsignin.entitys.ClockEntity;

/**
 * Edits an existing clock using the same screen as ClockNewActivity. The save step is swapped for
 * an update that keeps the original time.
 */
public class ClockDetailsActivity extends ClockNewActivity {

    @Override
    public void initView() {
        super.initView();
        // The Intent must carry a ClockEntity under "clock".
        clock = (ClockEntity) getIntent().getSerializableExtra("clock");
        etTitle.setText(clock.getTitle());
        etNote.setText(clock.getNote());
    }

    @Override
    protected void save(String title, String note) {
        clock.setTitle(title);
        clock.setNote(note);
        // The row is matched by the _id carried in the extra.
        dao.updateClock(clock);
    }
}
