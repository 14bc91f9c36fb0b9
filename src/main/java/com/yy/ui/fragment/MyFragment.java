/*
 * Serves as a support Fragment base with two empty callbacks, onVisible and onBackPressed, and two
 * flags that return true unless overridden.
 */
package com.yy.ui.fragment;

import android.support.v4.app.Fragment;

public class MyFragment extends Fragment {

    protected void onVisible(boolean isVisibleToUser) {
    }

    public boolean isSaveState() {
        return true;
    }

    protected boolean isTrace() {
        return true;
    }

    public void onBackPressed() {
    }
}
