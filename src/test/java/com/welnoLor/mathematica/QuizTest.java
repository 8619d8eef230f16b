/*
 * Robolectric tests that drive each of the four quiz activities through one right answer, one
 * wrong answer, a timed-out round and a replay. playRound builds the activity and uses rightAnswer
 * to work out the expected result from the problem text and find the single button that shows it.
 * assertRoundEnds then idles the looper until the round is over. Each test passes in its quiz's
 * view ids, operator symbol and arithmetic.
 */
package com.welnoLor.mathematica;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import java.util.concurrent.TimeUnit;
import java.util.function.IntBinaryOperator;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowMediaPlayer;

/** Plays one timed round of each quiz, then plays again. */
@RunWith(RobolectricTestRunner.class)
public class QuizTest {
    private static final int[] ANSWERS = {R.id.button0, R.id.button1, R.id.button2, R.id.button3};
    private Activity quiz;

    @Before
    public void giveTheHostItsSounds() {
        // Gives every media source a 200 ms duration and no preparation delay, so the quizzes'
        // sound players can be prepared under Robolectric.
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(200, 0));
    }

    private String text(int id) {
        return ((TextView) quiz.findViewById(id)).getText().toString();
    }

    /** The answer button that shows the right answer to the problem on screen; checks the problem's operator. */
    private Button rightAnswer(int problem, String operator, IntBinaryOperator operation) {
        // The problem is read as operand, operator and operand separated by single spaces: "7 + 5"
        // splits into three parts, and the expected button text is "12".
        String[] parts = text(problem).split(" ");
        assertEquals(operator, parts[1]);
        String answer = Integer.toString(operation.applyAsInt(Integer.parseInt(parts[0]), Integer.parseInt(parts[2])));
        Button found = null;
        for (int id : ANSWERS) {
            Button button = quiz.findViewById(id);
            if (button.getText().toString().equals(answer)) {
                assertNull("one button shows the right answer", found);
                found = button;
            }
        }
        assertNotNull("a button shows the right answer", found);
        return found;
    }

    private void assertRoundEnds(int result, int playAgain, String finalScore) {
        // Moves the clock ahead thirty-one seconds; the assertions below expect the round's timer
        // to have expired by then.
        ShadowLooper.idleMainLooper(31, TimeUnit.SECONDS);
        assertEquals("Finished! Your score is : " + finalScore, text(result));
        for (int id : ANSWERS) assertFalse(quiz.findViewById(id).isEnabled());
        assertEquals(View.VISIBLE, quiz.findViewById(playAgain).getVisibility());
    }

    private void playRound(Class<? extends Activity> type, int problem, int score, int result, int playAgain,
                           String operator, IntBinaryOperator operation) {
        quiz = Robolectric.buildActivity(type).setup().get();
        assertEquals("0/0", text(score));
        rightAnswer(problem, operator, operation).performClick();
        assertEquals("Correct!", text(result));
        assertEquals("1/1", text(score));
        // The right answer is found again for whatever problem is now on screen, and the first
        // other button is clicked to give a wrong answer, which moves the score from 1/1 to 1/2.
        Button right = rightAnswer(problem, operator, operation);
        for (int id : ANSWERS) {
            if (quiz.findViewById(id) != right) {
                quiz.findViewById(id).performClick();
                break;
            }
        }
        assertEquals("Wrong!", text(result));
        assertEquals("1/2", text(score));
        assertRoundEnds(result, playAgain, "1/2");

        quiz.findViewById(playAgain).performClick();
        assertEquals("0/0", text(score));
        assertEquals("", text(result));
        assertEquals(View.INVISIBLE, quiz.findViewById(playAgain).getVisibility());
        for (int id : ANSWERS) assertTrue(quiz.findViewById(id).isEnabled());
        // No answer is given after the replay, so the score is still 0/0 when this round times
        // out.
        assertRoundEnds(result, playAgain, "0/0");
    }

    @Test
    public void additionRound() {
        playRound(Addition.class, R.id.ProblemTextView, R.id.scoreTextView, R.id.resultsTextView,
                R.id.playAgainButton, "+", (a, b) -> a + b);
    }

    @Test
    public void subtractionRound() {
        playRound(subtraction.class, R.id.problemSubtract, R.id.scoreSubtract, R.id.resultSubtract,
                R.id.playAgainSubtract, "-", (a, b) -> a - b);
    }

    @Test
    public void multiplicationRound() {
        // The multiplication quiz writes the × sign, not the letter x, between its operands.
        playRound(Multiplication.class, R.id.problemMultiplication, R.id.scoreMultiplication,
                R.id.resultOfMultiplication, R.id.playAgainMultiplication, "\u00D7", (a, b) -> a * b);
    }

    @Test
    public void divisionRoundDividesEvenly() {
        playRound(DivisionActivity.class, R.id.problemDivision, R.id.scoreDivision, R.id.resultDivision,
                R.id.playAgainDivision, "/", (a, b) -> {
                    // Division problems must divide evenly, so for "12 / 4" the remainder is 0 and
                    // the expected answer is "3".
                    assertEquals(0, a % b);
                    return a / b;
                });
    }
}
