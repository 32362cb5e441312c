// Stand-in for the maker's unpublished "more" pages (com.valtaza.more): the screen showing a text such as
// the privacy policy; only the merged dispatcher AppHelper uses it.
package com.valtaza.more;

import androidx.appcompat.app.AppCompatActivity;

/** A screen showing one "more" text. */
public class CommonMoreInfoActivity extends AppCompatActivity {
}
