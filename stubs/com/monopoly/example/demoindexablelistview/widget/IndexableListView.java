package com.monopoly.example.demoindexablelistview.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ListView;

/**
 * Stand-in for a third-party indexable list: a plain ListView whose indexing is Android's own fast
 * scroll over the adapter's SectionIndexer.
 */
public class IndexableListView extends ListView {

    public IndexableListView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
