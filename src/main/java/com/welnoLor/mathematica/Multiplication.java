/*
 * Runs a timed multiplication quiz screen. onCreate binds the views and sound players, starts a
 * countdown of about 31 seconds and shows the first problem. generateQuestion puts the right
 * product and three random wrong answers on four buttons. chooseAnswer, which the buttons call,
 * scores the tap, updates the tally and asks the next question. When the countdown ends, the
 * buttons are disabled and the play-again button appears; playAgainM resets the tally and starts a
 * new countdown, and the question already on screen stays until the next answer.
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

public class Multiplication extends AppCompatActivity {
    TextView timerMultiplication;
    TextView problemMultiplication;
    TextView scoreMultiplication;
    GridLayout gridMultiplication;
    TextView resultMultiplication;
    /**
     * Number of correct answers in the current round; it is reset to 0 by onCreate and playAgainM.
     */
    int scoreTextM;
    /**
     * Number of answers given, correct or not, so the score reads as correct out of asked.
     */
    int numberOfQuestionsAskedM;
    /**
     * Index from 0 to 3 of the button that holds the right product, set by generateQuestion and
     * checked by chooseAnswer.
     */
    int locationofAnswerM;
    /**
     * Scratch list that generateQuestion fills with exactly four entries and reads by index 0 to
     * 3, so it must be empty each time generateQuestion starts.
     */
    ArrayList<Integer> answersM = new ArrayList<Integer>();
    Button playAgainMultiplication;
    MediaPlayer correct,wrong;
    CountDownTimer countDownTimer;
    Button btn1,btn2,btn3,btn4;

    public void playAgainM(View view){
        scoreTextM = 0;
        numberOfQuestionsAskedM = 0;
        resultMultiplication.setText("");
        playAgainMultiplication.setVisibility(View.INVISIBLE);
        gridMultiplication = findViewById(R.id.options);

        // The first tick comes almost at once, so with 30100 ms the display starts at 30 rather
        // than 29.
        countDownTimer = new CountDownTimer(30100, 1000){

            @Override
            public void onTick(long l) {
                // Integer division drops the leftover milliseconds: 30099 ms left shows as 30.
                timerMultiplication.setText(String.valueOf(l/1000));
            }

            @Override
            public void onFinish() {
                // End of round: the answer buttons are disabled so no more taps can be scored
                // until playAgainM enables them again.
                playAgainMultiplication.setVisibility(View.VISIBLE);
                problemMultiplication.setEnabled(false);
                btn1.setEnabled(false);
                btn2.setEnabled(false);
                btn3.setEnabled(false);
                btn4.setEnabled(false);

                resultMultiplication.setText("Finished! Your score is : " + scoreTextM + "/" + numberOfQuestionsAskedM);
            }
        }.start();
        problemMultiplication.setEnabled(true);
        btn1.setEnabled(true);
        btn2.setEnabled(true);
        btn3.setEnabled(true);
        btn4.setEnabled(true);
        // Refreshes the tally display to 0/0 at once instead of waiting for the next answer.
        scoreMultiplication.setText(scoreTextM + "/" + numberOfQuestionsAskedM);


    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_multiplication);
        //Status bar color
        getWindow().setStatusBarColor(ContextCompat.getColor(Multiplication.this, R.color.black));
        correct = MediaPlayer.create(this,R.raw.correct);
        wrong = MediaPlayer.create(this,R.raw.wrong);

        timerMultiplication = findViewById(R.id.timerMultiplication);
        problemMultiplication = findViewById(R.id.problemMultiplication);
        scoreMultiplication = findViewById(R.id.scoreMultiplication);
        gridMultiplication = findViewById(R.id.options);
        resultMultiplication = findViewById(R.id.resultOfMultiplication);
        btn1 = findViewById(R.id.button0);
        btn2 = findViewById(R.id.button1);
        btn3 = findViewById(R.id.button2);
        btn4 = findViewById(R.id.button3);
        playAgainMultiplication = findViewById(R.id.playAgainMultiplication);
        scoreTextM = 0;
        numberOfQuestionsAskedM = 0;
        resultMultiplication.setText("");
        playAgainMultiplication.setVisibility(View.INVISIBLE);


        // 31000 ms makes the first tick, which comes almost at once, show 30 seconds left.
        countDownTimer = new CountDownTimer(31000, 1000){

            @Override
            public void onTick(long l) {
                timerMultiplication.setText(String.valueOf(l/1000));
            }

            @Override
            public void onFinish() {
                playAgainMultiplication.setVisibility(View.VISIBLE);
                problemMultiplication.setEnabled(false);
                btn1.setEnabled(false);
                btn2.setEnabled(false);
                btn3.setEnabled(false);
                btn4.setEnabled(false);

                resultMultiplication.setText("Finished! Your score is : " + scoreTextM + "/" + numberOfQuestionsAskedM);

            }
        }.start();
        problemMultiplication.setEnabled(true);
        btn1.setEnabled(true);
        btn2.setEnabled(true);
        btn3.setEnabled(true);
        btn4.setEnabled(true);
        // Fills the problem and the buttons only after the buttons are bound, since
        // generateQuestion writes to btn1 to btn4.
        generateQuestion();

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stopping the timer keeps onFinish from touching this screen's views after it is
        // destroyed.
        countDownTimer.cancel();
        correct.release();
        wrong.release();
    }

    public void chooseAnswer(View view){
        // A tap counts as correct only when the tapped view's tag, as text, equals
        // locationofAnswerM. For example, with the product placed at index 2, only a view tagged
        // "2" scores.
        if(view.getTag().toString().equals(Integer.toString(locationofAnswerM))){
            scoreTextM++;
            resultMultiplication.setText("Correct!");
            correct.start();
        }
        else{
            Log.i("Info","Worng");
            resultMultiplication.setText("Wrong!");
            wrong.start();
        }
        // The count goes up on every answer, right or wrong, so a score like 7/10 means seven
        // right out of ten answered.
        numberOfQuestionsAskedM++;
        scoreMultiplication.setText(scoreTextM + "/" + numberOfQuestionsAskedM);
        generateQuestion();  //New Question
        // generateQuestion has already cleared the list, so this leaves it empty for the next
        // call.
        answersM.clear();
    }
    public void generateQuestion(){

        Random rand = new Random();

        // 9 to 29
        int a = rand.nextInt(21) + 9;
        // The multiplier runs from 1 to 11, so products range from 9 to 319.
        int b = rand.nextInt(11) + 1;

        problemMultiplication.setText(Integer.toString(a) + " \u00D7 " + Integer.toString(b));

        //Logic for placing right Answer randomly on buttons
        locationofAnswerM = rand.nextInt(4);
        int incorrectAnswerM;

        for(int i=0; i<4; i++){
            if(locationofAnswerM == i){
                answersM.add(a*b);
            }
            else{
                // Each wrong answer is drawn from 0 to 200. The loop redraws only a value equal to
                // the product, so a wrong answer never matches it, though two wrong answers may
                // match each other.
                incorrectAnswerM = rand.nextInt(200+1);  // 0 to 200
                while (incorrectAnswerM == a*b){
                    incorrectAnswerM = rand.nextInt(200+1);  // 0 to 200
                }
                answersM.add(incorrectAnswerM);
            }
        }
       // answersM index i goes to button i+1, matching the tag check in chooseAnswer.
       btn1.setText(Integer.toString(answersM.get(0)));
       btn2.setText(Integer.toString(answersM.get(1)));
       btn3.setText(Integer.toString(answersM.get(2)));
       btn4.setText(Integer.toString(answersM.get(3)));
       answersM.clear();

    }
}
