/*
 * Runs a timed division quiz. onCreate binds the views and sound players, starts a countdown and
 * draws a question, and chooseAnswer scores each tap on the four buttons and then draws the next
 * question. generateQuestion builds each problem from a chosen quotient and divisor so the
 * dividend divides exactly. It puts the quotient on a random button and keeps that button's index
 * for chooseAnswer to compare with the tapped view's tag. The timer's onFinish disables the
 * buttons and shows the final score, and playAgain resets scoreIncreasedDiv and
 * numberOfQuestionsAskedDiv and starts a new countdown.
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

public class DivisionActivity extends AppCompatActivity {
   int scoreIncreasedDiv = 0;
    int  numberOfQuestionsAskedDiv = 0;

    TextView timerDivision , problemDivision , scoreDivision,resultDivision;
    /**
     * Holds the four choices for btn1 to btn4 in order while one question is built;
     * generateQuestion empties it before returning.
     */
    ArrayList<Integer> answersDiv = new ArrayList<Integer>();
    Button btn1, btn2, btn3, btn4,playAgainDivision;
    GridLayout options;
    /**
     * Index from 0 to 3 of the button holding the quotient; chooseAnswer reads it before
     * generateQuestion replaces it.
     */
    int locationOfTheCorrectAnswerDiv;
    MediaPlayer correct, wrong;
    CountDownTimer countDownTimer;




    /**
     * Clears the counters and restarts the timer but keeps the question already on the buttons, so
     * no new question is drawn here.
     */
    public void playAgain(View view) {

        scoreIncreasedDiv = 0;
        numberOfQuestionsAskedDiv = 0;
        resultDivision.setText("");
        playAgainDivision.setVisibility(View.INVISIBLE);
        options = findViewById(R.id.options);

        // With 30,100 ms the first tick shows 30 after truncation; for example, 30,090 ms left
        // gives 30,090 / 1,000 = 30.
        countDownTimer = new CountDownTimer(30100, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                timerDivision.setText(String.valueOf(millisUntilFinished/1000));
            }

            @Override
            public void onFinish() {
                // Disabling the buttons ends answering until playAgain enables them again.
                playAgainDivision.setVisibility(View.VISIBLE);
                problemDivision.setEnabled(false);
                btn1.setEnabled(false);
                btn2.setEnabled(false);
                btn3.setEnabled(false);
                btn4.setEnabled(false);

                resultDivision.setText("Finished! Your score is : " + scoreIncreasedDiv + "/" + numberOfQuestionsAskedDiv);
            }
        }.start();
        problemDivision.setEnabled(true);
        btn1.setEnabled(true);
        btn2.setEnabled(true);
        btn3.setEnabled(true);
        btn4.setEnabled(true);

        // Shows 0/0 right away, since chooseAnswer is the only other writer of this text.
        scoreDivision.setText(scoreIncreasedDiv + "/" + numberOfQuestionsAskedDiv);
    }
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_division);

        getWindow().setStatusBarColor(ContextCompat.getColor(this, R.color.black));

        // Both players are created once, reused for every answer and released in onDestroy.
        wrong = MediaPlayer.create(this, R.raw.wrong);
        correct = MediaPlayer.create(this, R.raw.correct);

        timerDivision = findViewById(R.id.timerDivison);
        problemDivision = findViewById(R.id.problemDivision);
        scoreDivision = findViewById(R.id.scoreDivision);
        options = findViewById(R.id.options);
        resultDivision = findViewById(R.id.resultDivision);
        btn1 = findViewById(R.id.button0);
        btn2 = findViewById(R.id.button1);
        btn3 = findViewById(R.id.button2);
        btn4 = findViewById(R.id.button3);
        playAgainDivision = findViewById(R.id.playAgainDivision);

        scoreIncreasedDiv = 0;
        numberOfQuestionsAskedDiv = 0;
        resultDivision.setText("");
        playAgainDivision.setVisibility(View.INVISIBLE);
        options = findViewById(R.id.options);

        // With 31,000 ms the first tick reads about 30, one second more than a 30,000 ms timer
        // would show.
        countDownTimer = new CountDownTimer(31000, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                timerDivision.setText(String.valueOf(millisUntilFinished/1000));
            }

            @Override
            public void onFinish() {
                playAgainDivision.setVisibility(View.VISIBLE);
                problemDivision.setEnabled(false);
                btn1.setEnabled(false);
                btn2.setEnabled(false);
                btn3.setEnabled(false);
                btn4.setEnabled(false);

                resultDivision.setText("Finished! Your score is : " + scoreIncreasedDiv + "/" + numberOfQuestionsAskedDiv);
            }
        }.start();
        problemDivision.setEnabled(true);
        btn1.setEnabled(true);
        btn2.setEnabled(true);
        btn3.setEnabled(true);
        btn4.setEnabled(true);
        // Needs the buttons found above, because it writes their labels.
        generateQuestion();










    }
    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stops the timer so its callbacks don't reach views after destruction, then frees both
        // players.
        countDownTimer.cancel();
        correct.release();
        wrong.release();
    }

    /**
     * Matches the tapped view's tag, as text, against the stored index; a tag of "1" wins only
     * when locationOfTheCorrectAnswerDiv is 1. A view without a tag throws at toString.
     */
    public void chooseAnswer(View view) {
        //to know tha answer was correct
        if (view.getTag().toString().equals(Integer.toString(locationOfTheCorrectAnswerDiv))) {
            scoreIncreasedDiv++;
            resultDivision.setText("Correct!");
            correct.start();

        } else {
            Log.i("Info", "Worng");
            resultDivision.setText("Wrong!");
            wrong.start();
        }
        // Counted on both branches, so the text reads right answers over all answers.
        numberOfQuestionsAskedDiv++;
        scoreDivision.setText(Integer.toString(scoreIncreasedDiv) + "/" +  Integer.toString(numberOfQuestionsAskedDiv));
        // Has to follow the comparison, because it overwrites the index being compared.
        generateQuestion();
        answersDiv.clear();



    }
    public void generateQuestion() {


        //to ensure the answer is always a whole number the dividend is quotient * divisor


        Random random = new Random();

        // The quotient is 2 to 54 and the divisor 1 to 15, so the dividend ranges from 2 to 810;
        // for example, quotient 7 and divisor 12 give the problem 84 / 12.
        int quotient = random.nextInt(53) + 2;
        int divisor = random.nextInt(15) + 1;
        int dividend = quotient * divisor;



        problemDivision.setText(Integer.toString(dividend) + " / " +  Integer.toString(divisor));

        //button index that gets the right answer
        locationOfTheCorrectAnswerDiv = random.nextInt(4);

        int wrongAnswerDiv;


        for (int i=0; i < 4; i++) {

            if (locationOfTheCorrectAnswerDiv == i) {

                // The dividend is an exact multiple, so this integer division returns the quotient
                // with no remainder; for example, 84 / 12 = 7.
                answersDiv.add(dividend / divisor);

            } else {
                // Wrong answers come from 0 to 50, so for a quotient from 51 to 54 no draw can
                // match and the loop body never runs.
                wrongAnswerDiv = random.nextInt(51);
                //a little chance of equating the random ans equal to enter incorrect answer
                while (wrongAnswerDiv == dividend / divisor) {
                    wrongAnswerDiv = random.nextInt(51);
                }

                answersDiv.add(wrongAnswerDiv);
            }
        }


        btn1.setText(Integer.toString(answersDiv.get(0)));
        btn2.setText(Integer.toString(answersDiv.get(1)));
        btn3.setText(Integer.toString(answersDiv.get(2)));
        btn4.setText(Integer.toString(answersDiv.get(3)));
        // Emptying the list lets the next question's get(0) to get(3) read its own four values.
        answersDiv.clear();


    }
}
