package com.obleza.gemgenerator.Activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;

import com.obleza.gemgenerator.R;

public class MainActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);

        // Each generator reads the package id of the app to rate from its own extra
        openOnClick(R.id.gems, GemActivity.class, "link1", R.string.link1);
        openOnClick(R.id.elixir, ElixirActivity.class, "link3", R.string.link3);
        openOnClick(R.id.dark_elixir, DarkElixirActivity.class, "link4", R.string.link4);
    }

    private void openOnClick(int buttonId, final Class<?> screen, final String extra, final int link) {
        findViewById(buttonId).setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                startActivity(new Intent(MainActivity.this, screen).putExtra(extra, getString(link)));
            }
        });
    }

}
