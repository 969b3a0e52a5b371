/*
 * Inflates every layout known to the generated data-binding mapper and checks that the binding it
 * gets back is complete. A layout counts as mapped when the mapper's id for its "layout/<name>_0"
 * tag equals its R.layout id. Each such layout must yield a binding whose class name is the layout
 * name in camel case plus "Binding". No view may be left carrying a binding tag, and every public
 * instance field must be filled. The number of mapped layouts is pinned, so a layout gaining or
 * losing its binding changes the count.
 */
package com.dorvotro.iotms.databinding;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;

import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.view.ContextThemeWrapper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.dorvotro.iotms.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;

/**
 * Every layout that DataBinderMapper names inflates through its binding: the binding class of
 * the layout's name, every tagged view taken up (no tag left) and every public view in place.
 */
@RunWith(RobolectricTestRunner.class)
public class LayoutBindingTest {

    @Test
    public void everyMappedLayoutInflatesThroughItsBinding() throws Exception {
        // The theme wrapper lets theme attributes in the layouts resolve during inflation.
        LayoutInflater inflater = LayoutInflater.from(
                new ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.AppTheme));
        // The generated mapper's constructor is not public, so it is opened by reflection.
        Constructor<?> mapperClass = Class.forName("android.databinding.DataBinderMapper").getDeclaredConstructor();
        mapperClass.setAccessible(true);
        Object mapper = mapperClass.newInstance();
        Method layoutId = mapper.getClass().getDeclaredMethod("getLayoutId", String.class);
        layoutId.setAccessible(true);
        int mapped = 0;
        for (Field layout : R.layout.class.getFields()) {
            String name = layout.getName();
            // Layouts the mapper does not map, or maps to another id, are skipped without
            // inflating.
            if ((int) layoutId.invoke(mapper, "layout/" + name + "_0") != layout.getInt(null)) {
                continue;
            }
            mapped++;
            ViewDataBinding binding = DataBindingUtil.inflate(inflater, layout.getInt(null), null, false);
            assertNotNull(name, binding);
            StringBuilder className = new StringBuilder();
            // Each underscore-separated word is capitalised and joined: "login_fragment" becomes
            // "LoginFragment", so the expected class is LoginFragmentBinding.
            for (String word : name.split("_")) {
                className.append(Character.toUpperCase(word.charAt(0))).append(word.substring(1));
            }
            assertEquals(className + "Binding", binding.getClass().getSimpleName());
            assertNoTagLeft(name, binding.getRoot());
            for (Field view : binding.getClass().getDeclaredFields()) {
                // Public instance fields are the binding's view references; a null one means a
                // view the binding names was not found.
                if (Modifier.isPublic(view.getModifiers()) && !Modifier.isStatic(view.getModifiers())) {
                    assertNotNull(name + "." + view.getName(), view.get(binding));
                }
            }
        }
        // 56 is the expected number of mapped layouts.
        assertEquals(56, mapped);
    }

    private static void assertNoTagLeft(String layout, View view) {
        Object tag = view.getTag();
        assertFalse(layout + ": " + tag, tag instanceof String
                && (((String) tag).startsWith("layout/") || ((String) tag).startsWith("binding_")));
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                assertNoTagLeft(layout, ((ViewGroup) view).getChildAt(i));
            }
        }
    }
}
