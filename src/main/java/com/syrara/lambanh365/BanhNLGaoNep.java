/*
 * Lists the recipes of the NguyenLieuGaoNep table in a searchable image grid and sends the tapped
 * row's youtube value to WebViewActivity. onCreate first copies the SQLite file from assets when
 * it is not yet on disk, then loads every row into mangHinhAnh, which backs HinhAnhAdapter1. Query
 * changes from the search view are filtered by name here and passed to the adapter. arrRecent is
 * kept equal to the visible list, since the click handler looks up rows by grid position in it.
 * The database copy has to happen before the first query.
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

public class BanhNLGaoNep extends AppCompatActivity implements SearchView.OnQueryTextListener {
    public final static String TABLE_NAME = "NguyenLieuGaoNep";
    public final static String COLUMN_TENHINH = "tenhinh";
    public final static String COLUMN_LINKHINH = "linkhinh";
    public final static String COLUMN_YOUTUBE = "youtube";


    private GridView gvHinhAnh;
    /**
     * Complete row list loaded from the table, and the input every search filters. It is reloaded
     * in place by getHinhAnhs.
     */
    private ArrayList<HinhAnh1> mangHinhAnh;
    /**
     * The click handler reads rows by position from this list. It begins as all rows and becomes
     * the current filter result during typing.
     */
    private ArrayList<HinhAnh1> arrRecent;
    private HinhAnhAdapter1 adapter = null;

    String DATABASE_NAME = "QuanLy01.sqlite";
    String DB_PATH_SUFFIX = "/databases/";
    SQLiteDatabase database = null;

    public BanhNLGaoNep() {
        this.mangHinhAnh= new ArrayList<HinhAnh1>();
        this.arrRecent= new ArrayList<HinhAnh1>();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_banh_nlgao_nep);
        setTitle("Bánh Làm Từ Gạo Nếp");
        // This runs ahead of getHinhAnhs so the query meets the tables copied from the asset, not
        // a freshly created empty database.
        this.xuLySaoChepCSDLTuAcssetsVaoHeThongMobile();

        gvHinhAnh = findViewById(R.id.gvHinhAnh);
        // The adapter is given mangHinhAnh itself, and getHinhAnhs refills that same list in
        // place instead of replacing it.
        this.adapter = new HinhAnhAdapter1(getApplicationContext(), R.layout.gridview, this.mangHinhAnh);
        gvHinhAnh.setAdapter(this.adapter);
        this.getHinhAnhs();
        // Copying the loaded rows here makes positions clicked before any search line up with the
        // full grid.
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
                // The position comes from the grid but is looked up in arrRecent, so that list
                // must match the displayed rows one for one.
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

    public ArrayList<HinhAnh1> getHinhAnhs() {
        this.mangHinhAnh.clear();
        this.openData();
        Cursor c = this.database.query(TABLE_NAME, null, null, null, null, null, null);
        // When the table has no rows the cursor starts after the last one, the while loop is
        // skipped, and an empty list is returned.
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
        // The cursor and the connection are released before returning, and the next load opens the
        // database anew.
        c.close();
        this.closeData();
        return this.mangHinhAnh;
    }

    public ArrayList<HinhAnh1> filterHinhAnhs(ArrayList<HinhAnh1> arrHinhAnh1, String textSearch) {
        ArrayList<HinhAnh1> listResult = new ArrayList<HinhAnh1>();
        // An empty query returns all rows and refills arrRecent with them. A non-empty query
        // leaves arrRecent alone here, and the text is expected in lower case.
        if (textSearch.length() == 0) {
            listResult.clear();
            arrRecent.clear();
            listResult.addAll(arrHinhAnh1);
            arrRecent.addAll(arrHinhAnh1);
        } else {
            listResult.clear();
            for (HinhAnh1 hinhAnh1 : arrHinhAnh1) {
                // Only the name is matched, as a substring after lowercasing. For names Bánh
                // Chưng, Bánh Tét and Xôi Chưng, the query chưng matches the first and third.
                if (hinhAnh1.getTenHinh().toLowerCase().contains(textSearch)) {
                    listResult.add(hinhAnh1);
                }
            }
        }
        return listResult;
    }


    private void xuLySaoChepCSDLTuAcssetsVaoHeThongMobile() {

        File path = getDatabasePath(DATABASE_NAME);

        // The check uses the file's existence alone, so an existing database is never overwritten
        // by the asset.
        if (!path.exists()) {
            try {
                CopyDataBaseFromAsset();

            } catch (Exception e) {
                Toast.makeText(this, e.toString(), Toast.LENGTH_LONG).show();
            }
        }

    }
    private void CopyDataBaseFromAsset() {

        try {

            InputStream myInput;
            myInput = this.getAssets().open(this.DATABASE_NAME);
            // Path to the db file in the app's databases folder
            String outFileName = layDuongDanLuuTru();
            // if the path doesn't exist first, create it
            File f = new File(this.getApplicationInfo().dataDir + DB_PATH_SUFFIX);
            if (!f.exists())
                f.mkdir();

            // Open the db file as the output stream
            OutputStream myOutput = new FileOutputStream(outFileName);

            // transfer bytes from the inputfile to the outputfile
            byte[] buffer = new byte[1024];
            int length;
            // The loop ends when read returns -1 at the end of the stream. Writing length bytes
            // keeps a short last chunk from adding the stale tail of the 1024-byte buffer.
            while ((length = myInput.read(buffer)) > 0) {
                myOutput.write(buffer, 0, length);
            }

            // Close the streams
            myOutput.flush();
            myOutput.close();
            myInput.close();

        } catch (Exception e) {
            // Errors end here with a log line under Loi_SaoChep and are not rethrown, and onCreate
            // goes on to the query.
            Log.e("Loi_SaoChep", e.toString());
        }

    }

    private String layDuongDanLuuTru() {
        return this.getApplicationInfo().dataDir + DB_PATH_SUFFIX + DATABASE_NAME;
    }
    @Override
    public boolean onQueryTextSubmit(String s) {
        adapter.setFilter(filterHinhAnhs(mangHinhAnh, s.toLowerCase()));
        return true;
    }
    @Override
    public boolean onQueryTextChange(String s)  {
        adapter.setFilter(filterHinhAnhs(mangHinhAnh, s.toLowerCase()));
        // Running the filter again stores the visible list in arrRecent. With chưng and the names
        // above it holds two rows, and tapping position 1 opens the third name's video.
        this.arrRecent = filterHinhAnhs(mangHinhAnh, s.toLowerCase());
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(@NonNull MenuItem item) {
        switch (item.getItemId()) {
            case android.R.id.home:
                // Finishing on home closes this screen. The item is still passed to the superclass
                // afterwards.
                finish();
                break;
            default:
                break;
        }
        return super.onOptionsItemSelected(item);
    }
}
