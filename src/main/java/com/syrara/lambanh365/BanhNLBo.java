/*
 * Shows the rows of table NguyenLieuBo from the bundled SQLite database as an image grid with a
 * fixed title, and filters it by name as the user types. Tapping an item opens its YouTube value
 * in WebViewActivity. onCreate copies the database out of assets when no copy exists, loads all
 * rows into mangHinhAnh, and seeds arrRecent with them. Search results go to the adapter, and
 * arrRecent mirrors what the grid shows, so a tap position resolves to the item that was tapped.
 */
package com.syrara.lambanh365;

import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.Bundle;
import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.SearchView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;

public class BanhNLBo extends AppCompatActivity implements SearchView.OnQueryTextListener {
    /**
     * The asset database must have this table with these three columns, which are looked up by
     * name.
     */
    public final static String TABLE_NAME = "NguyenLieuBo";
    public final static String COLUMN_TENHINH = "tenhinh";
    public final static String COLUMN_LINKHINH = "linkhinh";
    public final static String COLUMN_YOUTUBE = "youtube";


    private GridView gvHinhAnh;
    /**
     * Holds every row of the table. Searches read from it but never shrink it.
     */
    private ArrayList<HinhAnh1> mangHinhAnh;
    /**
     * Holds the list the grid now shows. onItemClick indexes into it by position.
     */
    private ArrayList<HinhAnh1> arrRecent;
    private HinhAnhAdapter1 adapter = null;

    String DATABASE_NAME = "QuanLy01.sqlite";
    String DB_PATH_SUFFIX = "/databases/";
    SQLiteDatabase database = null;

    /**
     * Both lists exist before onCreate, so the adapter can be built on mangHinhAnh before any rows
     * are loaded.
     */
    public BanhNLBo() {
        this.mangHinhAnh= new ArrayList<HinhAnh1>();
        this.arrRecent= new ArrayList<HinhAnh1>();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_banh_nlbo);
        setTitle("Bánh Làm Từ Bơ");
        // This runs first so the query below finds the table. Otherwise openOrCreateDatabase would
        // open a new empty file and the query would fail.
        this.xuLySaoChepCSDLTuAcssetsVaoHeThongMobile();

        gvHinhAnh = findViewById(R.id.gvHinhAnh);
        this.adapter = new HinhAnhAdapter1(getApplicationContext(), R.layout.gridview, this.mangHinhAnh);
        gvHinhAnh.setAdapter(this.adapter);
        // Fills the same list object handed to the adapter one line earlier.
        this.getHinhAnhs();
        // arrRecent becomes a second list holding the same items, matching the unfiltered grid.
        this.arrRecent.addAll(this.mangHinhAnh);


        this.ClickView();
    }

    @Override
    public void onStart() {
        super.onStart();
    }
    private void ClickView() {
        gvHinhAnh.setOnItemClickListener(new AdapterView.OnItemClickListener(){
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int pos, long l) {
                Intent myIntent = new Intent(getApplicationContext(), WebViewActivity.class);
                // pos is a grid position, so it is resolved against arrRecent. When the filtered
                // grid shows two items, pos 1 is the second match, not the second table row.
                myIntent.putExtra("YOUTUBE",arrRecent.get(pos).getYoutube() );
                startActivity(myIntent);
            }
        });
    }
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.search, menu);
        MenuItem timKiem = menu.findItem(R.id.mnuSeach);
        SearchView seachView = (SearchView)timKiem.getActionView();
        seachView.setOnQueryTextListener(this);
        return super.onCreateOptionsMenu(menu);
    }
    public void openData() {
        database = openOrCreateDatabase(DATABASE_NAME, Context.MODE_PRIVATE, null);
    }
    public void closeData() {
        database.close();
    }
    /**
     * Clears and refills mangHinhAnh with one HinhAnh1 per row, in the order the query returns
     * them. The database is opened just for this read and closed after the cursor. For an empty
     * table, moveToFirst leaves the cursor past the end, so the result is empty.
     */
    public ArrayList<HinhAnh1> getHinhAnhs() {
        this.mangHinhAnh.clear();
        this.openData();
        Cursor c = this.database.query(TABLE_NAME, null, null, null, null, null, null);
        c.moveToFirst();
        int id_tenhinh = c.getColumnIndex(COLUMN_TENHINH);
        int id_linkhinh = c.getColumnIndex(COLUMN_LINKHINH);
        int id_youtube = c.getColumnIndex(COLUMN_YOUTUBE) ;
        while (!c.isAfterLast()) {
            HinhAnh1 hinhanh1 = new HinhAnh1();
            hinhanh1.setTenHinh(c.getString(id_tenhinh));
            hinhanh1.setLinkHinh(c.getString(id_linkhinh));
            hinhanh1.setYoutube(c.getString(id_youtube));
            this.mangHinhAnh.add(hinhanh1);
            c.moveToNext();
        }
        c.close();
        this.closeData();
        return this.mangHinhAnh;
    }
    /**
     * Matches by substring on the lowercased name, so callers pass text that is already
     * lowercased. Example: text "bơ" keeps "Bánh Bơ Pháp" and drops "Bánh Flan". Empty text copies
     * the whole input and also resets arrRecent to it.
     */
    public ArrayList<HinhAnh1> filterHinhAnhs(ArrayList<HinhAnh1> arrHinhAnh1, String textSearch) {
        ArrayList<HinhAnh1> listResult = new ArrayList<HinhAnh1>();
        if (textSearch.length() == 0) {
            listResult.clear();
            arrRecent.clear();
            listResult.addAll(arrHinhAnh1);
            arrRecent.addAll(arrHinhAnh1);
        } else {
            listResult.clear();
            for (HinhAnh1 hinhAnh1 : arrHinhAnh1) {
                if (hinhAnh1.getTenHinh().toLowerCase().contains(textSearch)) {
                    listResult.add(hinhAnh1);
                }
            }
        }
        return listResult;
    }


    private void xuLySaoChepCSDLTuAcssetsVaoHeThongMobile() {

        // Copies only when no database file exists at the path Android uses for this name, so
        // later launches keep the existing file.
        File path = getDatabasePath(DATABASE_NAME);
        if (!path.exists()) {
            try {
                CopyDataBaseFromAsset();

            } catch (Exception e) {
                Toast.makeText(this, e.toString(), Toast.LENGTH_LONG).show();
            }
        }

    }
    /**
     * Copies the asset byte for byte in 1024-byte chunks into dataDir/databases/, making that
     * directory if needed because FileOutputStream will not. The loop stops when read returns -1.
     * Errors are logged with tag Loi_SaoChep and not passed on.
     */
    private void CopyDataBaseFromAsset() {

        try {

            InputStream myInput;
            myInput = this.getAssets().open(this.DATABASE_NAME);
            String outFileName = layDuongDanLuuTru();
            File f = new File(this.getApplicationInfo().dataDir + DB_PATH_SUFFIX);
            if (!f.exists())
                f.mkdir();
            OutputStream myOutput = new FileOutputStream(outFileName);
            byte[] buffer = new byte[1024];
            int length;
            while ((length = myInput.read(buffer)) > 0) {
                myOutput.write(buffer, 0, length);
            }
            myOutput.flush();
            myOutput.close();
            myInput.close();

        } catch (Exception e) {
            Log.e("Loi_SaoChep", e.toString());
        }

    }
    private String layDuongDanLuuTru() {
        return this.getApplicationInfo().dataDir + DB_PATH_SUFFIX + DATABASE_NAME;
    }
    @Override
    public boolean onQueryTextSubmit(String s) {
        // This only updates the grid. arrRecent is reset here only when the query is empty, inside
        // filterHinhAnhs.
        adapter.setFilter(filterHinhAnhs(mangHinhAnh, s.toLowerCase()));
        return true;
    }
    @Override
    public boolean onQueryTextChange(String s)  {
        adapter.setFilter(filterHinhAnhs(mangHinhAnh, s.toLowerCase()));
        // Stores a new filtered list so that later taps index the same items the adapter now
        // shows.
        this.arrRecent = filterHinhAnhs(mangHinhAnh, s.toLowerCase());
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(@NonNull MenuItem item) {
        // Only the toolbar Up item is handled, by closing this screen. Every item still reaches
        // the superclass.
        switch (item.getItemId()) {
            case android.R.id.home:
                finish();
                break;
            default:
                break;
        }
        return super.onOptionsItemSelected(item);
    }
}
