/*
 * Shows one category's screen as a single TextView holding the "name" argument that gotoNextScreen
 * passes in.
 */
package com.rallaro.fragment;

import android.app.Fragment;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

public class CategoryItemFragment extends Fragment {

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        TextView textView = new TextView(getActivity());
        // This needs arguments set before display, and a missing "name" key leaves the text empty.
        textView.setText(getArguments().getString("name"));
        return textView;
    }
}
