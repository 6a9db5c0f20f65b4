/*
 * A builder inflates the course-entry dialog and caches its four inputs. On confirm, it checks the
 * name and the section range and builds the entities, then dismisses the dialog and only after
 * that calls the listener. create() must run before setClear(), because create() is what fills the
 * view fields. setListener() must be called before the user confirms, since onClick calls the
 * listener directly.
 */
package com.prilania.vtbsignin.widget.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.Toast;

import com.prilania.commonlibrary.baseUi.baseAdapter.BaseAdapterOnClick;
import com.prilania.vtbsignin.R;
import com.prilania.vtbsignin.entitys.CurriculumEntity;

import java.util.ArrayList;
import java.util.List;

/**
 * Confirming hands the listener one CurriculumEntity per section of the range.
 */
public class CurriculumDialog extends Dialog {

    public CurriculumDialog(Context context) {
        super(context);
    }

    public static class Builder {

        private final Context context;
        /**
         * Called with position 0 and the List<CurriculumEntity> as its data argument.
         */
        private BaseAdapterOnClick listener;
        /**
         * The four view fields are null until create() fills them from the dialog's layout.
         */
        private EditText etName;
        private Spinner spWeek;
        private EditText etStart;
        private EditText etEnd;

        public Builder(Context context) {
            this.context = context;
        }

        public CurriculumDialog create() {
            CurriculumDialog dialog = new CurriculumDialog(context);
            dialog.setTitle("添加");
            dialog.setContentView(R.layout.dialog_curriculum);
            etName = dialog.findViewById(R.id.et_name);
            spWeek = dialog.findViewById(R.id.sp_week);
            etStart = dialog.findViewById(R.id.et_start);
            etEnd = dialog.findViewById(R.id.et_end);
            dialog.findViewById(R.id.btn_confirm).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    String name = etName.getText().toString().trim();
                    // Blank or non-numeric sections become 0 through section(), so they fail the
                    // range check below instead of throwing.
                    int start = section(etStart);
                    int end = section(etEnd);
                    // The name is checked before the range, so an empty name gets its own toast
                    // even when the sections are bad too.
                    if (name.isEmpty()) {
                        Toast.makeText(context, "请输入课程名称", Toast.LENGTH_SHORT).show();
                        return;
                    }
                    // Accepts only 1 ≤ start ≤ end ≤ 12: "0"–"2", "5"–"13" and "4"–"3" are all
                    // refused. The return skips dismiss, so the dialog stays open.
                    if (start < 1 || end > 12 || start > end) {
                        Toast.makeText(context, "节次须在 1 到 12 之间", Toast.LENGTH_SHORT).show();
                        return;
                    }
                    List<CurriculumEntity> list = new ArrayList<>();
                    // One entity per section, both ends included: start 2 and end 3 give two
                    // entities, sections 2 and 3, with the same name and week.
                    for (int i = start; i <= end; i++) {
                        CurriculumEntity entity = new CurriculumEntity();
                        entity.setName(name);
                        // The spinner position is 0-based, and +1 makes the stored week 1-based,
                        // so the first item is stored as 1.
                        entity.setWeek(spWeek.getSelectedItemPosition() + 1);
                        entity.setSection(i);
                        list.add(entity);
                    }
                    // The dialog is dismissed only on a valid entry, and before the listener runs.
                    dialog.dismiss();
                    listener.baseOnClick(view, 0, list);
                }
            });
            return dialog;
        }

        /**
         * Surrounding spaces are trimmed. Empty text or anything else parseInt rejects yields 0,
         * while "-1" parses and is then refused by the range check.
         */
        private int section(EditText editText) {
            try {
                return Integer.parseInt(editText.getText().toString().trim());
            } catch (NumberFormatException e) {
                return 0;
            }
        }

        public void setListener(BaseAdapterOnClick listener) {
            this.listener = listener;
        }

        /**
         * Resets the inputs so a built dialog can be reused, with the spinner back at position 0.
         */
        public void setClear() {
            etName.setText("");
            spWeek.setSelection(0);
            etStart.setText("");
            etEnd.setText("");
        }
    }
}
