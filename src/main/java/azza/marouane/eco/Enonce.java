/*
 * Shows one exam page: onCreate inflates the layout, reads the "exam" string from the starting
 * intent and has Glide load the asset image of that name into the enonce view.
 */
package azza.marouane.eco;

import android.os.Bundle;
import android.widget.ImageView;

import androidx.appcompat.app.AppCompatActivity;

import com.bumptech.glide.Glide;

/**
 * Exam screen. MainActivity starts it with the extra "exam", a key such as "ma15e", and the
 * document of that name is shown from the assets.
 */
public class Enonce extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_enonce);
        String exam = getIntent().getStringExtra("exam");
        // Glide loads off the main thread, so the image appears after onCreate returns; with no
        // extra, exam is null and the path ends in null.png.
        Glide.with(this)
                .load("file:///android_asset/" + exam + ".png")
                .into((ImageView) findViewById(R.id.enonce));
    }
}
