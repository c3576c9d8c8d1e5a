/*
 * Checks generated resource handles against packaged resources: every constant in the app and sdk
 * R classes must resolve to a resource of matching type and entry name, every id must appear in
 * some inflated layout, drawables, the loading animation and app name must load, and the
 * push-message permission must be declared here with signature protection. collectIds walks each
 * inflated view tree to gather ids.
 */
package com.soldanix.happycola.solnevio;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.content.pm.PermissionInfo;
import android.content.res.Resources;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import java.lang.reflect.Field;
import java.util.HashSet;
import java.util.Set;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class ResourcesTest {
    /**
     * Both sets of handles must resolve through this one application's Resources.
     */
    private static final Class<?>[] R_CLASSES = {R.class, com.solnevio.sdk.R.class};

    private final Context context = RuntimeEnvironment.getApplication();

    @Test
    public void everyHandleNamesAPackagedResourceOfItsTypeAndName() throws Exception {
        Resources resources = context.getResources();
        int count = 0;
        for (Class<?> r : R_CLASSES) {
            for (Class<?> type : r.getClasses()) {
                for (Field field : type.getFields()) {
                    // The null receiver reads the static constant, so R.layout.activity_main must
                    // report type "layout" and entry "activity_main".
                    int id = field.getInt(null);
                    String where = r.getName() + "." + type.getSimpleName() + "." + field.getName();
                    assertEquals(where, type.getSimpleName(), resources.getResourceTypeName(id));
                    assertEquals(where, field.getName(), resources.getResourceEntryName(id));
                    count++;
                }
            }
        }
        // Guards against a pass when reflection finds no nested classes or fields.
        assertTrue(count > 0);
    }

    @Test
    public void layoutsHoldEveryIdAndTheOtherResourcesLoad() throws Exception {
        Set<Integer> found = new HashSet<>();
        LayoutInflater inflater = LayoutInflater.from(context);
        for (Field layout : R.layout.class.getFields()) {
            // Ids from every layout go into one shared set, so an id counts as covered if any
            // layout uses it.
            collectIds(inflater.inflate(layout.getInt(null), null), found);
        }
        for (Class<?> ids : new Class<?>[] {R.id.class, com.solnevio.sdk.R.id.class}) {
            for (Field id : ids.getFields()) {
                assertTrue(id.getName(), found.contains(id.getInt(null)));
            }
        }
        for (Field drawable : R.drawable.class.getFields()) {
            assertNotNull(drawable.getName(), context.getDrawable(drawable.getInt(null)));
        }
        Animation spinner = AnimationUtils.loadAnimation(context, R.anim.pj_loading_anim);
        assertEquals(Animation.INFINITE, spinner.getRepeatCount());
        assertFalse(context.getString(R.string.app_name).isEmpty());
    }

    @Test
    public void packageDeclaresThePushMessagePermission() throws Exception {
        PermissionInfo permission =
                context.getPackageManager().getPermissionInfo(Manifest.permission.JPUSH_MESSAGE, 0);
        assertEquals(context.getPackageName(), permission.packageName);
        assertEquals(PermissionInfo.PROTECTION_SIGNATURE, permission.getProtection());
    }

    /**
     * Adds every view's id, including the no-id value for unnamed views; extra entries do no harm
     * because only membership is asserted.
     */
    private static void collectIds(View view, Set<Integer> found) {
        found.add(view.getId());
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                collectIds(group.getChildAt(i), found);
            }
        }
    }
}
