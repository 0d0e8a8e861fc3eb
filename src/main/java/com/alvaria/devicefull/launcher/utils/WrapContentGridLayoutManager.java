package com.alvaria.devicefull.launcher.utils;

import android.content.Context;

import androidx.recyclerview.widget.GridLayoutManager;

/**
 * The grid layout manager of the song and note lists.
 */
public class WrapContentGridLayoutManager extends GridLayoutManager {
    /**
     * Behaves as GridLayoutManager; spanCount is the number of columns.
     */
    public WrapContentGridLayoutManager(Context context, int spanCount) {
        super(context, spanCount);
    }
}
