/*
 * Drives the real MainActivity under Robolectric and checks the category list: the order of its
 * rows with ad slots, the row each ad provider produces, and the click that opens a category's
 * screen. Each test starts from startApp. showWith swaps in new Constant.SETTINGS and rebuilds the
 * list by detaching and re-attaching the category fragment. Because ad loaders answer through
 * posted main-looper work, the looper is idled before any rows are read.
 */
package com.rallaro;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Fragment;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.gson.Gson;
import com.rallaro.activity.MainActivity;
import com.rallaro.adapter.CategoryAdapter;
import com.rallaro.fragment.CategoryItemFragment;
import com.rallaro.item.ItemCategory;
import com.rallaro.model.Settings;
import com.rallaro.paksportstv_crickettvstreaming.R;
import com.rallaro.util.Constant;
import com.squareup.picasso.PicassoProvider;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Collections;

@RunWith(RobolectricTestRunner.class)
public class CategoryScreenTest {
    private Activity activity;

    @Before
    public void startApp() {
        // Picasso.get() takes its context from PicassoProvider, so the provider must be set up
        // before the app builds rows that may load images.
        Robolectric.setupContentProvider(PicassoProvider.class);
        activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Runs posted work, such as fragment commits and ad callbacks, so rows are complete before
        // they are read.
        shadowOf(getMainLooper()).idle();
    }

    /** Sets ads-list entry 0, the category screen's, and has the app rebuild its list. */
    private ViewGroup showWith(boolean shown, String type, String key) {
        // Gson parses leniently, which accepts these unquoted names and single quotes. The
        // argument shown fills is_ad_shown, type fills ad_type, and key fills both ad keys, with
        // native_ad_count_show fixed at 3 and only one adsList entry.
        Constant.SETTINGS = new Gson().fromJson(String.format("{adsSetting:{ads_ids:{admob_native_ad_key:'%3$s',"
                + "fb_native_ad_key:'%3$s'},adsList:[{ads:{is_ad_shown:%1$b,native_ad_count_show:3,ad_type:'%2$s'}}]}}",
                shown, type, key), Settings.class);
        Fragment fragment = activity.getFragmentManager().findFragmentById(android.R.id.content);
        // Detaching and then attaching makes the fragment run onCreateView again with the new
        // settings, and commitNow applies each step before the next.
        activity.getFragmentManager().beginTransaction().detach(fragment).commitNow();
        activity.getFragmentManager().beginTransaction().attach(fragment).commitNow();
        shadowOf(getMainLooper()).idle();
        return list();
    }

    private ViewGroup list() {
        // The first child of the content area is the RecyclerView that CategoryFragment returns.
        return (ViewGroup) ((ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(0);
    }

    private static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    @Test
    public void startShowsTheCategoriesWithAnAdSlotBeforeEachThreeOnlyWhenAdsAreOn() {
        String rows = "";
        for (int i = 0; i < list().getChildCount(); i++) {
            View row = list().getChildAt(i);
            // A row whose id is rootLayout counts as a category; any other row is an ad slot.
            rows += row.getId() == R.id.rootLayout ? text(row, R.id.text) + " " : "ad ";
        }
        // With the settings that startApp loaded, a slot comes before the first and the fourth
        // category.
        assertEquals("ad Cricket Football Hockey ad Tennis News ", rows);

        // Five copies of one empty item, and an adapter with layout id 0 and no fragment. Binding
        // position 4 and clicking only has to finish without throwing.
        ArrayList<ItemCategory> items = new ArrayList<>(Collections.nCopies(5, new ItemCategory()));
        CategoryAdapter adapter = new CategoryAdapter(activity, items, 0);
        var row = adapter.onCreateViewHolder(list(), 0);
        adapter.onBindViewHolder(row, 4);
        row.itemView.performClick();
        // Turning on entry 1 of the loaded settings does not change the result below, so entry 1
        // does not shape this screen's slots.
        Constant.SETTINGS.getAdsSetting().getAdsList().get(1).ads.is_ad_shown = true;
        adapter = new CategoryAdapter(activity, items, 0);
        rows = "";
        for (int i = 0; i < adapter.getItemCount(); i++) {
            rows += adapter.getItemViewType(i);
        }
        // With five items and a slot before each three, there are seven positions, ad type 1 and
        // category type 0: 1 0 0 0 1 0 0.
        assertEquals("1000100", rows);

        // With ads off only the five categories remain, so News, the fifth, is child 4.
        assertEquals("News", text(showWith(false, "admob", "key").getChildAt(4), R.id.text));
        assertEquals(5, list().getChildCount());
    }

    @Test
    public void admobRowShowsTheLoadedAdOrOnlyHidesItsProgress() {
        // With a non-empty AdMob key the load succeeds with the headline "Ad for " plus the key.
        View row = showWith(true, "admob", "unit-1").getChildAt(0);
        assertEquals("Ad for unit-1", text(row, R.id.ad_headline));

        // An empty key makes the load fail; the row then hides its progress bar and inflates no
        // headline view.
        row = showWith(true, "admob", "").getChildAt(0);
        assertEquals(View.GONE, row.findViewById(R.id.progressBar).getVisibility());
        assertNull(row.findViewById(R.id.ad_headline));
    }

    @Test
    public void eachFacebookRowShowsItsAdAndAFailureOnlyHidesProgress() {
        // Rows 0 and 4 each get their own Facebook ad view.
        ViewGroup list = showWith(true, "fb", "placement-1");
        assertNotNull(list.getChildAt(0).findViewById(R.id.native_ad_title));
        assertNotNull(list.getChildAt(4).findViewById(R.id.native_ad_title));

        // An empty placement makes every load fail, and row 4 still hides its progress.
        View row = showWith(true, "fb", "").getChildAt(4);
        assertEquals(View.GONE, row.findViewById(R.id.progressBar).getVisibility());
        assertNull(row.findViewById(R.id.native_ad_title));
    }

    @Test
    public void startAppRowShowsTheReceivedAd() {
        // start_app uses no key, and one ad per request gives the title "Ad 1 of 1" and a bitmap
        // icon.
        View row = showWith(true, "start_app", "").getChildAt(0);
        assertEquals("Ad 1 of 1", text(row, R.id.title));
        assertNotNull(((ImageView) row.findViewById(R.id.icon)).getDrawable());
    }

    @Test
    public void clickOnACategoryOpensItsScreen() {
        // Child 2 is Football, since child 0 is an ad slot.
        list().getChildAt(2).performClick();
        shadowOf(getMainLooper()).idle();
        Fragment next = activity.getFragmentManager().findFragmentById(android.R.id.content);
        assertEquals("Football", activity.getTitle().toString());
        assertEquals(CategoryItemFragment.class, next.getClass());
        // The category id reaches the next screen under the key "Id", and Football's is "2".
        assertEquals("2", next.getArguments().getString("Id"));
    }
}
