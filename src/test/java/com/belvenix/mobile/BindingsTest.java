/*
 * Finds every generated binding class by listing the databinding package folder on the test class
 * path. It calls each class's static inflate(LayoutInflater) by reflection with the running
 * activity's inflater, and collects failures instead of stopping at the first. The final count
 * pins how many binding classes exist, so adding or removing a layout changes it.
 */
package com.belvenix.mobile;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.view.LayoutInflater;

import androidx.viewbinding.ViewBinding;

import com.belvenix.mobile.core.Samp;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.io.File;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;

/** Every binding class of the project inflates its layout and finds every view it binds. */
@RunWith(RobolectricTestRunner.class)
public class BindingsTest {

    @Test
    public void everyBindingInflatesAndBinds() throws Exception {
        URL dir = getClass().getClassLoader().getResource("com/belvenix/mobile/databinding");
        List<String> failures = new ArrayList<>();
        int count = 0;
        try (ActivityController<Samp> c = AppTestSupport.startSamp()) {
            LayoutInflater inflater = c.get().getLayoutInflater();
            // Listing works only because the test classes are plain files in a folder, not entries
            // in a jar.
            for (String name : new File(dir.toURI()).list()) {
                // Only files whose names end in Binding.class are tried; other classes in the
                // folder are skipped.
                if (!name.endsWith("Binding.class")) continue;
                Class<?> cls = Class.forName("com.belvenix.mobile.databinding." + name.replace(".class", ""));
                Method inflate = cls.getMethod("inflate", LayoutInflater.class);
                try {
                    ViewBinding binding = (ViewBinding) inflate.invoke(null, inflater);
                    assertNotNull(binding.getRoot());
                    count++;
                } catch (InvocationTargetException e) {
                    failures.add(cls.getSimpleName() + ": " + e.getCause());
                }
            }
        }
        assertTrue(failures.toString(), failures.isEmpty());
        // Counts only successful inflations; when some fail, the failures assertion above reports
        // them first.
        assertEquals(50, count);
    }
}
