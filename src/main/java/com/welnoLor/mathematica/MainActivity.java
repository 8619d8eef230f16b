/*
 * Shows a launch screen that spins and scales the main image in while the title, subtitle and
 * image fade up. After about four seconds it hides them and fades in an information layout.
 * moveToOperation, which takes a View as a click handler does, slides the operation chooser title
 * and its scroll view into place and removes the information layout. onCreate also wires each of
 * the four operation buttons to start its own quiz activity with an explicit Intent.
 */
package com.welnoLor.mathematica;

import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;

public class MainActivity extends AppCompatActivity {

    Button division, multiplication, additionButton, subtraction;
    TextView operationalChooser, mathMelius, subtitle;
    ImageView mainImage;
    ScrollView operationChooserView;
    ConstraintLayout informativeLayout;


    public void moveToOperation(View view) {
        // Both views start offset, the title 300 px up and the list 3000 px down, and the
        // animations below move them back by the same amounts, so each ends at its layout
        // position.
        operationalChooser.setTranslationY(-300);
        operationChooserView.setTranslationY(3000);
       operationalChooser.setVisibility(View.VISIBLE);
       operationChooserView.setVisibility(View.VISIBLE);
       operationalChooser.animate().alpha(1).setDuration(1000);

       operationChooserView.animate().translationYBy(-3000);
       operationalChooser.animate().translationYBy(300).setDuration(10);
        operationChooserView.animate().alpha(1).setDuration(1000);
        operationalChooser.animate().alpha(1).setDuration(1000);
        // GONE, unlike INVISIBLE, also removes the layout's space, so the chooser can take its
        // place.
        informativeLayout.setVisibility(View.GONE);




    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);

        getWindow().setStatusBarColor(ContextCompat.getColor(this, R.color.black));



        additionButton = findViewById(R.id.addtionButton);
        multiplication = findViewById(R.id.multiplicationButton);
        division = findViewById(R.id.divisionButton);
        subtraction = findViewById(R.id.subtractionButton);
        informativeLayout = findViewById(R.id.informativeLayout);
        operationChooserView = findViewById(R.id.operationChooseView);
        operationalChooser = findViewById(R.id.operation_chooser);
        mainImage = findViewById(R.id.mainImage);
        subtitle = findViewById(R.id.subtitle);
        mathMelius = findViewById(R.id.mathMelius);
        // Scale starts at 0 so that the scaleXBy(1) and scaleYBy(1) calls below grow the image to
        // 0 + 1 = 1, full size, while it turns 720 degrees, two full turns, over one second.
        mainImage.setScaleX(0f);
        mainImage.setScaleY(0f);
        // Kept invisible until the timer's onFinish reveals it.
        informativeLayout.setVisibility(View.INVISIBLE);

        // Runs 4,000 ms with 1,000 ms ticks: each tick repeats the same fade-to-opaque requests,
        // and onFinish swaps the splash views for informativeLayout.
        new CountDownTimer(4000, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                 mathMelius.animate().alpha(1).setDuration(1500);
                 subtitle.animate().alpha(1).setDuration(1500);
                 mainImage.animate().alpha(1).setDuration(1500);

            }

            @Override
            public void onFinish() {
                // Made visible before the fade starts, since a view that is INVISIBLE is not drawn
                // while its alpha changes.
                informativeLayout.setVisibility(View.VISIBLE);
                informativeLayout.animate().alpha(1).setDuration(1000);
                mathMelius.setVisibility(View.INVISIBLE);
                subtitle.setVisibility(View.INVISIBLE);
                mainImage.setVisibility(View.INVISIBLE);


            }
        }.start();

        mainImage.animate().scaleYBy(1).setDuration(1000);
        mainImage.animate().scaleXBy(1).setDuration(1000);
        mainImage.animate().rotation(720).setDuration(1000);

        //starting the addition activity
        additionButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                 // Builds an explicit Intent from the application context; the started activity's
                 // onCreate begins its own timer and first question.
                 Intent additionActivity = new Intent(getApplicationContext(), Addition.class);
                startActivity(additionActivity);

            }
        });


        division.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                Intent divisionActivity = new Intent(getApplicationContext(), DivisionActivity.class);
                startActivity(divisionActivity);

            }
        });

        multiplication.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                 Intent multiplicationActivity = new Intent(getApplicationContext(), Multiplication.class);
                startActivity(multiplicationActivity);

            }
        });

        subtraction.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Inside a class literal, subtraction names a class, not the Button field of the
                // same name.
                Intent subtractionActivity = new Intent(getApplicationContext(), subtraction.class);
                startActivity(subtractionActivity);
            }
        });

    }
}
