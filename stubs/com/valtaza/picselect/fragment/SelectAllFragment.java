// Stand-in for the maker's unpublished media picker (com.valtaza.picselect): the page listing all
// media of a picking screen; only the merged dispatcher AppHelper uses it.
package com.valtaza.picselect.fragment;

import androidx.fragment.app.Fragment;

/** The page listing all media. */
public class SelectAllFragment extends Fragment {
}
