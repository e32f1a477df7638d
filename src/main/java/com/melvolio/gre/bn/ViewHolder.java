/*
 * Caches the three text views of one score row for reuse.
 */
package com.melvolio.gre.bn;

import android.widget.TextView;

class ViewHolder
{
    TextView datetextView;
    TextView nameTxtView;
    TextView scoreTxtView;
}
