package com.google.android.libraries.places.widget;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

/**
 * STAND-IN for the Places SDK's autocomplete screen (not served here): a plain screen where a
 * place is typed ("name, rest of the address"); OK answers with that place, an empty text
 * answers RESULT_ERROR.
 */
public class AutocompleteActivity extends Activity {

    public static final int RESULT_ERROR = 2;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LinearLayout layout = new LinearLayout(this);
        layout.setOrientation(LinearLayout.VERTICAL);
        final EditText query = new EditText(this);
        query.setHint("Search a place");
        Button ok = new Button(this);
        ok.setText("OK");
        layout.addView(query);
        layout.addView(ok);
        setContentView(layout);
        ok.setOnClickListener(v -> {
            String address = query.getText().toString().trim();
            Intent result = new Intent();
            if (address.isEmpty()) {
                result.putExtra(Autocomplete.EXTRA_STATUS, "No place typed");
                setResult(RESULT_ERROR, result);
            } else {
                result.putExtra(Autocomplete.EXTRA_NAME, address.split(",")[0].trim());
                result.putExtra(Autocomplete.EXTRA_ADDRESS, address);
                setResult(RESULT_OK, result);
            }
            finish();
        });
    }
}
