/*
 * Starts the app once under Robolectric and prints the text of every category row. When the click
 * system property equals a row's text, that row is clicked, and the resulting title and all
 * on-screen text are printed. Nothing is asserted, so the run passes unless the app throws.
 */
package com.rallaro;

import static android.os.Looper.getMainLooper;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.rallaro.activity.MainActivity;
import com.squareup.picasso.PicassoProvider;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** Starts the app, prints its rows; -Dclick=NAME clicks that category. */
@RunWith(RobolectricTestRunner.class)
public class StartApp {
    @Test
    public void start() {
        Robolectric.setupContentProvider(PicassoProvider.class);
        Activity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        shadowOf(getMainLooper()).idle();
        ViewGroup list = (ViewGroup) ((ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(0);
        for (int i = 0; i < list.getChildCount(); i++) {
            System.out.println("row " + i + ": " + texts(list.getChildAt(i)));
            // Without -Dclick the property is null and equals gives false, so nothing is clicked.
            // A row matches only if all its texts, joined by spaces, equal the value exactly.
            if (texts(list.getChildAt(i)).equals(System.getProperty("click"))) {
                list.getChildAt(i).performClick();
                // Idling runs the posted fragment transaction, so the title and screen printed
                // below are those of the category screen.
                shadowOf(getMainLooper()).idle();
            }
        }
        System.out.println("Title: " + activity.getTitle() + "\nScreen: " + texts(activity.findViewById(android.R.id.content)));
    }

    /**
     * Collects text depth-first: a TextView gives its text, a ViewGroup gives its children's texts
     * joined by spaces and trimmed, and any other view gives "". For example, children "A", an
     * ImageView and "B" give "A  B" with two spaces, because the empty part keeps its separator.
     */
    private static String texts(View view) {
        if (view instanceof TextView) {
            return ((TextView) view).getText().toString();
        }
        String out = "";
        // The instanceof test sits in the loop condition, so a view that is not a ViewGroup skips
        // the loop and gives "".
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            out += texts(((ViewGroup) view).getChildAt(i)) + " ";
        }
        return out.trim();
    }
}
