/*
 * Runs a timed subtraction quiz screen with the same flow as the multiplication one. onCreate
 * binds views and sounds, starts a countdown of about 31 seconds and shows the first problem.
 * generateQuestion places the true difference and three random wrong values on four buttons.
 * chooseAnswer, called by those buttons, scores the tap and moves to the next problem. When time
 * runs out, the buttons lock and playAgainS starts a new round with the tally reset. The score,
 * question count and answer position are fields shared between these methods.
 */
package com.welnoLor.mathematica;

import android.media.MediaPlayer;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;
import androidx.gridlayout.widget.GridLayout;

import java.util.ArrayList;
import java.util.Random;

public class subtraction extends AppCompatActivity {
    TextView timerS;
    TextView problemS;
    TextView scoreS;

    TextView resultS;
    /**
     * Correct answers in this round, reset by onCreate and playAgainS.
     */
    int scoreTextS = 0;
    /**
     * Button index from 0 to 3 that holds the true difference, written by generateQuestion and
     * read by chooseAnswer.
     */
    int locationofAnswerS;
    /**
     * Answers given in this round, counted whether right or wrong.
     */
    int numberOfQuestionsAskedSu = 0;
    GridLayout options;
    /**
     * Must be empty when generateQuestion starts, because the buttons are filled from indices 0 to
     * 3 right after four adds.
     */
    ArrayList<Integer> answersS = new ArrayList<Integer>();
    Button playAgainS;
    MediaPlayer correct,wrong;
    CountDownTimer countDownTimer;
    Button btn1,btn2,btn3,btn4;

    /**
     * The question shown when the last round ended stays on screen; a new one appears only after
     * the next answer.
     */
    public void playAgainS(View view){
        scoreTextS = 0;
        numberOfQuestionsAskedSu = 0;
        resultS.setText("");
        playAgainS.setVisibility(View.INVISIBLE);
        options = findViewById(R.id.options);

        // With the first tick arriving almost at once, 30100 ms starts the display at 30.
        countDownTimer = new CountDownTimer(30100, 1000){

            @Override
            public void onTick(long l) {
                // Whole seconds by integer division: 12999 ms left shows as 12.
                timerS.setText(String.valueOf(l/1000));
            }

            @Override
            public void onFinish() {
                playAgainS.setVisibility(View.VISIBLE);
                problemS.setEnabled(false);
                btn1.setEnabled(false);
                btn2.setEnabled(false);
                btn3.setEnabled(false);
                btn4.setEnabled(false);

                resultS.setText("Finished! Your score is : " + scoreTextS + "/" + numberOfQuestionsAskedSu);
            }
        }.start();
        problemS.setEnabled(true);
        btn1.setEnabled(true);
        btn2.setEnabled(true);
        btn3.setEnabled(true);
        btn4.setEnabled(true);
        // Shows 0/0 right away so the old round's tally does not linger.
        scoreS.setText(scoreTextS + "/" + numberOfQuestionsAskedSu);

    }
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_subtraction);
        //Status bar color
        getWindow().setStatusBarColor(ContextCompat.getColor(subtraction.this, R.color.black));
        correct = MediaPlayer.create(this,R.raw.correct);
        wrong = MediaPlayer.create(this,R.raw.wrong);

        timerS = findViewById(R.id.timerSubtract);
        scoreS = findViewById(R.id.scoreSubtract);
        problemS = findViewById(R.id.problemSubtract);
        resultS = findViewById(R.id.resultSubtract);
        btn1 = findViewById(R.id.button0);
        btn2 = findViewById(R.id.button1);
        btn3 = findViewById(R.id.button2);
        btn4 = findViewById(R.id.button3);

        playAgainS = findViewById(R.id.playAgainSubtract);
        options = findViewById(R.id.options);
        scoreTextS = 0;
        numberOfQuestionsAskedSu = 0;
        resultS.setText("");
        playAgainS.setVisibility(View.INVISIBLE);
        options = findViewById(R.id.options);

        // 31000 ms makes the first visible count 30.
        countDownTimer = new CountDownTimer(31000, 1000){

            @Override
            public void onTick(long l) {
                timerS.setText(String.valueOf(l/1000));
            }

            @Override
            public void onFinish() {
                playAgainS.setVisibility(View.VISIBLE);
                problemS.setEnabled(false);
                btn1.setEnabled(false);
                btn2.setEnabled(false);
                btn3.setEnabled(false);
                btn4.setEnabled(false);

                resultS.setText("Finished! Your score is : " + scoreTextS + "/" + numberOfQuestionsAskedSu);
            }
        }.start();
        problemS.setEnabled(true);
        btn1.setEnabled(true);
        btn2.setEnabled(true);
        btn3.setEnabled(true);
        btn4.setEnabled(true);
        // The first problem is generated only after every button is bound.
        generateQuestion();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancelling stops onFinish from running against a destroyed screen.
        countDownTimer.cancel();
        correct.release();
        wrong.release();
    }

    public void generateQuestion(){

        Random rand = new Random();

        int a = rand.nextInt(102) + 1 ;  // 1 to 102
        // Since b is always below a, the difference a-b is from 1 to 102 and never negative or
        // zero. For example, a = 50 and b = 20 give 30.
        int b = rand.nextInt(a);  // 0 to a-1

        problemS.setText(Integer.toString(a) + " - " + Integer.toString(b));
        // The right answer's button is picked at random, for example slot 0 puts it on btn1.
        locationofAnswerS = rand.nextInt(4);
        int incorrectAnswerS;

        for(int i=0; i<4; i++){
            if(locationofAnswerS == i){
                answersS.add(a-b);
            }
            else{
                incorrectAnswerS = rand.nextInt(100+1);  // 0 to 100
                // Wrong values run from 0 to 100 and are redrawn only when they equal the true
                // difference, so none of them matches the right answer.
                while (incorrectAnswerS == a-b){
                    incorrectAnswerS = rand.nextInt(100+1);  // 0 to 100
                }
                answersS.add(incorrectAnswerS);
            }
        }
        // answersS index i maps to button i+1, which the tag comparison in chooseAnswer relies on.
        btn1.setText(Integer.toString(answersS.get(0)));
        btn2.setText(Integer.toString(answersS.get(1)));
        btn3.setText(Integer.toString(answersS.get(2)));
        btn4.setText(Integer.toString(answersS.get(3)));
        answersS.clear();

    }

    public void chooseAnswer(View view){

        // Correct only when the tapped view's tag text equals locationofAnswerS, so each button's
        // tag must be its 0-based position.
        if(view.getTag().toString().equals(Integer.toString(locationofAnswerS))){
            scoreTextS++;
            resultS.setText("Correct!");
            correct.start();
        }
        else{
            Log.i("Info","Worng");
            resultS.setText("Wrong!");
            wrong.start();
        }
        // Counted on every tap, right or wrong, giving a tally such as 4/6.
        numberOfQuestionsAskedSu++;
        scoreS.setText(scoreTextS + "/" + numberOfQuestionsAskedSu);
        generateQuestion();  //New Question
        // generateQuestion cleared the list already, so it stays empty for the next question.
        answersS.clear();

    }
}
