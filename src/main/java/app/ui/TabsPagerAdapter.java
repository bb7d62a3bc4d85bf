package app.ui;

import androidx.lifecycle.Lifecycle;

import fragment.FragmentManager;
import pager.FragmentStateAdapter;

public final class TabsPagerAdapter extends FragmentStateAdapter {

    public TabsPagerAdapter(FragmentManager fm, Lifecycle lifecycle) {
        super(fm, lifecycle);
    }

    @Override
    public final int getItemCount() {
        // Fixed at five pages, matching the tab indices 0 to 4 that SelectTabAction can select.
        return 5;
    }
}
