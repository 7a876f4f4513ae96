package com.obleza.gemgenerator.Activity;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.app.AlertDialog;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Toast;

import com.obleza.gemgenerator.R;
import com.obleza.gemgenerator.util.ConnectivityChecker;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;
import com.google.android.gms.ads.MobileAds;

public class ElixirActivity extends AppCompatActivity {

    AdView adView;
    AdRequest adRequest;
    InterstitialAd interstitialAd;
    EditText emailField, gemsField;
    Button rateButton, generateButton;
    String email, gemsAmount;
    ProgressDialog progressDialog;
    Handler handler = new Handler();
    boolean rated;
    String appLink;
    InputMethodManager inputMethodManager;
    Bundle extras;

    private void setupAds() {

        MobileAds.initialize(getApplicationContext(), getResources().getString(R.string.app_admob_appid));

        adRequest = new AdRequest.Builder()
                .addTestDevice("YOUR_TEST_DEVICE_ID")
                .build();

        adView = (AdView) findViewById(R.id.AdView);
        adView.loadAd(adRequest);

        adView.setAdListener(new AdListener() {
            @Override
            public void onAdLoaded() {
                super.onAdLoaded();
                adView.setVisibility(View.VISIBLE);
            }
        });

        interstitialAd = new InterstitialAd(this);
        interstitialAd.setAdUnitId(getResources().getString(R.string.app_admob_interstitial));
        interstitialAd.setAdListener(new AdListener() {
            @Override
            public void onAdClosed() {
                loadInterstitial();
            }
        });

        loadInterstitial();

    }

    private void loadInterstitial() {
        interstitialAd.loadAd(adRequest);
    }

    private void openSuccessAfterDelay() {

        handler.postDelayed(new Runnable() {
            @Override
            public void run() {

                progressDialog.dismiss();

                final Intent successIntent = new Intent(ElixirActivity.this, SuccessActivity.class);

                if (interstitialAd.isLoaded()) {
                    interstitialAd.show();
                    interstitialAd.setAdListener(new AdListener() {
                        @Override
                        public void onAdClosed() {
                            startActivity(successIntent);
                            finish();
                        }
                    });
                } else {
                    startActivity(successIntent);
                    finish();
                }

            }
        }, 5000);

    }

    @Override
    protected void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_elixir);

        if (getIntent().getExtras() != null) {
            extras = getIntent().getExtras();
            appLink = extras.getString("link3");
        } else {
            Toast.makeText(this, "Something went wrong", Toast.LENGTH_SHORT).show();
            finish();
        }

        rated = false;

        setupAds();

        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setHomeButtonEnabled(true);

        // Setup two EditTextfields
        emailField = (EditText) findViewById(R.id.email_txt);
        gemsField = (EditText) findViewById(R.id.gems_txt);

        // Get the instance of InputMethodManager
        inputMethodManager = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);

        // Get Generate Button
        generateButton = (Button) findViewById(R.id.generate);

        // Setup on click listener for Generate Button
        generateButton.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {

                // Get the email id and amount that user wants
                email = emailField.getText().toString().trim();
                gemsAmount = gemsField.getText().toString().trim();

                // Check for valid email
                if (email.contains("@")) {

                    // Check for amount
                    if (gemsAmount.length() > 0) {

                        // Hide keyboard
                        inputMethodManager.hideSoftInputFromWindow(emailField.getWindowToken(), 0);
                        inputMethodManager.hideSoftInputFromWindow(gemsField.getWindowToken(), 0);

                        // Check for internet connection
                        if (ConnectivityChecker.isConnected(ElixirActivity.this)) {

                            if (rated) {

                                // Show progress dialog
                                progressDialog = new ProgressDialog(ElixirActivity.this);
                                progressDialog.setMessage("Generating " + gemsAmount + " elixir for the coc account: " + email);
                                progressDialog.setCancelable(false);
                                progressDialog.show();

                                // Open Success Layout
                                openSuccessAfterDelay();

                            } else {

                                AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(ElixirActivity.this);

                                alertDialogBuilder
                                        .setMessage("Please rate (5 STAR) the below linked Application to continue!")
                                        .setPositiveButton("OK", new DialogInterface.OnClickListener() {
                                            public void onClick(DialogInterface dialog, int id) {
                                                // Do Nothing
                                            }
                                        }).show();
                            }

                        } else {
                            Toast.makeText(ElixirActivity.this, "No Internet Connection", Toast.LENGTH_SHORT).show();
                        }

                    } else {

                        // Hide keyboard
                        inputMethodManager.hideSoftInputFromWindow(emailField.getWindowToken(), 0);
                        inputMethodManager.hideSoftInputFromWindow(gemsField.getWindowToken(), 0);

                        AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(ElixirActivity.this);

                        // Show please enter elixir
                        alertDialogBuilder
                                .setMessage("Please enter Elixir you want")
                                .setPositiveButton("OK", new DialogInterface.OnClickListener() {
                                    public void onClick(DialogInterface dialog, int id) {
                                        // Do Nothing
                                    }
                                }).show();

                    }

                } else {

                    // Hide keyboard
                    inputMethodManager.hideSoftInputFromWindow(emailField.getWindowToken(), 0);
                    inputMethodManager.hideSoftInputFromWindow(gemsField.getWindowToken(), 0);

                    AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(ElixirActivity.this);

                    // Show please enter a valid email
                    alertDialogBuilder
                            .setMessage("Please enter a valid E-mail")
                            .setPositiveButton("OK", new DialogInterface.OnClickListener() {
                                public void onClick(DialogInterface dialog, int id) {
                                    // Do Nothing
                                }
                            }).show();
                }

            }
        });

        // Get Rate Button
        rateButton = (Button) findViewById(R.id.rate);

        // Setup on click listener for Rate Button
        rateButton.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {

                if (ConnectivityChecker.isConnected(ElixirActivity.this)) {

                    // Open play store for the linked app
                    try {
                        startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + appLink)));
                    } catch (android.content.ActivityNotFoundException anfe) {
                        startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=" + appLink)));
                    }

                    rated = true;

                } else {
                    Toast.makeText(ElixirActivity.this, "No Internet Connection", Toast.LENGTH_SHORT).show();
                }

            }
        });


    }

    @Override
    protected void onDestroy() {
        // Drop the pending success step and close its dialog with the window
        handler.removeCallbacksAndMessages(null);
        if (progressDialog != null) {
            progressDialog.dismiss();
        }
        super.onDestroy();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        MenuInflater inflater = getMenuInflater();
        inflater.inflate(R.menu.menu_others, menu);
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        switch (item.getItemId()) {
            case R.id.app_rate:

                try {
                    startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + getPackageName())));
                } catch (android.content.ActivityNotFoundException anfe) {
                    startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=" + getPackageName())));
                }

                return true;

            case R.id.app_share:

                Intent sendIntent = new Intent();
                sendIntent.setAction(Intent.ACTION_SEND);
                sendIntent.setType("text/plain");
                sendIntent.putExtra(Intent.EXTRA_SUBJECT, "Install " + getString(R.string.app_name));
                sendIntent.putExtra(Intent.EXTRA_TEXT, "Install "
                        + getString(R.string.app_name)
                        + " to get free Gems for Clash of Clans and Clash Royale"
                        + "\nDownload from play store:\nhttps://play.google.com/store/apps/details?id=" + getPackageName());

                startActivity(Intent.createChooser(sendIntent, "Share via"));

                return true;

            case android.R.id.home:

                onBackPressed();
                return true;

            default:
                return super.onOptionsItemSelected(item);
        }

    }

}
