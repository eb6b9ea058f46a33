package com.drarerix.beautyselfie.cameraeffect;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.widget.FrameLayout;

import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;

import app.binding.CameraBinding;
import app.binding.CameraBindingImpl;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** The camera screen's layout binds through the project's DataBinderMapperImpl, its included banner too. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class BindingTest {
    @Test
    public void cameraLayoutBindsItsViewsAndBanner() {
        AppCompatActivity activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        activity.setTheme(R.style.AppTheme);
        CameraBinding binding = DataBindingUtil.inflate(activity.getLayoutInflater(), R.layout.activity_main,
                new FrameLayout(activity), false);
        assertTrue(binding instanceof CameraBindingImpl);
        assertSame(binding.viewFinder, binding.getRoot().findViewById(R.id.viewFinder));
        assertSame(binding.addLocationButton, binding.getRoot().findViewById(R.id.btAddLocation));
        assertNotNull(binding.bannerAd);
        assertTrue(binding.hasPendingBindings());
        binding.executePendingBindings();
        assertTrue(!binding.hasPendingBindings());
    }
}
