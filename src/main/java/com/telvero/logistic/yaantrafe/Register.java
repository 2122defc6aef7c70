/*
 * Registration screen that inflates R.layout.register and looks up its input fields, button and
 * radio group in bindViews. onClick reads the name, password, type, extra and phone text into
 * Strings when the clicked view is register_button.
 */
package com.telvero.logistic.yaantrafe;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RadioGroup;

public class Register extends AppCompatActivity implements View.OnClickListener {

    Button registerButton;
    RadioGroup radioGroup;
    EditText nameEdit,passwordEdit,typeEdit,extraEdit,phoneEdit;

    /**
     * Must run after setContentView, because findViewById searches the current content view and
     * returns null before one is set.
     */
    private void bindViews() {
        phoneEdit=findViewById(R.id.phone_number_edit);
        passwordEdit=findViewById(R.id.password_edit);
        nameEdit=findViewById(R.id.name);
        typeEdit=findViewById(R.id.type);
        registerButton=findViewById(R.id.register_button);
        radioGroup=findViewById(R.id.radio_group);

    }

    @Override
    public void onClick(View v) {
        // Switching on the view id lets one listener serve several views; any other id matches no
        // case and does nothing.
        switch (v.getId()){
            case R.id.register_button:
                String name = this.nameEdit.getText().toString();
                String password = this.passwordEdit.getText().toString();
                String type = this.typeEdit.getText().toString();
                String extra = this.extraEdit.getText().toString();
                String phone = this.phoneEdit.getText().toString();
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.register);
        bindViews();
    }
}
