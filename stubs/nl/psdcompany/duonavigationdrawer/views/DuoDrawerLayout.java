// Stand-in for nl.psdcompany.duonavigationdrawer.views.DuoDrawerLayout (DuoNavigationDrawer, served
// by no registry): a drawer whose two children are found by tag: the menu ("menu") lies behind,
// and the content ("content") slides aside and shrinks to show it. It reports its state and tells
// its listener as it opens and closes.
package nl.psdcompany.duonavigationdrawer.views;

import android.animation.ValueAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

import androidx.drawerlayout.widget.DrawerLayout;

/**
 * Slides the content child (tag "content") aside and shrinks it to uncover the menu child (tag
 * "menu") by animating a 0-to-1 offset over 250 ms, from openDrawer or closeDrawer only. Each
 * frame sets the menu's alpha and the content's scale and shift, then reports onDrawerSlide. Only
 * an animation that was not cancelled reports opened or closed, then idle. Gravity arguments are
 * ignored, and isDrawerOpen turns true as soon as sliding begins.
 */
public class DuoDrawerLayout extends FrameLayout {
    private static final String TAG_MENU = "menu";
    private static final String TAG_CONTENT = "content";
    private static final float CONTENT_SHIFT = 0.65f;
    private static final float CONTENT_SCALE = 0.7f;
    private static final long SLIDE_MILLIS = 250;

    private View menuView;
    private View contentView;
    private DrawerLayout.DrawerListener drawerListener;
    /** 0 = closed, 1 = open. */
    private float offset;
    private boolean open;
    private ValueAnimator animator;

    public DuoDrawerLayout(Context context) {
        super(context);
    }

    public DuoDrawerLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        menuView = findViewWithTag(TAG_MENU);
        contentView = findViewWithTag(TAG_CONTENT);
        if (contentView != null) {
            // The content covers the menu while the drawer is closed.
            contentView.bringToFront();
        }
        applyOffset(0f);
    }

    public void setDrawerListener(DrawerLayout.DrawerListener listener) {
        this.drawerListener = listener;
    }

    /** Whether the menu is open; the one menu lies at the start, whatever the gravity. */
    public boolean isDrawerOpen(int gravity) {
        return open;
    }

    public void openDrawer() {
        slideTo(true);
    }

    public void closeDrawer() {
        slideTo(false);
    }

    public void closeDrawer(int gravity) {
        closeDrawer();
    }

    private void slideTo(final boolean toOpen) {
        if (animator != null) {
            animator.cancel();
        }
        open = toOpen;
        if (drawerListener != null) {
            drawerListener.onDrawerStateChanged(DrawerLayout.STATE_SETTLING);
        }
        animator = ValueAnimator.ofFloat(offset, toOpen ? 1f : 0f);
        animator.setDuration(SLIDE_MILLIS);
        animator.addUpdateListener(a -> applyOffset((float) a.getAnimatedValue()));
        animator.addListener(new android.animation.AnimatorListenerAdapter() {
            private boolean cancelled;

            @Override
            public void onAnimationCancel(android.animation.Animator animation) {
                cancelled = true;
            }

            @Override
            public void onAnimationEnd(android.animation.Animator animation) {
                if (cancelled || drawerListener == null) {
                    return;
                }
                View drawer = menuView != null ? menuView : DuoDrawerLayout.this;
                if (toOpen) {
                    drawerListener.onDrawerOpened(drawer);
                } else {
                    drawerListener.onDrawerClosed(drawer);
                }
                drawerListener.onDrawerStateChanged(DrawerLayout.STATE_IDLE);
            }
        });
        animator.start();
    }

    private void applyOffset(float newOffset) {
        offset = newOffset;
        if (menuView != null) {
            menuView.setAlpha(newOffset);
            menuView.setVisibility(newOffset > 0f ? VISIBLE : INVISIBLE);
        }
        if (contentView != null) {
            float scale = 1f - (1f - CONTENT_SCALE) * newOffset;
            contentView.setScaleX(scale);
            contentView.setScaleY(scale);
            contentView.setTranslationX(getWidth() * CONTENT_SHIFT * newOffset);
        }
        if (drawerListener != null && menuView != null) {
            drawerListener.onDrawerSlide(menuView, newOffset);
        }
    }
}
