/*
 * Shows six tappable labels under a fixed title. Each label starts one activity: BanhNLBo,
 * BanhNLGaoNep, BanhNLBotMi, BanhNLSua, BanhNLTrung or BanhNLKemTuoi. onCreate must look up all
 * six views before btnClick attaches the listeners, since each listener is set on a field filled
 * by findViewById. The toolbar Up item closes the screen.
 */
package com.syrara.lambanh365;

import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

public class BanhNguyenLieu extends AppCompatActivity {
    /**
     * One label per ingredient screen. btnClick wires each one to exactly one target activity.
     */
    TextView banhLamTuBo, banhLamTuBotMi, banhLamTuGaoNep, banhLamTuSua, banhLamTuTrungGa, banhLamTuKemTuoi;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_banh_nguyen_lieu);
        setTitle("Nguyên Liệu Làm Bánh");

        banhLamTuBo = findViewById(R.id.banhLamTuBo);
        banhLamTuBotMi = findViewById(R.id.banhLamTuBotMi);
        banhLamTuGaoNep = findViewById(R.id.banhLamTuGaoNep);
        banhLamTuSua = findViewById(R.id.banhLamTuSua);
        banhLamTuTrungGa = findViewById(R.id.banhLamTuTrungGa);
        banhLamTuKemTuoi = findViewById(R.id.banhLamTuKemTuoi);
        // Runs after the lookups above. If a view id were missing from the layout, its field would
        // be null and setOnClickListener would throw here.
        btnClick();
    }

    private void btnClick(){

        banhLamTuBo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // BanhNguyenLieu.this supplies the activity as context, because plain this inside
                // the anonymous listener is the listener. Each tap opens a new screen on top of
                // this one, and no listener finishes this activity.
                Intent intent = new Intent(BanhNguyenLieu.this, BanhNLBo.class);
                startActivity(intent);
            }
        });

        banhLamTuGaoNep.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(BanhNguyenLieu.this, BanhNLGaoNep.class);
                startActivity(intent);
            }
        });

        banhLamTuBotMi.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(BanhNguyenLieu.this, BanhNLBotMi.class);
                startActivity(intent);
            }
        });

        banhLamTuSua.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(BanhNguyenLieu.this, BanhNLSua.class);
                startActivity(intent);
            }
        });

        banhLamTuTrungGa.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(BanhNguyenLieu.this, BanhNLTrung.class);
                startActivity(intent);
            }
        });

        banhLamTuKemTuoi.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(BanhNguyenLieu.this, BanhNLKemTuoi.class);
                startActivity(intent);
            }
        });
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Up closes this screen. The item is still passed to the superclass.
        if (item.getItemId() == android.R.id.home) {
            finish();
        }
        return super.onOptionsItemSelected(item);
    }
}
