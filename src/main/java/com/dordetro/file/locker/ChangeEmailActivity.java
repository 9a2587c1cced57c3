/*
 * Lets the user view and replace the email address kept in user defaults under "valid_email". The
 * current value is shown on start; tapping Done checks the new entry with
 * Utils.isValidEmailAddress, then saves it under the same key, shows it as current, clears the
 * field and hides the keyboard. Invalid input only shows a message through AlertMessages and
 * leaves the stored address unchanged.
 */
package com.dordetro.file.locker;

import android.content.Context;
import android.os.Bundle;
import android.support.v7.app.ActionBarActivity;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import com.selvedex.utils.AlertMessages;
import com.selvedex.utils.Utils;

public class ChangeEmailActivity  extends  ActionBarActivity{

    Toolbar toolbar;
    EditText newemail;
    TextView tvcurrentemail,tvDone;
    AlertMessages message;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.fragment_changeemail);
        init();

    }

    public void init() {
        message=new AlertMessages(ChangeEmailActivity.this);

        toolbar = (Toolbar)findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setHomeButtonEnabled(true);
        getSupportActionBar().setTitle("Change Email");

        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // RESULT_OK is returned whether or not the address was changed.
                setResult(RESULT_OK);
                finish();
            }
        });

        newemail=(EditText)findViewById(R.id.newemail);
        tvcurrentemail = (TextView) findViewById(R.id.tvcurrentemail);
        tvDone = (TextView) findViewById(R.id.tvDone);
        tvcurrentemail.setText(Utils.getFromUserDefaults(getApplicationContext(), "valid_email"));
        tvDone.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (Utils.isValidEmailAddress(newemail.getText().toString())) {
                    Utils.saveToUserDefaults(ChangeEmailActivity.this, "valid_email", newemail.getText().toString());
                    tvcurrentemail.setText(newemail.getText().toString());
                    // The field is cleared only after the new value has been saved and displayed,
                    // since all three steps read it.
                    newemail.setText("");
                    Toast.makeText(ChangeEmailActivity.this,"Sucessfully Changed Email Address",Toast.LENGTH_LONG).show();
                    InputMethodManager imm = (InputMethodManager)getApplicationContext().getSystemService(Context.INPUT_METHOD_SERVICE);
                    // Any view in this window can supply the token; tvcurrentemail is used to
                    // close the keyboard opened for newemail.
                    imm.hideSoftInputFromWindow(tvcurrentemail.getWindowToken(), 0);
                } else {
                    message.showCutomMessage("Please Enter Valid Email Address");

                }


            }
        });
    }
}
