/*
 * Shows the rows of the BanhTheoMua table from a bundled SQLite database as a searchable grid, and
 * opens WebViewActivity for a tapped item. On first launch the database file is copied from the
 * app's assets into the app's databases folder, and then every row is read into mangHinhAnh, which
 * the grid adapter shares. Search text from the action bar SearchView is lower-cased and matched
 * against each item's name, and the adapter is given the matching subset. On each text change
 * arrRecent is set to that same subset, so a tapped grid position maps back to the right item. The
 * copy must run before the first query, and arrRecent must be filled after loading.
 */
package com.syrara.lambanh365;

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

import androidx.appcompat.app.AppCompatActivity;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;

public class BanhTheoMua extends AppCompatActivity implements SearchView.OnQueryTextListener {
    /**
     * Table and column names read by getHinhAnhs; the columns give each item's name, image link
     * and youtube value.
     */
    public static final String TABLE_NAME = "BanhTheoMua";
    public static final String COLUMN_TENHINH = "tenhinh";
    public static final String COLUMN_LINKHINH = "linkhinh";
    public static final String COLUMN_YOUTUBE = "youtube";
    private GridView gvHinhAnh;
    /**
     * Full list of rows loaded from the database; every search filters this list, not the subset
     * currently shown.
     */
    private ArrayList<HinhAnh1> mangHinhAnh = new ArrayList<>();
    /**
     * Items in the order the grid currently shows them, so a click at position i picks
     * arrRecent.get(i); an empty search resets it to the full list.
     */
    private ArrayList<HinhAnh1> arrRecent = new ArrayList<>();
    private HinhAnhAdapter1 adapter = null;
    /**
     * One file name serves both as the asset to copy and as the database opened by
     * openOrCreateDatabase, and DB_PATH_SUFFIX places the copy under the app data directory.
     */
    String DATABASE_NAME = "QuanLy01.sqlite";
    String DB_PATH_SUFFIX = "/databases/";
    SQLiteDatabase database = null;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_banh_theo_mua);
        setTitle("Bánh Theo Mùa");
        // Must run before getHinhAnhs: opening the database by name would otherwise create an
        // empty file, the exists check would then pass, and the bundled data would never be
        // copied.
        xuLySaoChepCSDLTuAcssetsVaoHeThongMobile();

        gvHinhAnh = findViewById(R.id.gvHinhAnh);
        // The adapter gets the same list object that getHinhAnhs refills in place, so the rows
        // loaded below appear without calling setFilter.
        adapter = new HinhAnhAdapter1(getApplicationContext(),R.layout.gridview,  mangHinhAnh);
        gvHinhAnh.setAdapter(adapter);

        getHinhAnhs();
        // Filled only after loading, so arrRecent starts as the full list and taps made before any
        // search pick the right row.
        arrRecent.addAll(mangHinhAnh);
        ClickView();
    }

    @Override
    public void onStart() {
        super.onStart();
    }
    /**
     * A tap opens WebViewActivity with the item's youtube value under the extra key "YOUTUBE"; the
     * position is looked up in arrRecent rather than mangHinhAnh because after a search the grid
     * shows a filtered subset.
     */
    private void ClickView(){
        gvHinhAnh.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                Intent intent = new Intent(getApplicationContext(),WebViewActivity.class);
                intent.putExtra("YOUTUBE",arrRecent.get(i).getYoutube());
                startActivity(intent);
            }
        });
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Registers this activity with the SearchView in the mnuSeach item, so typing reaches
        // onQueryTextChange and submits reach onQueryTextSubmit.
        getMenuInflater().inflate(R.menu.search,menu);
        MenuItem item = menu.findItem(R.id.mnuSeach);
        SearchView seachView = (SearchView) item.getActionView();
        seachView.setOnQueryTextListener(this);
        return super.onCreateOptionsMenu(menu);
    }
    /**
     * openData and closeData bracket each load, so the database field is only usable between these
     * two calls.
     */
    public void openData(){
        database = openOrCreateDatabase(DATABASE_NAME,MODE_PRIVATE,null);
    }
    public void  closeData(){
        database.close();
    }
    /**
     * Replaces the contents of mangHinhAnh in place with one HinhAnh1 per table row, in cursor
     * order; clearing first keeps repeated calls from duplicating rows, and keeping the same list
     * object lets the adapter see the change until setFilter gives it its own copy.
     */
    public ArrayList<HinhAnh1> getHinhAnhs(){
        mangHinhAnh.clear();
        openData();
        Cursor cursor = database.query(TABLE_NAME,null, null, null, null, null, null);
        // On an empty table moveToFirst leaves the cursor after the last row, so the loop is
        // skipped and the list stays empty.
        cursor.moveToFirst();
        // Column indices are looked up once here rather than for every row.
        int vitriName = cursor.getColumnIndex(COLUMN_TENHINH);
        int vitriLinkHinh = cursor.getColumnIndex(COLUMN_LINKHINH);
        int vitriYoutube = cursor.getColumnIndex(COLUMN_YOUTUBE);
        while (!cursor.isAfterLast()){
            HinhAnh1 hinhAnh = new HinhAnh1();
            hinhAnh.setTenHinh(cursor.getString(vitriName));
            hinhAnh.setLinkHinh(cursor.getString(vitriLinkHinh));
            hinhAnh.setYoutube(cursor.getString(vitriYoutube));
            mangHinhAnh.add(hinhAnh);
            cursor.moveToNext();
        }
        cursor.close();
        closeData();
        return mangHinhAnh;
    }
    /**
     * Always returns a new list, never arr itself. Empty text copies all of arr and, as a side
     * effect, also resets arrRecent to all of arr. Any other text keeps only the items whose
     * lower-cased name contains it and leaves arrRecent untouched. The text is not lower-cased
     * here, so callers pass it lower-cased: with names "Cake A" and "Tea B", the query "CA"
     * arrives as "ca" and keeps only "Cake A".
     */
    public ArrayList<HinhAnh1> filterHinhAnhs(ArrayList<HinhAnh1> arr , String text){
        ArrayList<HinhAnh1> SearchData = new ArrayList<HinhAnh1>();
        if (text.length()==0){
            SearchData.clear();
            arrRecent.clear();
            SearchData.addAll(arr);
            arrRecent.addAll(arr);
        }
        else {
            SearchData.clear();
            for (HinhAnh1 a : arr){
                if (a.getTenHinh().toLowerCase().contains(text)){
                    SearchData.add(a);
                }
            }
        }
        return SearchData;
    }
    private void xuLySaoChepCSDLTuAcssetsVaoHeThongMobile(){
        File dbFile = getDatabasePath(DATABASE_NAME);
        // The copy runs only when no database file of this name exists yet, so an existing file is
        // kept as it is.
        if (!dbFile.exists()){
            try {
                CopyDataBaseFromAsset();
            }catch (Exception E){
                Toast.makeText(this,E.toString(),Toast.LENGTH_LONG).show();
            }
        }
    }

    /**
     * Streams the asset of the same name into dataDir + "/databases/" in 1024-byte chunks,
     * creating that folder first if needed; the loop ends when read returns -1 at end of stream,
     * and any failure is logged under "Loi_SaoChep" and not rethrown.
     */
    private void CopyDataBaseFromAsset() {
        try {
            InputStream myInput = getAssets().open(DATABASE_NAME);
            String outFileName = layDuongDanLuuTru();
            File f = new File(getApplicationInfo().dataDir + DB_PATH_SUFFIX);
            if (!f.exists())
                f.mkdir();
            OutputStream myOutput = new FileOutputStream(outFileName);
            byte[] buffer = new byte[1024];
            int lenght;
            while ((lenght = myInput.read(buffer))>0){
                myOutput.write(buffer,0,lenght);
            }
            myOutput.flush();
            myOutput.close();
            myInput.close();
        }catch (Exception e){
            Log.e("Loi_SaoChep",  e.toString());
        }
    }

    /**
     * Full target path, for example <dataDir>/databases/QuanLy01.sqlite.
     */
    private String layDuongDanLuuTru(){
        return getApplicationInfo().dataDir + DB_PATH_SUFFIX + DATABASE_NAME;
    }

    @Override
    public boolean onQueryTextSubmit(String s) {
        // Shows the matches for the submitted text; returning true marks the event as handled.
        adapter.setFilter(filterHinhAnhs(mangHinhAnh,s.toLowerCase()));
        return true;
    }

    @Override
    public boolean onQueryTextChange(String s) {
        // Runs the same filter twice, once for the adapter and once to store the result in
        // arrRecent, so grid positions and arrRecent indices stay aligned after each keystroke.
        adapter.setFilter(filterHinhAnhs(mangHinhAnh,s.toLowerCase()));
        arrRecent = filterHinhAnhs(mangHinhAnh,s.toLowerCase());
        return true;
    }
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The action bar's home/up button closes this screen.
        if (item.getItemId() == android.R.id.home) {
            finish();
        }
        return super.onOptionsItemSelected(item);
    }
}
