/*
 * Fills twelve ImageViews in the activity_cong_thuc layout with remote images through Glide, one
 * fixed address per view. onCreate is the whole flow: inflate the layout, look up each view, then
 * start one Glide request per view. No other state is kept, and no title or menu is set here.
 */
package com.syrara.lambanh365;

import android.os.Bundle;
import android.widget.ImageView;

import androidx.appcompat.app.AppCompatActivity;

import com.bumptech.glide.Glide;

/**
 * Shows twelve fixed images. Each ImageView is looked up first because Glide's into needs the
 * view.
 */
public class BanhKienThucLam extends AppCompatActivity {
    /**
     * Twelve view fields, filled once in onCreate and used there only as Glide targets.
     */
    ImageView anh01,anh02,anh03,anh04,anh05,anh06;
    ImageView anh07,anh08,anh09,anh10,anh11,anh12;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // This must come before the findViewById calls. Without an inflated layout, each lookup
        // would return null and the into calls would throw.
        setContentView(R.layout.activity_cong_thuc);

        // The ids anh01 to anh12 must exist in activity_cong_thuc, one for each field.
        anh01 = findViewById(R.id.anh01);
        anh02 = findViewById(R.id.anh02);
        anh03 = findViewById(R.id.anh03);
        anh04 = findViewById(R.id.anh04);
        anh05 = findViewById(R.id.anh05);
        anh06 = findViewById(R.id.anh06);
        anh07 = findViewById(R.id.anh07);
        anh08 = findViewById(R.id.anh08);
        anh09 = findViewById(R.id.anh09);
        anh10 = findViewById(R.id.anh10);
        anh11 = findViewById(R.id.anh11);
        anh12 = findViewById(R.id.anh12);
        // Glide loads asynchronously and ties the request to this activity's lifecycle. The
        // loading drawable shows until the image arrives, and centerCrop fills the view by
        // cropping the overflow. The eleven calls below follow the same pattern, one per view.
        Glide.with(this)
                .load("http://i.imgur.com/fM1C9hu.jpg")
                .placeholder(R.drawable.loading)
                .centerCrop()
                .into(anh01);

        Glide.with(this)
                .load("http://i.imgur.com/Vt4UNtC.jpg")
                .placeholder(R.drawable.loading)
                .centerCrop()
                .into(anh02);
        Glide.with(this)
                .load("http://i.imgur.com/KluBmyn.jpg")
                .placeholder(R.drawable.loading)
                .centerCrop()
                .into(anh03);
        Glide.with(this)
                .load("http://i.imgur.com/1XRTvKt.jpg")
                .placeholder(R.drawable.loading)
                .centerCrop()
                .into(anh04);

        Glide.with(this)
                .load("http://i.imgur.com/boSXeNp.jpg")
                .placeholder(R.drawable.loading)
                .centerCrop()
                .into(anh05);
        Glide.with(this)
                .load("http://i.imgur.com/qpqXzbZ.jpg")
                .placeholder(R.drawable.loading)
                .centerCrop()
                .into(anh06);
        Glide.with(this)
                .load("http://i.imgur.com/quJULNR.jpg")
                .placeholder(R.drawable.loading)
                .centerCrop()
                .into(anh07);

        Glide.with(this)
                .load("http://i.imgur.com/D5x3DzX.jpg")
                .placeholder(R.drawable.loading)
                .centerCrop()
                .into(anh08);
        Glide.with(this)
                .load("http://i.imgur.com/tMkq9m2.jpg")
                .placeholder(R.drawable.loading)
                .centerCrop()
                .into(anh09);
        Glide.with(this)
                .load("http://i.imgur.com/MUuLgc7.jpg")
                .placeholder(R.drawable.loading)
                .centerCrop()
                .into(anh10);

        Glide.with(this)
                .load("http://i.imgur.com/j6C0rIR.jpg")
                .placeholder(R.drawable.loading)
                .centerCrop()
                .into(anh11);
        // The last source is a PNG while the others are JPEGs. Glide decodes by content, so the
        // same request chain serves both.
        Glide.with(this)
                .load("http://i.imgur.com/LTDpiBd.png")
                .placeholder(R.drawable.loading)
                .centerCrop()
                .into(anh12);
    }
}
