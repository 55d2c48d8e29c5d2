/*
 * Loads every row of the banktable table from a SQLite file at a fixed app-data path into
 * bankList, shows that list in a ListView, and opens bankdetails for the row the user taps. The
 * adapter and the click handler share bankList, so a tapped position maps to the row read at that
 * index.
 */
package com.ralrivex.calldetails.Bank;

import android.content.Intent;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import androidx.appcompat.app.AppCompatActivity;

import app.list.BankDatabase;
import app.list.ListItem;
import app.list.ListItemAdapter;

import com.ralrivex.calldetails.R;

import java.util.ArrayList;

public class main2 extends AppCompatActivity {

    public BankDatabase dbHelper;
    public ArrayList<ListItem> bankList = new ArrayList<>();
    public ListItemAdapter adapter;
    public ListView listView;
    public Intent intent;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_bank);

        dbHelper = new BankDatabase(main2.this);
        // The helper's database field is replaced with a direct read-write open of the file at
        // this path, so the file must already exist there before this screen starts.
        dbHelper.database = SQLiteDatabase.openDatabase("/data/data/com.ralrivex.calldetails/bank_db.sqlite", null,
                SQLiteDatabase.OPEN_READWRITE);

        Cursor cursor = dbHelper.database.rawQuery("select * from banktable", null);

        // The do-while reads the row that moveToFirst selects before it tests moveToNext, so the
        // table is expected to hold at least one row.
        cursor.moveToFirst();

        do {
            ListItem bank = new ListItem();
            // Columns map onto ListItem fields as follows: balance_check goes to code,
            // mini_statement to summary, and customer_care to group.
            bank.title = cursor.getString(cursor.getColumnIndex("bank_name"));
            bank.code = cursor.getString(cursor.getColumnIndex("balance_check"));
            bank.summary = cursor.getString(cursor.getColumnIndex("mini_statement"));
            bank.group = cursor.getString(cursor.getColumnIndex("customer_care"));
            bank.iconName = cursor.getString(cursor.getColumnIndex("icon"));
            bankList.add(bank);

        } while (cursor.moveToNext());
        // The cursor and database are closed before the UI is built; bankList already holds the
        // row strings, so nothing here reads the database again.
        cursor.close();
        dbHelper.database.close();


        listView = findViewById(R.id.lv_main);
        adapter = new ListItemAdapter(this, bankList);
        listView.setAdapter(adapter);

        //When Listview Item clicked
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                intent = new Intent(main2.this, bankdetails.class);

                // Each field is sent under its own key: summary travels as balance_check1 and
                // group as ccno, and bankdetails reads them under those keys.
                intent.putExtra("bank_name", bankList.get(i).title);
                intent.putExtra("bank_icon", bankList.get(i).iconName);
                intent.putExtra("balance_check", bankList.get(i).code);
                intent.putExtra("balance_check1", bankList.get(i).summary);
                intent.putExtra("ccno", bankList.get(i).group);

                startActivity(intent);
            }
        });

    }

}
