package com.ixmevan.kaarbaarapp.ClassifidesTabs;

import androidx.fragment.app.Fragment;

/** TEMPORARY until issue 4's post form is merged: replaced by the form for argument classiId. */
public class EditPostClassifieds extends Fragment {
}
