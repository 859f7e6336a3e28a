/*
 * MainActivity is the home screen of a baking app, built on a navigation drawer, a rotating banner
 * of asset slides and three sections of six randomly chosen recipe cards, with a search box that
 * swaps the main scroll view for a filterable grid. On first start it copies a bundled SQLite file
 * from assets into app storage. Three loaders refill one shared list, mangHinhAnh, from the tables
 * BanhHayLam, BanhTheoMua and Video, so whatever reads that list must do so right after the
 * matching loader. onCreate binds views and static listeners; onStart reloads the data,
 * rerandomizes the cards and rebuilds the grid on every start. The grid's click handling relies on
 * arrRecent holding the same rows, in the same order, as the grid currently shows.
 */
package com.syrara.lambanh365;

import android.content.DialogInterface;
import android.content.Intent;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.SearchView;
import android.widget.TextView;
import android.widget.Toast;
import android.widget.ViewFlipper;

import androidx.appcompat.app.ActionBarDrawerToggle;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;

import com.bumptech.glide.Glide;
import com.google.android.material.navigation.NavigationView;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.Random;

/**
 * Acts as its own drawer item listener and as the search query listener, so
 * onNavigationItemSelected and onQueryTextChange are called directly by the NavigationView and the
 * SearchView.
 */
public class MainActivity extends AppCompatActivity
        implements NavigationView.OnNavigationItemSelectedListener, SearchView.OnQueryTextListener {


    //Khai Báo
    private ViewFlipper viewFlipper;
    /**
     * Each plain button and its matching "Them" button are wired in btnClick to open the same
     * target screen.
     */
    private Button buttonKTBanh, buttonTiemBanh, buttonBanhHayLam, buttonBanhTheoMua, buttonKienThuc, buttonNguyenLieu,
    buttonBanhHayLamThem, buttonBanhTheoMuaThem, buttonKienThucThem, buttonNguyenLieuThem;

    /**
     * The six clickable cards of the first section; each holds one title text view and one image
     * view from the two lines below.
     */
    private LinearLayout layoutBHL01, layoutBHL02, layoutBHL03, layoutBHL04, layoutBHL05, layoutBHL06;
    private TextView textViewBHL01, textViewBHL02, textViewBHL03, textViewBHL04, textViewBHL05, textViewBHL06;
    private ImageView imageViewBHL01, imageViewBHL02, imageViewBHL03, imageViewBHL04, imageViewBHL05, imageViewBHL06;

    /**
     * The six cards of the second section, filled from the BanhTheoMua table.
     */
    private LinearLayout layoutBTM01, layoutBTM02, layoutBTM03, layoutBTM04, layoutBTM05, layoutBTM06;
    private TextView textViewBTM01, textViewBTM02, textViewBTM03, textViewBTM04, textViewBTM05, textViewBTM06;
    private ImageView imageViewBTM01, imageViewBTM02, imageViewBTM03, imageViewBTM04, imageViewBTM05, imageViewBTM06;

    /**
     * The six cards of the third section, filled from the Video table and opened in XemVideo
     * rather than WebViewActivity.
     */
    private LinearLayout layoutKTLB01, layoutKTLB02, layoutKTLB03, layoutKTLB04, layoutKTLB05, layoutKTLB06;
    private TextView textViewKTLB01, textViewKTLB02, textViewKTLB03, textViewKTLB04, textViewKTLB05, textViewKTLB06;
    private ImageView imageViewKTLB01, imageViewKTLB02, imageViewKTLB03, imageViewKTLB04, imageViewKTLB05, imageViewKTLB06;

    TextView banhLamTuBo, banhLamTuBotMi, banhLamTuGaoNep, banhLamTuSua, banhLamTuTrungGa, banhLamTuKemTuoi;

    ScrollView scrollView;
    /**
     * The video value of the row shown on each card. Each is set in layDanhSachBanh and read when
     * that card is clicked, so a click always uses the row picked by the latest onStart.
     */
    private String youtubeBHL01, youtubeBHL02, youtubeBHL03, youtubeBHL04, youtubeBHL05, youtubeBHL06;
    private String youtubeBTM01, youtubeBTM02, youtubeBTM03, youtubeBTM04, youtubeBTM05, youtubeBTM06;
    private String youtubeKTLB01, youtubeKTLB02, youtubeKTLB03, youtubeKTLB04, youtubeKTLB05, youtubeKTLB06;
    /**
     * Shown only while the search text is non-empty; the scroll view is hidden at those times.
     */
    private GridView gvHinhAnh;

    //Khai báo mảng Hình ảnh
    private ArrayList<HinhAnh1> mangHinhAnh = new ArrayList<>();
    /**
     * Mirrors the grid's current contents, so a tapped grid position can be mapped back to its
     * row. It is refilled in onStart and replaced on each non-empty search.
     */
    private ArrayList<HinhAnh1> arrRecent = new ArrayList<HinhAnh1>();
    /**
     * Created in onStart over the shared list mangHinhAnh, so the adapter and the loaders all work
     * on the same list object.
     */
    private HinhAnhAdapter1 adapter = null;

    //tạo CSDL
    String DATABASE_NAME = "QuanLy01.sqlite";
    /**
     * Joined with dataDir and DATABASE_NAME in layDuongDanLuuTru to form the target path for the
     * copied database. DATABASE_NAME is both the asset file name and the database file name.
     */
    String DB_PATH_SUFFIX = "/databases/";
    /**
     * Opened and closed again around each table read; it is only valid between openData and
     * closeData.
     */
    SQLiteDatabase database = null;
    /**
     * Only the BanhTheoMua table has a constant; the other two table names are written as literals
     * in their loaders. All three tables are read with the same three column constants.
     */
    public static final String TABLE_NAME = "BanhTheoMua";
    public static final String COLUMN_TENHINH = "tenhinh";
    public static final String COLUMN_LINKHINH = "linkhinh";
    public static final String COLUMN_YOUTUBE = "youtube";



    /**
     * The order matters: setContentView must come before any findViewById, and init must fill the
     * fields before ActionViewFlipper and btnClick use them. Data loading is left to onStart.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);

        scrollView = findViewById(R.id.scrollMain);

        DrawerLayout drawer = findViewById(R.id.drawer_layout);
        ActionBarDrawerToggle toggle = new ActionBarDrawerToggle(
                this, drawer, toolbar, R.string.navigation_drawer_open, R.string.navigation_drawer_close);
        drawer.setDrawerListener(toggle);
        // Brings the toolbar's drawer icon in line with the drawer's current open or closed state.
        toggle.syncState();

        NavigationView navigationView = findViewById(R.id.nav_view);
        navigationView.setNavigationItemSelectedListener(this);

        init();
        ActionViewFlipper();
        btnClick();
    }

    //tao view
    private  void ActionViewFlipper(){

        // Seven slide paths in the asset folder, loaded through Glide as file URLs; each one
        // becomes one child ImageView of the flipper, in list order.
        List<String> arrAdv = new ArrayList<String>();
        arrAdv.add("file:///android_asset/slide/slide1.jpg");
        arrAdv.add("file:///android_asset/slide/slide2.jpg");
        arrAdv.add("file:///android_asset/slide/slide3.png");
        arrAdv.add("file:///android_asset/slide/slide4.jpg");
        arrAdv.add("file:///android_asset/slide/slide5.jpg");
        arrAdv.add("file:///android_asset/slide/slide6.jpg");
        arrAdv.add("file:///android_asset/slide/slide8.jpg");
        for (int i = 0; i < arrAdv.size(); i++){
            ImageView imgAdv = new ImageView(getApplicationContext());
            // Glide loads the image asynchronously and shows the food05 drawable until it arrives.
            Glide.with(getApplicationContext()).load(arrAdv.get(i)).placeholder(R.drawable.food05).into(imgAdv);
            imgAdv.setScaleType(ImageView.ScaleType.FIT_XY);
            viewFlipper.addView(imgAdv);
        }
        // With auto start on, the flipper advances to the next child every 5000 ms, sliding the
        // new image in and the old one out with the two animations set below.
        viewFlipper.setFlipInterval(5000); // 5  giay tu dong chuyen
        viewFlipper.setAutoStart(true);
        Animation slide_In = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.slide_in_right);
        Animation slide_out = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.slide_out_right);
        viewFlipper.setInAnimation(slide_In);
        viewFlipper.setOutAnimation(slide_out);
    }

    //chon ngau nhien 1 con so int
    public static int getRand(final int min,final int max){
        // A new Random is created on each call. The bound max+1-min makes both ends inclusive:
        // getRand(1,20) gives nextInt(20) in 0..19, and adding 1 gives 1..20.
        final Random random = new Random();
        // Requires max >= min; otherwise the bound is zero or negative and nextInt throws
        // IllegalArgumentException.
        return random.nextInt(max+1-min)+min;
    }

    //hien thi danh sach Banh
    private void layDanhSachBanh(){
        // Each section's picks must be read right after its own loader, because the next loader
        // clears and refills the same list.
        getBanhHayLam();
        // The six cards draw from the fixed index bands 1-20, 21-40, 41-60, 61-80, 81-100 and
        // 101-120, so the cards in one section never share a row. Index 0 is never picked. Each
        // table must hold at least 121 rows, or get throws IndexOutOfBoundsException.
        int randBHL01 = getRand(1,20);
        textViewBHL01.setText(mangHinhAnh.get(randBHL01).getTenHinh());
        Glide.with(getApplicationContext()).load(mangHinhAnh.get(randBHL01).getLinkHinh())
                .placeholder(R.drawable.loading).centerCrop().into(imageViewBHL01);
        youtubeBHL01 = mangHinhAnh.get(randBHL01).getYoutube();

        int randBHL02 = getRand(21,40);
        textViewBHL02.setText(mangHinhAnh.get(randBHL02).getTenHinh());
        Glide.with(getApplicationContext()).load(mangHinhAnh.get(randBHL02).getLinkHinh())
                .placeholder(R.drawable.loading).centerCrop().into(imageViewBHL02);
        youtubeBHL02 = mangHinhAnh.get(randBHL02).getYoutube();

        int randBHL03 = getRand(41,60);
        textViewBHL03.setText(mangHinhAnh.get(randBHL03).getTenHinh());
        Glide.with(getApplicationContext()).load(mangHinhAnh.get(randBHL03).getLinkHinh())
                .placeholder(R.drawable.loading).centerCrop().into(imageViewBHL03);
        youtubeBHL03 = mangHinhAnh.get(randBHL03).getYoutube();

        int randBHL04 = getRand(61,80);
        textViewBHL04.setText(mangHinhAnh.get(randBHL04).getTenHinh());
        Glide.with(getApplicationContext()).load(mangHinhAnh.get(randBHL04).getLinkHinh())
                .placeholder(R.drawable.loading).centerCrop().into(imageViewBHL04);
        youtubeBHL04 = mangHinhAnh.get(randBHL04).getYoutube();

        int randBHL05 = getRand(81,100);
        textViewBHL05.setText(mangHinhAnh.get(randBHL05).getTenHinh());
        Glide.with(getApplicationContext()).load(mangHinhAnh.get(randBHL05).getLinkHinh())
                .placeholder(R.drawable.loading).centerCrop().into(imageViewBHL05);
        youtubeBHL05 = mangHinhAnh.get(randBHL05).getYoutube();

        int randBHL06 = getRand(101,120);
        textViewBHL06.setText(mangHinhAnh.get(randBHL06).getTenHinh());
        Glide.with(getApplicationContext()).load(mangHinhAnh.get(randBHL06).getLinkHinh())
                .placeholder(R.drawable.loading).centerCrop().into(imageViewBHL06);
        youtubeBHL06 = mangHinhAnh.get(randBHL06).getYoutube();

        // Reloads the shared list with BanhTheoMua rows and fills the second section using the
        // same six index bands.
        getBanhTheoMua();
        int randBTM01 = getRand(1,20);
        textViewBTM01.setText(mangHinhAnh.get(randBTM01).getTenHinh());
        Glide.with(getApplicationContext()).load(mangHinhAnh.get(randBTM01).getLinkHinh())
                .placeholder(R.drawable.loading).centerCrop().into(imageViewBTM01);
        youtubeBTM01 = mangHinhAnh.get(randBTM01).getYoutube();

        int randBTM02 = getRand(21,40);
        textViewBTM02.setText(mangHinhAnh.get(randBTM02).getTenHinh());
        Glide.with(getApplicationContext()).load(mangHinhAnh.get(randBTM02).getLinkHinh())
                .placeholder(R.drawable.loading).centerCrop().into(imageViewBTM02);
        youtubeBTM02 = mangHinhAnh.get(randBTM02).getYoutube();

        int randBTM03 = getRand(41,60);
        textViewBTM03.setText(mangHinhAnh.get(randBTM03).getTenHinh());
        Glide.with(getApplicationContext()).load(mangHinhAnh.get(randBTM03).getLinkHinh())
                .placeholder(R.drawable.loading).centerCrop().into(imageViewBTM03);
        youtubeBTM03 = mangHinhAnh.get(randBTM03).getYoutube();

        int randBTM04 = getRand(61,80);
        textViewBTM04.setText(mangHinhAnh.get(randBTM04).getTenHinh());
        Glide.with(getApplicationContext()).load(mangHinhAnh.get(randBTM04).getLinkHinh())
                .placeholder(R.drawable.loading).centerCrop().into(imageViewBTM04);
        youtubeBTM04 = mangHinhAnh.get(randBTM04).getYoutube();

        int randBTM05 = getRand(81,100);
        textViewBTM05.setText(mangHinhAnh.get(randBTM05).getTenHinh());
        Glide.with(getApplicationContext()).load(mangHinhAnh.get(randBTM05).getLinkHinh())
                .placeholder(R.drawable.loading).centerCrop().into(imageViewBTM05);
        youtubeBTM05 = mangHinhAnh.get(randBTM05).getYoutube();

        int randBTM06 = getRand(101,120);
        textViewBTM06.setText(mangHinhAnh.get(randBTM06).getTenHinh());
        Glide.with(getApplicationContext()).load(mangHinhAnh.get(randBTM06).getLinkHinh())
                .placeholder(R.drawable.loading).centerCrop().into(imageViewBTM06);
        youtubeBTM06 = mangHinhAnh.get(randBTM06).getYoutube();


        // The third section is filled from the Video table. This is the last loader called, so
        // when this method returns mangHinhAnh holds the Video rows.
        getVideo();
        int randKTLB01 = getRand(1,20);
        textViewKTLB01.setText(mangHinhAnh.get(randKTLB01).getTenHinh());
        Glide.with(getApplicationContext()).load(mangHinhAnh.get(randKTLB01).getLinkHinh())
                .placeholder(R.drawable.loading).centerCrop().into(imageViewKTLB01);
        youtubeKTLB01 = mangHinhAnh.get(randKTLB01).getYoutube();

        int randKTLB02 = getRand(21,40);
        textViewKTLB02.setText(mangHinhAnh.get(randKTLB02).getTenHinh());
        Glide.with(getApplicationContext()).load(mangHinhAnh.get(randKTLB02).getLinkHinh())
                .placeholder(R.drawable.loading).centerCrop().into(imageViewKTLB02);
        youtubeKTLB02 = mangHinhAnh.get(randKTLB02).getYoutube();

        int randKTLB03 = getRand(41,60);
        textViewKTLB03.setText(mangHinhAnh.get(randKTLB03).getTenHinh());
        Glide.with(getApplicationContext()).load(mangHinhAnh.get(randKTLB03).getLinkHinh())
                .placeholder(R.drawable.loading).centerCrop().into(imageViewKTLB03);
        youtubeKTLB03 = mangHinhAnh.get(randKTLB03).getYoutube();

        int randKTLB04 = getRand(61,80);
        textViewKTLB04.setText(mangHinhAnh.get(randKTLB04).getTenHinh());
        Glide.with(getApplicationContext()).load(mangHinhAnh.get(randKTLB04).getLinkHinh())
                .placeholder(R.drawable.loading).centerCrop().into(imageViewKTLB04);
        youtubeKTLB04 = mangHinhAnh.get(randKTLB04).getYoutube();

        int randKTLB05 = getRand(81,100);
        textViewKTLB05.setText(mangHinhAnh.get(randKTLB05).getTenHinh());
        Glide.with(getApplicationContext()).load(mangHinhAnh.get(randKTLB05).getLinkHinh())
                .placeholder(R.drawable.loading).centerCrop().into(imageViewKTLB05);
        youtubeKTLB05 = mangHinhAnh.get(randKTLB05).getYoutube();

        int randKTLB06 = getRand(101,120);
        textViewKTLB06.setText(mangHinhAnh.get(randKTLB06).getTenHinh());
        Glide.with(getApplicationContext()).load(mangHinhAnh.get(randKTLB06).getLinkHinh())
                .placeholder(R.drawable.loading).centerCrop().into(imageViewKTLB06);
        youtubeKTLB06 = mangHinhAnh.get(randKTLB06).getYoutube();


        // Each listener reads its youtube field when clicked, not when it is created. Because
        // onStart calls this method again, listeners are replaced and the fields updated on every
        // start.
        layoutBHL01.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(MainActivity.this, WebViewActivity.class);
                intent.putExtra("YOUTUBE", youtubeBHL01);
                startActivity(intent);
            }
        });

        layoutBHL02.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(MainActivity.this, WebViewActivity.class);
                intent.putExtra("YOUTUBE", youtubeBHL02);
                startActivity(intent);
            }
        });

        layoutBHL03.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(MainActivity.this, WebViewActivity.class);
                intent.putExtra("YOUTUBE", youtubeBHL03);
                startActivity(intent);
            }
        });

        layoutBHL04.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(MainActivity.this, WebViewActivity.class);
                intent.putExtra("YOUTUBE", youtubeBHL04);
                startActivity(intent);
            }
        });

        layoutBHL05.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(MainActivity.this, WebViewActivity.class);
                intent.putExtra("YOUTUBE", youtubeBHL05);
                startActivity(intent);
            }
        });

        layoutBHL06.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(MainActivity.this, WebViewActivity.class);
                intent.putExtra("YOUTUBE", youtubeBHL06);
                startActivity(intent);
            }
        });

        layoutBTM01.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(MainActivity.this, WebViewActivity.class);
                intent.putExtra("YOUTUBE", youtubeBTM01);
                startActivity(intent);
            }
        });

        layoutBTM02.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(MainActivity.this, WebViewActivity.class);
                intent.putExtra("YOUTUBE", youtubeBTM02);
                startActivity(intent);
            }
        });

        layoutBTM03.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(MainActivity.this, WebViewActivity.class);
                intent.putExtra("YOUTUBE", youtubeBTM03);
                startActivity(intent);
            }
        });

        layoutBTM04.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(MainActivity.this, WebViewActivity.class);
                intent.putExtra("YOUTUBE", youtubeBTM04);
                startActivity(intent);
            }
        });

        layoutBTM05.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(MainActivity.this, WebViewActivity.class);
                intent.putExtra("YOUTUBE", youtubeBTM05);
                startActivity(intent);
            }
        });

        layoutBTM06.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(MainActivity.this, WebViewActivity.class);
                intent.putExtra("YOUTUBE", youtubeBTM06);
                startActivity(intent);
            }
        });

        // Cards in the third section pass the same "YOUTUBE" extra but open XemVideo, while the
        // first two sections open WebViewActivity.
        layoutKTLB01.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(MainActivity.this, XemVideo.class);
                intent.putExtra("YOUTUBE", youtubeKTLB01);
                startActivity(intent);
            }
        });

        layoutKTLB02.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(MainActivity.this, XemVideo.class);
                intent.putExtra("YOUTUBE", youtubeKTLB02);
                startActivity(intent);
            }
        });

        layoutKTLB03.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(MainActivity.this, XemVideo.class);
                intent.putExtra("YOUTUBE", youtubeKTLB03);
                startActivity(intent);
            }
        });

        layoutKTLB04.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(MainActivity.this, XemVideo.class);
                intent.putExtra("YOUTUBE", youtubeKTLB04);
                startActivity(intent);
            }
        });

        layoutKTLB05.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(MainActivity.this, XemVideo.class);
                intent.putExtra("YOUTUBE", youtubeKTLB05);
                startActivity(intent);
            }
        });

        layoutKTLB06.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(MainActivity.this, XemVideo.class);
                intent.putExtra("YOUTUBE", youtubeKTLB06);
                startActivity(intent);
            }
        });
    }

    /**
     * Sets listeners that only start other screens and pass no extras. It is called once, from
     * onCreate.
     */
    private void btnClick(){

        buttonTiemBanh.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(MainActivity.this, DiaChiMuaBanh.class);
                startActivity(intent);
            }
        });

        buttonKTBanh.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(MainActivity.this, BanhKienThucLam.class);
                startActivity(intent);
            }
        });

        // The "Them" buttons open the same screens as the matching buttons set further down.
        buttonBanhHayLamThem.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(MainActivity.this, BanhHayLam.class);
                startActivity(intent);
            }
        });

        buttonBanhTheoMuaThem.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(MainActivity.this, BanhTheoMua.class);
                startActivity(intent);
            }
        });

        buttonKienThucThem.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(MainActivity.this, Video.class);
                startActivity(intent);
            }
        });

        buttonNguyenLieuThem.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(MainActivity.this, BanhNguyenLieu.class);
                startActivity(intent);
            }
        });

        buttonBanhHayLam.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(MainActivity.this, BanhHayLam.class);
                startActivity(intent);
            }
        });

        buttonBanhTheoMua.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(MainActivity.this, BanhTheoMua.class);
                startActivity(intent);
            }
        });

        buttonKienThuc.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(MainActivity.this, Video.class);
                startActivity(intent);
            }
        });

        buttonNguyenLieu.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(MainActivity.this, BanhNguyenLieu.class);
                startActivity(intent);
            }
        });

        // The six ingredient text views each open a screen for one ingredient, named by the text
        // view field.
        banhLamTuBo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(MainActivity.this, BanhNLBo.class);
                startActivity(intent);
            }
        });

        banhLamTuGaoNep.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(MainActivity.this, BanhNLGaoNep.class);
                startActivity(intent);
            }
        });

        banhLamTuBotMi.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(MainActivity.this, BanhNLBotMi.class);
                startActivity(intent);
            }
        });

        banhLamTuSua.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(MainActivity.this, BanhNLSua.class);
                startActivity(intent);
            }
        });

        banhLamTuTrungGa.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(MainActivity.this, BanhNLTrung.class);
                startActivity(intent);
            }
        });

        banhLamTuKemTuoi.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(MainActivity.this, BanhNLKemTuoi.class);
                startActivity(intent);
            }
        });

    }

    //Ánh xạ
    protected void init() {
        // Every field looked up here must exist in activity_main, or findViewById returns null and
        // the later setOnClickListener or setText calls throw.
        viewFlipper = findViewById(R.id.viewFlipper);
        buttonKTBanh = findViewById(R.id.btnKTBanh);
        buttonTiemBanh = findViewById(R.id.btnTiemBanh);
        buttonBanhHayLam = findViewById(R.id.btnBanhHayLam);
        buttonBanhTheoMua = findViewById(R.id.btnBanhTheoMua);
        buttonKienThuc = findViewById(R.id.btnKienThuc);
        buttonNguyenLieu = findViewById(R.id.btnNguyenLieu);
        buttonBanhHayLamThem = findViewById(R.id.btnBanhHayLamThem);
        buttonBanhTheoMuaThem = findViewById(R.id.btnBanhTheoMuaThem);
        buttonKienThucThem = findViewById(R.id.btnKienThucThem);
        buttonNguyenLieuThem = findViewById(R.id.btnNguyenLieuThem);

        layoutBHL01  = findViewById(R.id.layouHBL01);
        textViewBHL01  = findViewById(R.id.txtBHL01);
        imageViewBHL01 = findViewById(R.id.imgBHL01);

        layoutBHL02  = findViewById(R.id.layouHBL02);
        textViewBHL02  = findViewById(R.id.txtBHL02);
        imageViewBHL02 = findViewById(R.id.imgBHL02);

        layoutBHL03  = findViewById(R.id.layouHBL03);
        textViewBHL03  = findViewById(R.id.txtBHL03);
        imageViewBHL03 = findViewById(R.id.imgBHL03);

        layoutBHL04  = findViewById(R.id.layouHBL04);
        textViewBHL04  = findViewById(R.id.txtBHL04);
        imageViewBHL04 = findViewById(R.id.imgBHL04);

        layoutBHL05  = findViewById(R.id.layouHBL05);
        textViewBHL05  = findViewById(R.id.txtBHL05);
        imageViewBHL05 = findViewById(R.id.imgBHL05);

        layoutBHL06  = findViewById(R.id.layouHBL06);
        textViewBHL06  = findViewById(R.id.txtBHL06);
        imageViewBHL06 = findViewById(R.id.imgBHL06);

        //Bánh theo mùa
        layoutBTM01  = findViewById(R.id.layouBTM01);
        textViewBTM01  = findViewById(R.id.txtBTM01);
        imageViewBTM01 = findViewById(R.id.imgBTM01);

        layoutBTM02  = findViewById(R.id.layouBTM02);
        textViewBTM02  = findViewById(R.id.txtBTM02);
        imageViewBTM02 = findViewById(R.id.imgBTM02);

        layoutBTM03  = findViewById(R.id.layouBTM03);
        textViewBTM03  = findViewById(R.id.txtBTM03);
        imageViewBTM03 = findViewById(R.id.imgBTM03);

        layoutBTM04  = findViewById(R.id.layouBTM04);
        textViewBTM04  = findViewById(R.id.txtBTM04);
        imageViewBTM04 = findViewById(R.id.imgBTM04);

        layoutBTM05  = findViewById(R.id.layouBTM05);
        textViewBTM05  = findViewById(R.id.txtBTM05);
        imageViewBTM05 = findViewById(R.id.imgBTM05);

        layoutBTM06  = findViewById(R.id.layouBTM06);
        textViewBTM06  = findViewById(R.id.txtBTM06);
        imageViewBTM06 = findViewById(R.id.imgBTM06);

        //Kiến thức làm bánh
        layoutKTLB01  = findViewById(R.id.layouKTLB01);
        textViewKTLB01  = findViewById(R.id.txtKTLB01);
        imageViewKTLB01 = findViewById(R.id.imgKTLB01);

        layoutKTLB02  = findViewById(R.id.layouKTLB02);
        textViewKTLB02  = findViewById(R.id.txtKTLB02);
        imageViewKTLB02 = findViewById(R.id.imgKTLB02);

        layoutKTLB03  = findViewById(R.id.layouKTLB03);
        textViewKTLB03  = findViewById(R.id.txtKTLB03);
        imageViewKTLB03 = findViewById(R.id.imgKTLB03);

        layoutKTLB04  = findViewById(R.id.layouKTLB04);
        textViewKTLB04  = findViewById(R.id.txtKTLB04);
        imageViewKTLB04 = findViewById(R.id.imgKTLB04);

        layoutKTLB05  = findViewById(R.id.layouKTLB05);
        textViewKTLB05  = findViewById(R.id.txtKTLB05);
        imageViewKTLB05 = findViewById(R.id.imgKTLB05);

        layoutKTLB06  = findViewById(R.id.layouKTLB06);
        textViewKTLB06  = findViewById(R.id.txtKTLB06);
        imageViewKTLB06 = findViewById(R.id.imgKTLB06);

        //ánh xạ tv Nguyên liêu
        banhLamTuBo = findViewById(R.id.banhLamTuBo);
        banhLamTuBotMi = findViewById(R.id.banhLamTuBotMi);
        banhLamTuGaoNep = findViewById(R.id.banhLamTuGaoNep);
        banhLamTuSua = findViewById(R.id.banhLamTuSua);
        banhLamTuTrungGa = findViewById(R.id.banhLamTuTrungGa);
        banhLamTuKemTuoi = findViewById(R.id.banhLamTuKemTuoi);
    }
    //Menu
    @Override
    public void onBackPressed() {
        // Back first closes an open drawer; only when the drawer is closed does it ask before
        // leaving.
        DrawerLayout drawer = findViewById(R.id.drawer_layout);
        if (drawer.isDrawerOpen(GravityCompat.START)) {
            drawer.closeDrawer(GravityCompat.START);
        } else {
            // The exit dialog is built here and again in the exit drawer item, with identical text
            // and buttons.
            new AlertDialog.Builder(this)
                    .setTitle("Bạn Muốn Thoát?")
                    .setMessage("Bạn hãy dành 5* cho app nhé.\nCảm ơn bạn (^!^)")
                    .setPositiveButton("Thoát", new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int whichButton) {
                            // Calls the superclass onBackPressed directly, so the default back
                            // action runs without reopening this dialog.
                            MainActivity.super.onBackPressed();
                        }
                    })
                    .setNegativeButton("Đánh giá", new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int whichButton) {
                            Intent intent = new Intent(Intent.ACTION_VIEW);
                            // Opens the store page through the market scheme. startActivity throws
                            // ActivityNotFoundException if no installed app handles that scheme.
                            intent.setData(Uri.parse("market://details?id=com.example.lambanh365"));
                            startActivity(intent);
                        }
                    })
                    .create()
                    .show();
        }
    }

    /**
     * Each matched item starts one screen or an external intent. Every path except share then
     * falls through to close the drawer and return true, which marks the item as handled.
     */
    @Override
    public boolean onNavigationItemSelected(MenuItem item) {
        int id = item.getItemId();
        if (id == R.id.nav_camera) {
            Intent intent = new Intent(this, BanhTheoMua.class);
            startActivity(intent);
        } else if (id == R.id.nav_gallery) {
            Intent intent = new Intent(this, BanhHayLam.class);
            startActivity(intent);
        } else if (id == R.id.nav_slideshow) {
            Intent intent = new Intent(this, BanhKienThucLam.class);
            startActivity(intent);
        } else if (id == R.id.nav_manage) {
            Intent intent = new Intent(this, BanhNguyenLieu.class);
            startActivity(intent);
        } else if (id == R.id.playstore) {
            Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/dev?id=0000000000000000000"));
            startActivity(intent);
        } else if (id == R.id.rate) {
            Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=com.example.lambanh365"));
            startActivity(intent);
        } else if (id == R.id.share) {
            // Sends a plain-text share with the store link as both subject and text, through a
            // system chooser.
            Intent shearing = new Intent(Intent.ACTION_SEND);
            shearing.setType("text/plain");
            String share = "https://play.google.com/store/apps/details?id=com.example.lambanh365";
            shearing.putExtra(Intent.EXTRA_SUBJECT, share);
            shearing.putExtra(Intent.EXTRA_TEXT, share);
            startActivity(Intent.createChooser(shearing, "Shearing Option"));
            // Returns early, so the drawer is left open after a share.
            return true;
        } else if (id == R.id.exit) {
            // Offers the same choices as onBackPressed: leave through the default back action, or
            // open the store rating page.
            new AlertDialog.Builder(this)
                    .setTitle("Bạn Muốn Thoát?")
                    .setMessage("Bạn hãy dành 5* cho app nhé.\nCảm ơn bạn (^!^)")
                    .setPositiveButton("Thoát", new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int whichButton) {
                            MainActivity.super.onBackPressed();
                        }
                    })
                    .setNegativeButton("Đánh giá", new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int whichButton) {
                            Intent intent = new Intent(Intent.ACTION_VIEW);
                            intent.setData(Uri.parse("market://details?id=com.example.lambanh365"));
                            startActivity(intent);
                        }
                    })
                    .create()
                    .show();
        }

        // The drawer is closed after the item's action has started, including after the exit
        // dialog is shown.
        DrawerLayout drawer = findViewById(R.id.drawer_layout);
        drawer.closeDrawer(GravityCompat.START);
        return true;
    }

    /**
     * Runs each time the activity becomes visible again, so the data is reloaded, the cards are
     * randomized again and a new adapter is set on every return to this screen.
     */
    @Override
    public void onStart() {
        super.onStart();

        // Must run before any loader, because the loaders open the database file that this step
        // copies from assets on first run.
        xuLySaoChepCSDLTuAcssetsVaoHeThongMobile();
        layDanhSachBanh();

        gvHinhAnh = findViewById(R.id.gvHinhAnh); // ánh xạ GridView
        // When this line runs, mangHinhAnh still holds the Video rows, because getVideo was
        // the last loader called inside layDanhSachBanh. The next line then reloads BanhTheoMua
        // rows into that same list object.
        adapter = new HinhAnhAdapter1(getApplicationContext(), R.layout.gridview, mangHinhAnh);
        gvHinhAnh.setAdapter(adapter);
        // After this call the shared list, and so the grid and the search, hold BanhTheoMua rows.
        getBanhTheoMua();
        // Copies the rows into arrRecent so that grid positions match before any search has run.
        arrRecent.clear();
        arrRecent.addAll(mangHinhAnh);
        ClickView();
    }

    /**
     * Maps a tapped grid position to arrRecent, not to the adapter, so the two must stay in step
     * through every filter.
     */
    private void ClickView(){
        gvHinhAnh.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Intent intent = new Intent(getApplicationContext(), WebViewActivity.class);
                // If arrRecent has fewer rows than the grid shows, get throws
                // IndexOutOfBoundsException.
                intent.putExtra("YOUTUBE", arrRecent.get(position).getYoutube());
                startActivity(intent);
            }
        });
    }

    //Menu Search
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {

        MenuInflater menuInflater = getMenuInflater();
        menuInflater.inflate(R.menu.search,menu);
        MenuItem menuItem = menu.findItem(R.id.mnuSeach);
        SearchView searchView = (SearchView) menuItem.getActionView();
        // The SearchView from the search menu item reports each text change to onQueryTextChange
        // on this activity.
        searchView.setOnQueryTextListener(this);
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onQueryTextSubmit(String query) {
        // Returning false leaves the submit to the SearchView's default handling; all filtering
        // happens as the text changes.
        return false;
    }

    /**
     * Search covers only the rows in mangHinhAnh, which after onStart are the BanhTheoMua rows.
     */
    @Override
    public boolean onQueryTextChange(String newText) {

        // Switches to the grid first; an empty query then switches back to the scroll view below.
        scrollView.setVisibility(View.GONE);
        gvHinhAnh.setVisibility(View.VISIBLE);

        // An empty query leaves the adapter and arrRecent unchanged, so the grid keeps its last
        // filtered contents until the next non-empty query.
        if(newText.length() == 0){
            gvHinhAnh.setVisibility(View.GONE);
            scrollView.setVisibility(View.VISIBLE);
        }else if (newText.length() > 0){
            // The query is lowercased here and each name is lowercased in filterHinhAnhs, so the
            // match ignores case: typing "Kem" becomes "kem" and matches a name containing "kem"
            // in any case.
            adapter.setFilter(filterHinhAnhs(mangHinhAnh, newText.toLowerCase()));
            // Runs the same filter a second time to build an equal but separate list for
            // arrRecent, so that tapped positions match what the adapter was given.
            arrRecent = filterHinhAnhs(mangHinhAnh, newText.toLowerCase());
        }

        return true;
    }

    //mở CSDL
    public void openData(){
        // Opens, or creates if missing, the database by file name in the app's private database
        // folder. This is the file that the asset copy writes on first run.
        database = openOrCreateDatabase(DATABASE_NAME, MODE_PRIVATE, null);
        Log.e("ndt","open");
    }

    public void closeData(){
        database.close();
    }
    /**
     * Clears the shared list, reads every row and column of BanhTheoMua into it, and returns that
     * same list object rather than a copy, so earlier holders of the reference see the new rows.
     */
    public ArrayList<HinhAnh1> getBanhTheoMua(){

        // Clearing first keeps rows from an earlier loader out of the list.
        mangHinhAnh.clear();
        openData();
        // All null arguments mean no selection, grouping or ordering, so rows come back in the
        // table's own order.
        Cursor c = database.query(TABLE_NAME, null, null, null, null, null, null);
        // On an empty table moveToFirst fails and isAfterLast is true, so the loop adds nothing
        // and an empty list is returned.
        c.moveToFirst();
        // getColumnIndex returns -1 when the column is missing, and getString with -1 then fails;
        // each table must have all three columns.
        int iTenHinh = c.getColumnIndex(COLUMN_TENHINH);
        int iLinkHinh= c.getColumnIndex(COLUMN_LINKHINH);
        int iYoutube = c.getColumnIndex(COLUMN_YOUTUBE);

        while (!c.isAfterLast())
        {
            //khoi tao doi tuong moi
            HinhAnh1 hinhAnh = new HinhAnh1();

            hinhAnh.setTenHinh(c.getString(iTenHinh));
            hinhAnh.setLinkHinh(c.getString(iLinkHinh));
            hinhAnh.setYoutube(c.getString(iYoutube));
            mangHinhAnh.add(hinhAnh) ;
            c.moveToNext();
        }
        c.close();
        closeData();
        // The cursor and database are already closed here; only the in-memory rows remain.
        return mangHinhAnh;
    }

    /**
     * Loads the BanhHayLam rows into the shared list and returns that list, replacing any rows
     * from an earlier loader.
     */
    public ArrayList<HinhAnh1> getBanhHayLam(){

        mangHinhAnh.clear();
        openData();
        // Same as getBanhTheoMua, but reads the BanhHayLam table into the shared list.
        Cursor c = database.query("BanhHayLam", null, null, null, null, null, null);
        c.moveToFirst();
        int iTenHinh = c.getColumnIndex(COLUMN_TENHINH);
        int iLinkHinh= c.getColumnIndex(COLUMN_LINKHINH);
        int iYoutube = c.getColumnIndex(COLUMN_YOUTUBE);

        while (!c.isAfterLast())
        {
            //khoi tao doi tuong moi
            HinhAnh1 hinhAnh = new HinhAnh1();

            hinhAnh.setTenHinh(c.getString(iTenHinh));
            hinhAnh.setLinkHinh(c.getString(iLinkHinh));
            hinhAnh.setYoutube(c.getString(iYoutube));
            mangHinhAnh.add(hinhAnh) ;
            c.moveToNext();
        }
        c.close();
        closeData();
        return mangHinhAnh;
    }

    /**
     * Loads the Video rows into the shared list and returns that list. It is the last loader run
     * by layDanhSachBanh.
     */
    public ArrayList<HinhAnh1> getVideo(){

        mangHinhAnh.clear();
        openData();
        // Same as getBanhTheoMua, but reads the Video table into the shared list.
        Cursor c = database.query("Video", null, null, null, null, null, null);
        c.moveToFirst();
        int iTenHinh = c.getColumnIndex(COLUMN_TENHINH);
        int iLinkHinh= c.getColumnIndex(COLUMN_LINKHINH);
        int iYoutube = c.getColumnIndex(COLUMN_YOUTUBE);

        while (!c.isAfterLast())
        {
            //khoi tao doi tuong moi
            HinhAnh1 hinhAnh = new HinhAnh1();

            hinhAnh.setTenHinh(c.getString(iTenHinh));
            hinhAnh.setLinkHinh(c.getString(iLinkHinh));
            hinhAnh.setYoutube(c.getString(iYoutube));
            mangHinhAnh.add(hinhAnh) ;
            c.moveToNext();
        }
        c.close();
        closeData();
        return mangHinhAnh;
    }
    // lọc danh sách bánh có tên chứa chuỗi tìm kiếm
    public ArrayList<HinhAnh1> filterHinhAnhs(ArrayList<HinhAnh1> listFilterInput, String textSearch) {
        // Always returns a new list, so the caller's input list is never changed by the filter.
        ArrayList<HinhAnh1> listResult = new ArrayList<HinhAnh1>();
        // An empty search returns every input row and also resets arrRecent to all of them, so
        // grid positions stay aligned.
        if(textSearch.length() == 0){
            listResult.clear();
            // arrRecent is cleared before the add so it does not hold rows twice. If the input
            // list is arrRecent itself, this clear empties it before the copy.
            arrRecent.clear();
            listResult.addAll(listFilterInput);
            arrRecent.addAll(listFilterInput);
        }else {
            listResult.clear();
            for (HinhAnh1 hinhAnh1 : listFilterInput) {
                // Keeps a row when its lowercased name contains the search text anywhere. The
                // caller must pass lowercase text, as onQueryTextChange does, and a null name
                // would throw here.
                if (hinhAnh1.getTenHinh().toLowerCase().contains(textSearch)) {
                    listResult.add(hinhAnh1);
                }
            }
        }
        return listResult;
    }
    /**
     * Copies the bundled database only when no database file exists yet, so data written to the
     * copy is kept on later starts.
     */
    private void xuLySaoChepCSDLTuAcssetsVaoHeThongMobile() {
        File duongDanToiFileCSDL = getDatabasePath(DATABASE_NAME);
        if (!duongDanToiFileCSDL.exists()) {
            try {
                CopyDataBaseFromAsset();
            } catch (Exception e) {
                // Shows any error as a long toast. Exceptions raised inside CopyDataBaseFromAsset
                // are already caught and logged there.
                Toast.makeText(this, e.toString(), Toast.LENGTH_LONG).show();
            }
        }
    }
    /**
     * Streams the asset of the same name into the database folder under dataDir, creating that
     * folder first if needed.
     */
    private void CopyDataBaseFromAsset() {
        try {
            // The asset name and the database file name are the same string, DATABASE_NAME.
            InputStream myInput = getAssets().open(DATABASE_NAME);
            String outFileName = layDuongDanLuuTru();
            File f = new File(this.getApplicationInfo().dataDir + DB_PATH_SUFFIX);
            // mkdir creates only the last folder level, which is enough because dataDir already
            // exists.
            if (!f.exists())
                f.mkdir();
            OutputStream myOutput = new FileOutputStream(outFileName);
            // Copies in 1024-byte chunks; the loop ends when read returns -1 at end of stream.
            byte[] buffer = new byte[1024];
            int length;
            while ((length = myInput.read(buffer)) > 0) {
                myOutput.write(buffer, 0, length);
            }
            myOutput.flush();
            myOutput.close();
            myInput.close();
        } catch (Exception e) {
            // Copy errors are only logged under the Loi_SaoChep tag. The database folder may then
            // hold a partial file or none, and the loaders read whatever openOrCreateDatabase
            // finds.
            Log.e("Loi_SaoChep", e.toString());
        }
    }
    /**
     * Builds the full copy target as dataDir, then DB_PATH_SUFFIX, then DATABASE_NAME.
     */
    private String layDuongDanLuuTru() {
        return this.getApplicationInfo().dataDir + DB_PATH_SUFFIX+ DATABASE_NAME;
    }
}
