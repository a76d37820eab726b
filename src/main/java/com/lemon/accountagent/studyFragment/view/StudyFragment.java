/*
 * Fragment for the study screen that only inflates the fragment_study layout as its view.
 */
package com.lemon.accountagent.studyFragment.view;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.lemon.accountagent.R;

public class StudyFragment extends Fragment {
    public static final String TAG = "StudyFragment";

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        View view = inflater.inflate(R.layout.fragment_study, container, false);

        return view;
    }
}
