/*
 * Shows the categories from categories.json as a vertical RecyclerView and, through
 * gotoNextScreen, swaps in a CategoryItemFragment for a chosen category. The list is built in code
 * on each onCreateView, so re-attaching the fragment re-reads the file and builds a new adapter
 * under the current Constant.SETTINGS. The adapter receives this fragment so that a row click can
 * call gotoNextScreen.
 */
package com.rallaro.fragment;

import android.app.Fragment;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.rallaro.adapter.CategoryAdapter;
import com.rallaro.item.ItemCategory;
import com.rallaro.paksportstv_crickettvstreaming.R;

import java.io.IOException;
import java.io.InputStreamReader;
import java.util.ArrayList;

public class CategoryFragment extends Fragment {

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        ArrayList<ItemCategory> categories;
        try (InputStreamReader reader = new InputStreamReader(getActivity().getAssets().open("categories.json"))) {
            // The TypeToken keeps the generic element type that ArrayList.class alone would lose,
            // so each JSON entry becomes an ItemCategory.
            categories = new Gson().fromJson(reader, new TypeToken<ArrayList<ItemCategory>>() {}.getType());
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
        RecyclerView recyclerView = new RecyclerView(getActivity());
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        // R.layout.row_category_item is the category row layout, and passing this lets the adapter
        // call gotoNextScreen on a click.
        recyclerView.setAdapter(new CategoryAdapter(getActivity(), categories, R.layout.row_category_item, this));
        return recyclerView;
    }

    /**
     * The name becomes both the activity title and the back-stack entry name. The bundle becomes
     * the next fragment's arguments unchanged, and addToBackStack lets Back return to the list.
     */
    public void gotoNextScreen(String name, Bundle bundle) {
        getActivity().setTitle(name);
        Fragment fragment = new CategoryItemFragment();
        fragment.setArguments(bundle);
        getFragmentManager().beginTransaction()
                .replace(android.R.id.content, fragment)
                .addToBackStack(name)
                .commit();
    }
}
