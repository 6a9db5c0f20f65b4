/*
 * Shows either the user agreement or the privacy policy, filling the chosen string resource with
 * the replayCompanyName and replayAppName extras.
 */
package com.prilania.commonlibrary.baseUi;

import android.app.Activity;
import android.os.Bundle;
import android.widget.TextView;

import com.prilania.commonlibrary.R;

public class UserPrivacyOrAgreementActivity extends Activity {

    /**
     * The constant's name, passed as the "type" extra, selects which text is shown.
     */
    public enum PRIVACY {
        privacy, agreement
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_privacy);
        // Any other value, including a missing extra, shows the privacy policy.
        boolean agreement = PRIVACY.agreement.name().equals(getIntent().getStringExtra("type"));
        setTitle(agreement ? "用户协议" : "隐私政策");
        ((TextView) findViewById(R.id.tv_content)).setText(getString(agreement ? R.string.agreement_text : R.string.privacy_text,
                getIntent().getStringExtra("replayCompanyName"), getIntent().getStringExtra("replayAppName")));
    }
}
