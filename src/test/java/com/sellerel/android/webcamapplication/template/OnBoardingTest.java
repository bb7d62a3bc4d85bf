/*
 * Follows a first start from onboarding through the permission screen to home. Skipping onboarding
 * must clear the first-time flag and start the permission screen, which the test then builds from
 * the very intent onboarding started. The permission result is delivered by hand, since
 * Robolectric records permission requests without answering them.
 */
package com.sellerel.android.webcamapplication.template;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import androidx.viewpager.widget.ViewPager;
import com.sellerel.android.webcamapplication.R;
import com.sellerel.android.webcamapplication.activities.HomeActivity;
import com.sellerel.android.webcamapplication.activities.OnBoardingActivity;
import com.sellerel.android.webcamapplication.activities.PermissionActivity;
import com.sellerel.android.webcamapplication.preferences.AppPreferences;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;

@RunWith(RobolectricTestRunner.class)
public class OnBoardingTest {

    @Test
    public void skipRecordsOnboardingDoneAndGoesOnThroughPermissionToHome() {
        OnBoardingActivity onBoarding = Robolectric.buildActivity(OnBoardingActivity.class).setup().get();
        ViewPager pager = onBoarding.findViewById(R.id.viewpager);
        // The onboarding pager has four pages, and the first-time flag is still set before any
        // step.
        assertEquals(4, pager.getAdapter().getCount());
        assertTrue(AppPreferences.INSTANCE.isFirstTime());

        // Skip leaves onboarding from the first page without paging through.
        onBoarding.findViewById(R.id.skip).performClick();

        assertFalse(AppPreferences.INSTANCE.isFirstTime());
        assertTrue(onBoarding.isFinishing());
        Intent next = shadowOf(onBoarding).getNextStartedActivity();
        assertEquals(PermissionActivity.class.getName(), next.getComponent().getClassName());

        PermissionActivity permission = Robolectric.buildActivity(PermissionActivity.class, next).setup().get();
        permission.findViewById(R.id.allow).performClick();
        // The request is read back from the shadow so its code and names can be passed to the
        // result below.
        ShadowActivity.PermissionsRequest request = shadowOf(permission).getLastRequestedPermission();
        assertEquals(Manifest.permission.CAMERA, request.requestedPermissions[0]);
        // Only the first permission is granted; the home screen must still open and the permission
        // screen finish.
        permission.onRequestPermissionsResult(request.requestCode, request.requestedPermissions,
                new int[] {PackageManager.PERMISSION_GRANTED, PackageManager.PERMISSION_DENIED});
        assertEquals(HomeActivity.class.getName(),
                shadowOf(permission).getNextStartedActivity().getComponent().getClassName());
        assertTrue(permission.isFinishing());
    }
}
