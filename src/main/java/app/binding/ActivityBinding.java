package app.binding;

import androidx.drawerlayout.widget.DrawerLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.navigation.NavigationView;

/**
 * MainActivity's binding of drawer_layout (also named databinding.ActivityBinding and MainBinding):
 * the DrawerLayout root, the main content and the NavigationView. kind is the merged binding
 * family's index (1 here).
 */
public final class ActivityBinding implements ViewBinding {
    public final DrawerLayout root;
    public final ContentBinding content;
    public final DrawerLayout drawerLayout;
    public final NavigationView navigationView;
    public final int kind;

    public ActivityBinding(DrawerLayout root, ContentBinding content, DrawerLayout drawerLayout,
            NavigationView navigationView, int kind) {
        this.root = root;
        this.content = content;
        this.drawerLayout = drawerLayout;
        this.navigationView = navigationView;
        this.kind = kind;
    }

    @Override
    public DrawerLayout getRoot() {
        return root;
    }
}
