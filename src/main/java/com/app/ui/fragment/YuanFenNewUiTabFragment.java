/*
 * Builds its whole view in code as one TextView showing the yuanfen_image string; the inflater,
 * container and saved state go unused.
 */
package com.app.ui.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.app.R;
import com.yy.ui.fragment.MyFragment;

public class YuanFenNewUiTabFragment extends MyFragment {

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        TextView view = new TextView(getActivity());
        view.setText(R.string.yuanfen_image);
        return view;
    }
}
