/*
 * Shows one bank's balance, mini-statement and customer-care details passed in the launching
 * Intent, and lets the user call, text or share each one. onCreate reads the extras, asks the user
 * to pick a city when the care string holds several numbers, and for each inquiry code chooses
 * between a short code shown as a number to dial and a longer '#'-separated SMS format. The click
 * handlers repeat the same length test, so the split arrays are read only in the branch that
 * filled them. Every call goes through callNumber, which dials the shared dialNumber field set by
 * the handler just before it. A call-state listener is registered in onCreate and removed in
 * onDestroy.
 */
package com.ralrivex.calldetails.Bank;

import android.Manifest;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.telephony.PhoneStateListener;
import android.telephony.TelephonyManager;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.ralrivex.calldetails.R;

public class bankdetails extends AppCompatActivity {

    /**
     * Set by PhoneCallListener and shared by every instance because they are static; within this
     * class they are only ever set to true.
     */
    public static boolean isRinging = false;
    public static boolean isOffHook = false;
    public TextView titleView, customerCareView, disclaimerView;
    public TextView balanceNumberView, statementNumberView;
    public TextView balanceLabelView, statementLabelView;
    public TextView smsFormatView, smsFormatView1, smsFormatExampleView, smsFormatExampleView1;
    public LinearLayout shareBalanceLayout, shareStatementLayout, shareCareLayout;
    /**
     * Filled only when the matching code is longer than 14 characters: index 0 is the SMS text,
     * index 1 the example line, index 2 the number the SMS goes to.
     */
    public String[] balanceParts, statementParts;
    public TextView logoView;
    /**
     * dialNumber is what callNumber dials; each click handler assigns it immediately before
     * calling, and a permission retry reuses the last value.
     */
    public String bankName, bankIcon, balanceCheckCode, miniStatementCode, dialNumber;
    /**
     * For multi-city banks this is replaced by the number the user picks in the city dialog, so
     * later calls and shares use that number.
     */
    public String customerCareNumber = "";
    public PhoneStateListener phoneListener;

    /**
     * Without CALL_PHONE this only requests the permission and places no call;
     * onRequestPermissionsResult calls back in on a grant. With the permission, ACTION_CALL starts
     * the call directly instead of opening the dialer.
     */
    public void callNumber() {
        if (ContextCompat.checkSelfPermission(
                this, Manifest.permission.CALL_PHONE) != PackageManager.PERMISSION_GRANTED) {
            // The request code 123 must match the case handled in onRequestPermissionsResult, or a
            // grant would not trigger the call.
            ActivityCompat.requestPermissions(this,
                    new String[]{Manifest.permission.CALL_PHONE}, 123);
        } else {
            Intent intent = new Intent(Intent.ACTION_CALL);
            intent.setData(Uri.parse("tel:" + dialNumber));
            startActivity(intent);
        }
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    @Override
    public void onDestroy() {
        // Stops the call-state updates registered in onCreate.
        ((TelephonyManager) getSystemService(Context.TELEPHONY_SERVICE)).listen(phoneListener, PhoneStateListener.LISTEN_NONE);
        super.onDestroy();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_bank_info);

        titleView = findViewById(R.id.tvTitleName);
        logoView = findViewById(R.id.ivTitleLogo);
        shareBalanceLayout = findViewById(R.id.llShare1);
        shareStatementLayout = findViewById(R.id.llShare2);
        shareCareLayout = findViewById(R.id.llShare3);

        balanceLabelView = findViewById(R.id.tvCheckBalance);
        statementLabelView = findViewById(R.id.tvCheckBalance1);
        balanceNumberView = findViewById(R.id.tvBalanceCheckNo);
        statementNumberView = findViewById(R.id.tvBalanceCheckNo1);
        smsFormatView = findViewById(R.id.tvSMSFormat);
        smsFormatExampleView = findViewById(R.id.tvSMSFormatEG);
        smsFormatView1 = findViewById(R.id.tvSMSFormat1);
        smsFormatExampleView1 = findViewById(R.id.tvSMSFormatEG1);

        customerCareView = findViewById(R.id.tvCustomerCareNumber);
        disclaimerView = findViewById(R.id.tvDisclaimer);

        Intent i = getIntent();
        // getExtras() must be non-null and these keys present, since each string has length()
        // called on it below.
        bankName = i.getExtras().getString("bank_name");
        bankIcon = i.getExtras().getString("bank_icon");
        balanceCheckCode = i.getExtras().getString("balance_check");
        miniStatementCode = i.getExtras().getString("balance_check1");

        customerCareNumber = i.getExtras().getString("ccno");

        // A care string longer than 15 characters is treated as comma-separated "City+number"
        // entries. For example, "North+1800111,South+1800222" has 27 characters and yields cities
        // "North" and "South" with numbers "+1800111" and "+1800222".
        if (customerCareNumber.length() > 15) {
            AlertDialog.Builder alertDialog = new AlertDialog.Builder(this);
            // The title, logo and care number are set only when a city is chosen, so the dialog
            // cannot be dismissed without a choice.
            alertDialog.setCancelable(false);
            alertDialog.setTitle("Select City");

            String[] entries = customerCareNumber.split(",");
            final String[] cities = new String[entries.length];
            final String[] numbers = new String[entries.length];

            for (int j = 0; j < entries.length; j++) {
                // Each entry must contain '+', since indexOf returns -1 otherwise and substring
                // would throw; the number keeps its leading '+'.
                cities[j] = entries[j].substring(0, entries[j].indexOf("+"));
                numbers[j] = entries[j].substring(entries[j].indexOf("+"), entries[j].length());
            }

            alertDialog.setItems(cities, new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    titleView.setText(bankName + " - " + cities[which]);
                    customerCareView.setText(numbers[which]);
                    logoView.setBackgroundResource(getResources().getIdentifier(bankIcon, "drawable", getPackageName()));
                    customerCareNumber = numbers[which];
                }
            });
            alertDialog.show();
        } else {
            customerCareView.setText(customerCareNumber);
            titleView.setText(bankName);
            logoView.setBackgroundResource(getResources().getIdentifier(bankIcon, "drawable", getPackageName()));
        }

        // Converts dp to pixels, rounding to the nearest value before the int cast truncates; at
        // density 2.0, 10dp gives 20.5, which becomes 20px, and 40dp gives 80.5, which becomes
        // 80px.
        float scale = getResources().getDisplayMetrics().density;
        int dpAsPixels1 = (int) (10 * scale + 0.5f);
        int dpAsPixels2 = (int) (40 * scale + 0.5f);

        // Codes of up to 14 characters are shown as a number to dial. Longer ones must hold at
        // least three '#'-separated parts; for example, "AAA#AAA 12#5555" gives SMS text "AAA",
        // example "AAA 12" and destination "5555".
        if (balanceCheckCode.length() <= 14) {
            smsFormatView.setVisibility(View.GONE);
            smsFormatExampleView.setVisibility(View.GONE);

            balanceNumberView.setBackgroundResource(R.drawable.btn_bg);
            balanceNumberView.setPadding(dpAsPixels1, 0, dpAsPixels2, 0);
            balanceNumberView.setText(balanceCheckCode);
            balanceLabelView.setText("Bank Balance");
        } else {
            smsFormatView.setVisibility(View.VISIBLE);
            smsFormatExampleView.setVisibility(View.VISIBLE);
            balanceNumberView.setBackgroundResource(R.drawable.btn_bg);
            balanceNumberView.setPadding(dpAsPixels1, 0, dpAsPixels2, 0);
            balanceParts = balanceCheckCode.split("#");
            smsFormatView.setText(balanceParts[0]);
            smsFormatExampleView.setText(balanceParts[1]);
            balanceNumberView.setText(balanceParts[2]);
            balanceLabelView.setText("Bank Balance by SMS");

        }
        // Same rule as the balance code, with separate views and the statementParts array.
        if (miniStatementCode.length() <= 14) {
            smsFormatView1.setVisibility(View.GONE);
            smsFormatExampleView1.setVisibility(View.GONE);
            statementNumberView.setBackgroundResource(R.drawable.btn_bg);
            statementNumberView.setPadding(dpAsPixels1, 0, dpAsPixels2, 0);
            statementNumberView.setText(miniStatementCode);
            statementLabelView.setText("Mini Statement");
        } else {
            smsFormatView1.setVisibility(View.VISIBLE);
            smsFormatExampleView1.setVisibility(View.VISIBLE);
            statementNumberView.setBackgroundResource(R.drawable.btn_bg);
            statementNumberView.setPadding(dpAsPixels1, 0, dpAsPixels2, 0);
            statementParts = miniStatementCode.split("#");
            smsFormatView1.setText(statementParts[0]);
            smsFormatExampleView1.setText(statementParts[1]);
            statementNumberView.setText(statementParts[2]);
            statementLabelView.setText("Mini Statement by SMS");

        }

        // Registered here and unregistered in onDestroy with LISTEN_NONE.
        phoneListener = new PhoneCallListener();
        TelephonyManager telephonyManager = (TelephonyManager) this
                .getSystemService(Context.TELEPHONY_SERVICE);
        telephonyManager.listen(phoneListener, PhoneStateListener.LISTEN_CALL_STATE);

        balanceNumberView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // This repeats the onCreate test, so balanceParts is always filled whenever the
                // else branch reads it.
                if (balanceCheckCode.length() <= 14) {
                    try {
                        dialNumber = balanceCheckCode;
                        callNumber();
                    } catch (ActivityNotFoundException activityException) {
                        Toast.makeText(bankdetails.this, "No app can place calls", Toast.LENGTH_LONG).show();
                    }
                } else {
                    // An sms: URI with sms_body opens a messaging app with the text and recipient
                    // filled in; the user still has to send it.
                    Intent intent = new Intent(Intent.ACTION_VIEW);
                    intent.setData(Uri.parse("sms:" + balanceParts[2]));
                    intent.putExtra("sms_body", balanceParts[0]);
                    startActivity(intent);
                }

            }
        });

        statementNumberView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The value "NA" marks an unavailable service, and a tap then does nothing; the
                // balance handler has no such check.
                if (!miniStatementCode.equals("NA")) {
                    if (miniStatementCode.length() <= 14) {
                        try {
                            dialNumber = miniStatementCode;
                            callNumber();
                        } catch (ActivityNotFoundException activityException) {
                            Toast.makeText(bankdetails.this, "No app can place calls", Toast.LENGTH_LONG).show();
                        }
                    } else {
                        Intent intent = new Intent(Intent.ACTION_VIEW);
                        intent.setData(Uri.parse("sms:" + statementParts[2]));
                        intent.putExtra("sms_body", statementParts[0]);
                        startActivity(intent);
                    }
                }

            }
        });

        customerCareView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // This tests the displayed text rather than the field; the text changes with the
                // field both in the city dialog and in the single-number case.
                if (!customerCareView.getText().toString().equals("NA")) {
                    dialNumber = customerCareNumber;
                    callNumber();
                }

            }
        });

        shareBalanceLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent shareIntent = new Intent(android.content.Intent.ACTION_SEND);
                shareIntent.setType("text/plain");
                shareIntent.putExtra(android.content.Intent.EXTRA_SUBJECT, "Bank Balance");

                // The shared text mirrors the display choice: a plain number to dial, or the SMS
                // text and destination taken from the split parts.
                if (balanceCheckCode.length() <= 14) {
                    shareIntent.putExtra(android.content.Intent.EXTRA_TEXT, bankName + "'s Balance Inquiry Number is " + balanceCheckCode);
                } else {
                    shareIntent.putExtra(android.content.Intent.EXTRA_TEXT, bankName + ": To Get Bank Balance \n Send SMS " + balanceParts[0] + " to " + balanceParts[2]);
                }
                startActivity(shareIntent);
            }
        });

        shareStatementLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent shareIntent = new Intent(android.content.Intent.ACTION_SEND);
                shareIntent.setType("text/plain");
                shareIntent.putExtra(android.content.Intent.EXTRA_SUBJECT, "Mini Statement");

                if (miniStatementCode.length() <= 14) {
                    shareIntent.putExtra(android.content.Intent.EXTRA_TEXT, bankName + "'s Mini Statement Inquiry Number is " + miniStatementCode);
                } else {
                    shareIntent.putExtra(android.content.Intent.EXTRA_TEXT, bankName + ": To Get Mini Statement \n Send SMS " + statementParts[0] + " to " + statementParts[2]);
                }
                startActivity(shareIntent);
            }
        });

        shareCareLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent shareIntent = new Intent(android.content.Intent.ACTION_SEND);
                shareIntent.setType("text/plain");
                shareIntent.putExtra(android.content.Intent.EXTRA_SUBJECT, "Bank Customer Care Number");

                // This uses customerCareNumber, which is the raw ccno string until a city is
                // picked.
                shareIntent.putExtra(android.content.Intent.EXTRA_TEXT, bankName + "'s Customer Care Number is " + customerCareNumber);
                startActivity(shareIntent);
            }
        });

        disclaimerView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AlertDialog.Builder builder = new AlertDialog.Builder(bankdetails.this);
                builder.setTitle("Information");
                // The "Done" button has an empty handler and only closes the dialog.
                builder.setMessage("Before calling, you must be register your indian mobile number with  your bank. In response of your miss call your bank will send you sms with your current bank balance on your registered mobile number only.").setPositiveButton("Done", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {

                    }
                });

                builder.show();
            }
        });
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String permissions[], int[] grantResults) {
        // Only request code 123 is handled; results for any other code are ignored.
        switch (requestCode) {
            case 123: {
                // If request is cancelled, the result arrays are empty.
                if (grantResults.length > 0
                        && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    // This retries with the dialNumber stored before the permission prompt, so the
                    // number the user tapped is dialed after the grant.
                    callNumber();
                } else {
                    Toast.makeText(this, "Call Permission Not Granted", Toast.LENGTH_LONG).show();
                }
                return;
            }
        }
    }

    /**
     * Records the ringing and off-hook states in the outer class's static flags as the call state
     * changes.
     */
    private class PhoneCallListener extends PhoneStateListener {

        @Override
        public void onCallStateChanged(int state, String incomingNumber) {

            super.onCallStateChanged(state, incomingNumber);

            switch (state) {
                case TelephonyManager.CALL_STATE_IDLE:
                    if (isRinging) {
                        boolean isDialing = isOffHook;
                    }
                    break;
                case TelephonyManager.CALL_STATE_RINGING:
                    isRinging = true;
                    break;
                case TelephonyManager.CALL_STATE_OFFHOOK:
                    isOffHook = true;
                    break;

                default:
                    break;

            }
        }

    }

}
