/*
 * Runs a timed addition quiz. onCreate binds the views and sound players, starts a countdown and
 * draws the first question. Each tap on one of the four answer buttons goes through chooseAnswer,
 * which scores the tap, plays a sound and draws the next question. generateQuestion puts the
 * correct sum on a random button index and stores that index in a field that chooseAnswer later
 * compares with the tapped button's tag. When the countdown ends the buttons are disabled and the
 * final score is shown, and playAgain resets the counters and starts a fresh countdown.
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

public class Addition extends AppCompatActivity {
    TextView timerText, problemText, scoreText, resultsText;
    int score = 0;
    int numberOfQuestionsAsked = 0;
    Button btn1, btn2, btn3, btn4, playAgain;
    GridLayout gridLayout;
    /**
     * Scratch list that generateQuestion fills with exactly four values, index 0 to 3 matching
     * btn1 to btn4, and empties again before it returns.
     */
    ArrayList<Integer> answers = new ArrayList<Integer>();
    /**
     * Index from 0 to 3 of the button showing the right sum; each generateQuestion call sets it
     * anew.
     */
    int locationOfTheCorrectAnswer;
    MediaPlayer correct, wrong;
    CountDownTimer countDownTimer;





    /**
     * Resets the round without drawing a new question, so the question left on the buttons by the
     * last generateQuestion call is the first one answered. The new timer replaces the field, so
     * onDestroy cancels this one rather than the first.
     */
    public void playAgain(View view) {
        //Code To restart
        score = 0;
        numberOfQuestionsAsked = 0;
        resultsText.setText("");
        playAgain.setVisibility(View.INVISIBLE);
        gridLayout = findViewById(R.id.options);
        countDownTimer = new CountDownTimer(30000, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                // Integer division truncates, so 29,950 ms left shows 29.
                timerText.setText(String.valueOf(millisUntilFinished/1000));
            }

            @Override
            public void onFinish() {
                // Disabling the answer buttons keeps chooseAnswer from running after time is up;
                // playAgain is the only place here that enables them again.
                playAgain.setVisibility(View.VISIBLE);
                problemText.setEnabled(false);
                btn1.setEnabled(false);
                btn2.setEnabled(false);
                btn3.setEnabled(false);
                btn4.setEnabled(false);
                resultsText.setText("Finished! Your score is : " + score + "/" + numberOfQuestionsAsked);
            }
        }.start();
        problemText.setEnabled(true);
        btn1.setEnabled(true);
        btn2.setEnabled(true);
        btn3.setEnabled(true);
        btn4.setEnabled(true);
        // Shows 0/0 at once, because chooseAnswer is the only other place that updates this text.
        scoreText.setText(Integer.toString(score) + "/" +  Integer.toString(numberOfQuestionsAsked));
        }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_addition);

        getWindow().setStatusBarColor(ContextCompat.getColor(this, R.color.black));

        // Both players are reused for every answer and freed in onDestroy.
        correct = MediaPlayer.create(this, R.raw.correct);
        wrong = MediaPlayer.create(this, R.raw.wrong);

        timerText = findViewById(R.id.timerTextView);
        problemText = findViewById(R.id.ProblemTextView);
        scoreText = findViewById(R.id.scoreTextView);
        gridLayout = findViewById(R.id.options);
        resultsText = findViewById(R.id.resultsTextView);
        btn1 = findViewById(R.id.button0);
        btn2 = findViewById(R.id.button1);
        btn3 = findViewById(R.id.button2);
        btn4 = findViewById(R.id.button3);
        playAgain = findViewById(R.id.playAgainButton);

        score = 0;
        numberOfQuestionsAsked = 0;
        resultsText.setText("");

        playAgain.setVisibility(View.INVISIBLE);
        gridLayout = findViewById(R.id.options);
        // With 31,000 ms the first tick shows about 30 after truncation, while the 30,000 ms in
        // playAgain shows about 29.
        countDownTimer = new CountDownTimer(31000, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                timerText.setText(String.valueOf(millisUntilFinished/1000));
            }

            @Override
            public void onFinish() {
                playAgain.setVisibility(View.VISIBLE);
                problemText.setEnabled(false);
                btn1.setEnabled(false);
                btn2.setEnabled(false);
                btn3.setEnabled(false);
                btn4.setEnabled(false);
                resultsText.setText("Finished! Your score is : " + score + "/" + numberOfQuestionsAsked);
            }
        }.start();
        problemText.setEnabled(true);
        btn1.setEnabled(true);
        btn2.setEnabled(true);
        btn3.setEnabled(true);
        btn4.setEnabled(true);
        // Must run after the buttons are found, since generateQuestion writes their text.
        generateQuestion();





    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancelling keeps onTick and onFinish from touching the views of a destroyed activity;
        // releasing frees the players' native resources.
        countDownTimer.cancel();
        correct.release();
        wrong.release();
    }

    /**
     * Compares the tapped view's tag, as text, with the stored index: a button tagged "2" counts
     * as right only when locationOfTheCorrectAnswer is 2. The view must carry a tag, since calling
     * toString on a null tag throws.
     */
    public void chooseAnswer(View view) {
        //to know tha answer was correct
        if (view.getTag().toString().equals(Integer.toString(locationOfTheCorrectAnswer))) {
            score++;
            resultsText.setText("Correct!");
            correct.start();

        } else {
            Log.i("Info", "Worng");
            resultsText.setText("Wrong!");
            wrong.start();
        }
        // The count rises on both branches, so the score reads correct answers over all answers
        // given.
        numberOfQuestionsAsked++;
        scoreText.setText(Integer.toString(score) + "/" +  Integer.toString(numberOfQuestionsAsked));
        // Drawing the next question overwrites locationOfTheCorrectAnswer, so it has to come after
        // the comparison above.
        generateQuestion();
        answers.clear();

    }



        //create a method to generate question and answer




    public void generateQuestion() {



                Random random = new Random();

                // nextInt(51) yields 0 to 50, so each operand runs from 2 to 52 and the sum from 4
                // to 104.
                int firstNumber = random.nextInt(51) + 2;
                int secondNumber = random.nextInt(51) + 2;

                problemText.setText(Integer.toString(firstNumber) + " + " + Integer.toString(secondNumber));

                //button index that gets the right answer
                locationOfTheCorrectAnswer = random.nextInt(4);

                int incorrectAnswer;


                for (int i=0; i < 4; i++) {

                    if (locationOfTheCorrectAnswer == i) {

                        answers.add(firstNumber + secondNumber);

                    } else {
                        // Wrong answers are drawn from 0 to 100, and the loop redraws only while a
                        // draw equals the sum. Example: for 30 + 40 a draw of 70 is thrown away
                        // and drawn again; for a sum above 100 no draw can match.
                        incorrectAnswer = random.nextInt(101);
                        //a little chance of equating the random ans equal to enter incorrect answer
                        while (incorrectAnswer == firstNumber + secondNumber) {
                            incorrectAnswer = random.nextInt(101);
                        }

                        answers.add(incorrectAnswer);
                    }
                }

                //now to put the four possible answers on the four buttons
                //convert the integer to strings

                btn1.setText(Integer.toString(answers.get(0)));
                btn2.setText(Integer.toString(answers.get(1)));
                btn3.setText(Integer.toString(answers.get(2)));
                btn4.setText(Integer.toString(answers.get(3)));
                // Emptying the list here lets the next call's get(0) to get(3) read fresh values
                // instead of the first four ever added.
                answers.clear();


            }
        }
