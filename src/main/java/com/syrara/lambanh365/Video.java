/*
 * Shows the rows of the Video table from the app's SQLite database as a searchable grid, and opens
 * the tapped row's YouTube value in XemVideo. On create it first copies QuanLy01.sqlite out of the
 * assets when no copy exists yet. It then reads every row into mangHinhAnh and mirrors them into
 * arrRecent. The search box filters mangHinhAnh by name, hands the result to the adapter and
 * replaces arrRecent. That way arrRecent holds the list whose positions the grid shows, and the
 * click handler looks taps up in it.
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

public class Video extends AppCompatActivity implements SearchView.OnQueryTextListener {
    public static final String TABLE_NAME = "Video";
    public static final String COLUMN_TENHINH = "tenhinh";
    public static final String COLUMN_LINKHINH = "linkhinh";
    public static final String COLUMN_YOUTUBE = "youtube";
    private GridView gvHinhAnh;
    /**
     * Every row read from the table; filtering reads it without changing it, and only getHinhAnhs
     * clears and refills it.
     */
    private ArrayList<HinhAnh1> mangHinhAnh = new ArrayList<>();
    /**
     * The rows in the order the grid currently shows them; a tapped position indexes this list, so
     * it must change whenever the adapter's list does.
     */
    private ArrayList<HinhAnh1> arrRecent = new ArrayList<>();
    private HinhAnhAdapter1 adapter = null;
    String DATABASE_NAME = "QuanLy01.sqlite";
    String DB_PATH_SUFFIX = "/databases/";
    SQLiteDatabase database = null;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_video);
        setTitle("Video Làm Bánh");
        // Must run before getHinhAnhs: otherwise openOrCreateDatabase would create an empty file
        // at the database path, the existence check would then skip the copy, and the query on the
        // Video table would fail.
        xuLySaoChepCSDLTuAcssetsVaoHeThongMobile();

        gvHinhAnh = findViewById(R.id.gvHinhAnh);
        adapter = new HinhAnhAdapter1(getApplicationContext(),R.layout.gridview,  mangHinhAnh);
        gvHinhAnh.setAdapter(adapter);

        getHinhAnhs();
        // Before any search the grid shows all rows, so taps index a full copy of them.
        arrRecent.addAll(mangHinhAnh);
        ClickView();
    }

    @Override
    public void onStart() {
        super.onStart();
    }
    private void ClickView(){
        gvHinhAnh.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                Intent intent = new Intent(getApplicationContext(),XemVideo.class);
                // Position i is looked up in arrRecent rather than mangHinhAnh, so after a search
                // the third cell opens the third match, not the third row of the table.
                intent.putExtra("YOUTUBE",arrRecent.get(i).getYoutube());
                startActivity(intent);
            }
        });
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.search,menu);
        MenuItem item = menu.findItem(R.id.mnuSeach);
        SearchView seachView = (SearchView) item.getActionView();
        seachView.setOnQueryTextListener(this);
        return super.onCreateOptionsMenu(menu);
    }
    public void openData(){
        database = openOrCreateDatabase(DATABASE_NAME,MODE_PRIVATE,null);
    }
    public void  closeData(){
        database.close();
    }
    public ArrayList<HinhAnh1> getHinhAnhs(){
        mangHinhAnh.clear();
        openData();
        Cursor cursor = database.query(TABLE_NAME,null, null, null, null, null, null);
        // On an empty table moveToFirst finds no row and isAfterLast is then true, so the loop
        // adds nothing and an empty list is returned.
        cursor.moveToFirst();
        // Column positions are looked up once and reused for every row.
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
        // The database is opened and closed around each read, so the field holds no open
        // connection between calls.
        closeData();
        return mangHinhAnh;
    }
    public ArrayList<HinhAnh1> filterHinhAnhs(ArrayList<HinhAnh1> arr , String text){
        ArrayList<HinhAnh1> SearchData = new ArrayList<HinhAnh1>();
        // An empty query means no filter: the full list is returned, and arrRecent is reset to it
        // as a side effect.
        if (text.length()==0){
            SearchData.clear();
            arrRecent.clear();
            SearchData.addAll(arr);
            arrRecent.addAll(arr);
        }
        else {
            SearchData.clear();
            for (HinhAnh1 a : arr){
                // Only the name is lowercased here, so text must already be lowercase; both
                // callers pass s.toLowerCase(). For example the query "BÁNH" becomes "bánh" and
                // matches a name "Bánh bông lan".
                if (a.getTenHinh().toLowerCase().contains(text)){
                    SearchData.add(a);
                }
            }
        }
        return SearchData;
    }
    private void xuLySaoChepCSDLTuAcssetsVaoHeThongMobile(){
        File dbFile = getDatabasePath(DATABASE_NAME);
        // Copies only when no database file exists yet, so rows added to the copy on the device
        // survive later starts.
        if (!dbFile.exists()){
            try {
                CopyDataBaseFromAsset();
            }catch (Exception E){
                Toast.makeText(this,E.toString(),Toast.LENGTH_LONG).show();
            }
        }
    }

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
            // read returns the byte count, or -1 at the end; writing only lenght bytes keeps the
            // last partial chunk exact, e.g. a 2500-byte asset is written as 1024, 1024 and 452
            // bytes.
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

    private String layDuongDanLuuTru(){
        // Joins the app's data folder, the databases suffix and the file name, e.g. dataDir +
        // "/databases/QuanLy01.sqlite".
        return getApplicationInfo().dataDir + DB_PATH_SUFFIX + DATABASE_NAME;
    }

    @Override
    public boolean onQueryTextSubmit(String s) {
        adapter.setFilter(filterHinhAnhs(mangHinhAnh,s.toLowerCase()));
        return true;
    }

    @Override
    public boolean onQueryTextChange(String s) {
        adapter.setFilter(filterHinhAnhs(mangHinhAnh,s.toLowerCase()));
        // arrRecent takes the new filtered list, so tap positions keep matching the cells shown.
        arrRecent = filterHinhAnhs(mangHinhAnh,s.toLowerCase());
        return true;
    }
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The Up arrow in the action bar closes this screen, which returns to the screen below it.
        if (item.getItemId() == android.R.id.home) {
            finish();
        }
        return super.onOptionsItemSelected(item);
    }
}
