package com.obleza.gemgenerator.Activity;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;

import com.obleza.gemgenerator.R;

public class SuccessActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_success);
    }

}
