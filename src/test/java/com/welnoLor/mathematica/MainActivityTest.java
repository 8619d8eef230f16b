/*
 * Robolectric tests of the main screen, where each test starts from an activity that has been set
 * up and then idled for four seconds. The tests check which views are visible after the intro and
 * after the panel's button is clicked. For the chooser, they check the class named in the intent
 * that each button starts.
 */
package com.welnoLor.mathematica;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.view.ViewGroup;

import java.util.concurrent.TimeUnit;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    private MainActivity activity;

    @Before
    public void startAndPlayIntro() {
        activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Moves the main looper's clock four seconds ahead so the intro's delayed steps have run
        // before any test inspects the views.
        ShadowLooper.idleMainLooper(4, TimeUnit.SECONDS);
    }

    private int visibility(int id) {
        return activity.findViewById(id).getVisibility();
    }

    @Test
    public void introEndsWithTheInformationPanel() {
        assertEquals(View.VISIBLE, visibility(R.id.informativeLayout));
        assertEquals(View.INVISIBLE, visibility(R.id.mathMelius));
        assertEquals(View.INVISIBLE, visibility(R.id.subtitle));
        assertEquals(View.INVISIBLE, visibility(R.id.mainImage));
    }

    @Test
    public void panelButtonShowsTheOperationChooser() {
        ViewGroup panel = activity.findViewById(R.id.informativeLayout);
        // Relies on the panel's second child being its button; clicking it is expected to hide the
        // panel and show the chooser.
        panel.getChildAt(1).performClick();
        assertEquals(View.GONE, visibility(R.id.informativeLayout));
        assertEquals(View.VISIBLE, visibility(R.id.operation_chooser));
        assertEquals(View.VISIBLE, visibility(R.id.operationChooseView));
    }

    @Test
    public void eachChooserButtonOpensItsQuiz() {
        int[] buttons = {R.id.addtionButton, R.id.subtractionButton, R.id.multiplicationButton, R.id.divisionButton};
        Class<?>[] quizzes = {Addition.class, subtraction.class, Multiplication.class, DivisionActivity.class};
        for (int i = 0; i < buttons.length; i++) {
            // getNextStartedActivity removes the intent it returns, so checking straight after
            // each click pairs every button with the activity it started.
            activity.findViewById(buttons[i]).performClick();
            assertEquals(quizzes[i].getName(),
                    shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        }
    }
}
