/*
 * Looks up a number on each Search tap and shows the matching operator and circle. The circle is
 * kept in a field so the Map button can pass it to MapActivity as the stateName extra. search
 * resets the views and the field before scanning, so a failed lookup never leaves the previous
 * result on screen.
 */
package com.ralrivex.calldetails.searchuser;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import app.location.MapActivity;

import com.ralrivex.calldetails.R;
import com.ralrivex.calldetails.YourApplication;

/**
 * Finds a mobile number's operator and telecom circle from its first four digits in R.array.series
 * ("series,operator,circle" rows), and opens the circle on a map.
 */
public class Search_user_activity extends AppCompatActivity {

    public EditText numberField;
    public TextView operatorView, circleView;
    public Button searchButton, mapButton;
    /**
     * The circle of the last number found; the map button is enabled only while one is set.
     */
    public String circle;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_search_user);

        numberField = findViewById(R.id.etNumber);
        operatorView = findViewById(R.id.tvOperator);
        circleView = findViewById(R.id.tvCircle);

        searchButton = findViewById(R.id.btSearch);
        searchButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Trimming first means spaces around the number do not break the 10-character
                // check.
                search(numberField.getText().toString().trim());
            }
        });

        mapButton = findViewById(R.id.btMap);
        mapButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                startActivity(new Intent(Search_user_activity.this, MapActivity.class).putExtra("stateName", circle));
            }
        });
    }

    public void search(String number) {
        // The length is checked first, so substring(0, 4) below never runs on a shorter input.
        if (number.length() != 10) {
            Toast.makeText(this, "Enter a 10-digit mobile number", Toast.LENGTH_SHORT).show();
            return;
        }
        // The series is the first four characters: 1234567890 gives 1234.
        String series = number.substring(0, 4);
        circle = null;
        // This is the default text; a matching row below overwrites it.
        operatorView.setText("Series " + series + " is not in the list");
        circleView.setText("");
        for (String row : getResources().getStringArray(R.array.series)) {
            String[] parts = row.split(",");
            // The loop does not stop at a match, so if a series appears in two rows, the last one
            // wins.
            if (parts[0].equals(series)) {
                operatorView.setText(parts[1]);
                circleView.setText(parts[2]);
                circle = parts[2];
            }
        }
        // The map button is enabled only when some row matched.
        mapButton.setEnabled(circle != null);
    }

    @Override
    public void onResume() {
        super.onResume();
        // load the interstitial ad if it is not loaded yet
        if (!YourApplication.instance.isInterstitialLoaded()) {
            YourApplication.instance.loadInterstitialAd();
        }
    }
}
