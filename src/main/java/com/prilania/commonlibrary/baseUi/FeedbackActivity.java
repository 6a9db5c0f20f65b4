/*
 * Collects feedback text and hands it to whatever app the user picks for a plain-text share.
 * Nothing is sent from this code.
 */
package com.prilania.commonlibrary.baseUi;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.Button;
import android.widget.Toast;

import butterknife.BindView;

import com.prilania.commonlibrary.R;
import com.prilania.commonlibrary.base.BaseActivity;

public class FeedbackActivity extends BaseActivity {

    @BindView(R.id.et_content)
    EditText etContent;
    @BindView(R.id.btn_send)
    Button btnSend;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Through BaseActivity this call binds the views and runs bindEvent, so btnSend is
        // non-null from here on.
        setContentView(R.layout.activity_feedback);
    }

    @Override
    public void initView() {

    }

    @Override
    public void bindEvent() {
        btnSend.setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        String content = etContent.getText().toString().trim();
        // Trimming first means input made only of whitespace is rejected with a toast.
        if (content.isEmpty()) {
            Toast.makeText(this, "请输入反馈内容", Toast.LENGTH_SHORT).show();
            return;
        }
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType("text/plain");
        intent.putExtra(Intent.EXTRA_TEXT, content);
        // The chooser is titled with this activity's title. The user picks the target app, which
        // does the sending.
        startActivity(Intent.createChooser(intent, getTitle()));
    }
}
