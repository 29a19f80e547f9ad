package com.talmevan.common.widget.pulltorefresh.internal;

import android.view.View;

/**
 * Gives separate entry points for setting the empty view from outside and internally.
 */
public interface EmptyViewMethodAccessor {

    /**
     * Sets the empty view.
     *
     * @param emptyView - empty view to set
     */
    public void setEmptyView(View emptyView);

    /**
     * Sets the empty view internally.
     *
     * @param emptyView - empty view to set
     */
    public void setEmptyViewInternal(View emptyView);

}
