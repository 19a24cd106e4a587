package com.quatelio.utility;

import android.net.Uri;

import androidx.fragment.app.Fragment;

/** Implemented by the activities that host fragments. */
public interface OnFragmentInteractionListener {

    void onFragmentInteraction(Uri uri);

    void updateData();

    void setSelection(int position);

    void replaceFragment(Fragment fragment);
}
